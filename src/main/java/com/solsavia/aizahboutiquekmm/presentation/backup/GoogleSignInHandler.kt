/*
 * Starts Google sign-in through the given backup manager when the composable first runs with
 * isSignedIn false, and again whenever isSignedIn turns false. The launcher registered here is
 * passed to signIn. Its result comes back to handleSignInResult in a coroutine, and the outcome
 * goes to one of the two callbacks.
 */
package com.solsavia.aizahboutiquekmm.presentation.backup

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import kotlinx.coroutines.launch

@Composable
fun SignInWithGoogle(
    backupManager: GoogleDriveBackupManager?, isSignedIn: Boolean,
    onSignInSuccess: () -> Unit,
    onSignInError: (String) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Handles the sign-in activity result off the composition
    val signInLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        scope.launch {
            // A null backupManager makes this comparison false, so a missing manager also reports
            // "Google Sign-In failed".
            if (backupManager?.handleSignInResult(result, context) == true) {
                onSignInSuccess()
            } else {
                onSignInError("Google Sign-In failed")
            }
        }
    }

    // Keyed on isSignedIn, so a change of sign-in state cancels this effect and runs it again.
    LaunchedEffect(isSignedIn) {
        if (!isSignedIn) {
            backupManager?.signIn(
                activity = context as Activity,
                launcher = signInLauncher,
                onError = { onSignInError(it) }
            )
        }
    }
}
