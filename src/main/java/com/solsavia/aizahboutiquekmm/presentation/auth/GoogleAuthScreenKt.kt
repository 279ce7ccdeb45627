/*
 * Builds the Google sign-in screen and the small composable pieces it is made from.
 * GoogleAuthScreen keeps three pieces of local state: whether the storage permission is granted,
 * whether the permission dialog is open, and whether a sign-in is running. A click may pass
 * through the permission dialog and the system permission request before reaching startSignIn,
 * which opens Google's sign-in activity. That activity's result goes to googleSignInCoroutine
 * together with the Firebase manager and the shared state objects. The caller's parameters decide
 * whether the button or the sync progress from infoCardContent is shown, and whether an error
 * notice is open.
 */
@file:JvmName("GoogleAuthScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.auth

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.device.getAppLogoPainter
import app.device.getAppNameComposable
import app.ui.callbacks.googleSignInCoroutine
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.solsavia.aizahboutiquekmm.data.auth.FirebaseAuthManager
import com.solsavia.aizahboutiquekmm.data.sync.SyncResult
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Label of the dialog's confirm button, which asks the system for the storage permission.
 */
val grantPermissionButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Grant Permission")
}

/**
 * Label of the dialog's dismiss button, which starts sign-in without the permission.
 */
val skipButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Skip")
}

val storagePermissionTitleLambda: @Composable () -> Unit = {
    Text("Storage Permission Required")
}

val storageRationaleLambda: @Composable () -> Unit = {
    Text("This app needs access to storage to save and display product images. Images will be stored in the Downloads folder for easy backup and access.")
}

val okButtonLambda: @Composable RowScope.() -> Unit = {
    Text("OK")
}

val noticeTitleLambda: @Composable () -> Unit = {
    Text("Notice")
}

// Card content: amber info icon next to the storage permission hint.
val storagePermissionCardLambda: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The description is null because the text beside the icon already says what it means.
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(0xFFFFA000),
        )
        Text(
            text = "Storage permission is required to save and view product images.",
            color = Color(0xFFFFA000),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Snackbar for this screen's host, drawn with its default container and white content, unlike the
 * black-on-white snackbarLambda.
 */
val snackbarHostLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
    Snackbar(
        snackbarData = snackbarData,
        contentColor = Color.White,
    )
}

/**
 * The sign-in screen: app logo and name, the storage permission hint, and the Google sign-in
 * button. The button asks for storage permission first (Skip goes on without it), then runs
 * Google sign-in and the Firebase sign-in with that account; onGoogleSignInClick is called once
 * Firebase has the user, onAuthError with the failure message. errorMessage shows in a notice
 * until onDismissError. While isLoading, the button gives way to the first sync's progress:
 * syncIndex of allTables done, syncStatus, and each table's (synced, total) from syncResults.
 */
@Composable
fun GoogleAuthScreen(
    onGoogleSignInClick: () -> Unit,
    onAuthError: (String) -> Unit,
    errorMessage: String? = null,
    onDismissError: () -> Unit = {},
    isLoading: Boolean = false,
    syncIndex: Int = 0,
    syncStatus: String = "",
    syncResults: Map<String, SyncResult?> = emptyMap(),
    allTables: List<String> = emptyList()
) {
    // The context is needed only to check the permission. The scope launches coroutines from the
    // activity-result callbacks, which are not composable.
    val context = LocalContext.current
    val authManager = koinInject<FirebaseAuthManager>()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Created here and handed to googleSignInCoroutine; nothing in this function reads it.
    val errorState = remember { mutableStateOf<String?>(null) }
    // True from launch until sign-in fails or finishes. It disables the button and swaps its label
    // for a spinner, so a second sign-in cannot start while the first runs.
    val signingInState = remember { mutableStateOf(false) }

    // On Android 13 (TIRAMISU) and newer, image access needs READ_MEDIA_IMAGES. Older versions ask
    // for WRITE_EXTERNAL_STORAGE.
    val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
    // The grant is checked once, when the screen is first composed. After that it changes only
    // through the permission callback below, so a grant changed elsewhere shows up only after the
    // screen is composed again.
    val hasStoragePermissionState = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, storagePermission) == PackageManager.PERMISSION_GRANTED)
    }
    // Delegates to the state object, which is still passed whole to renderSignInButtonContent.
    var hasStoragePermission by hasStoragePermissionState
    var showPermissionDialog by remember { mutableStateOf(false) }

    // getResult throws ApiException when Google returns no account, for example after a cancel.
    // The catch clears signingInState so the button is enabled again, then reports the message
    // through onAuthError.
    val signInLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            scope.launch {
                googleSignInCoroutine(authManager, account, onAuthError, onGoogleSignInClick, errorState, signingInState)
            }
        } catch (e: ApiException) {
            signingInState.value = false
            onAuthError("Google sign-in failed: ${e.message}")
        }
    }
    // signingInState is set before the activity is launched, so the button is already disabled
    // while Google's screen is open.
    val startSignIn = {
        signingInState.value = true
        signInLauncher.launch(authManager.getSignInIntent())
    }
    // Sign-in goes ahead whether or not the permission is granted. A denial only shows a snackbar.
    // Storing the answer hides the hint card once the permission is granted.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        hasStoragePermission = granted
        if (!granted) {
            scope.launch { snackbarHostState.showSnackbar("Storage permission is required to save and view product images.") }
        }
        startSignIn()
    }

    // Dark scaffold. The column centres logo, name, tagline, optional hint card and then either
    // the button or the sync progress.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = snackbarHostLambda) },
        containerColor = Color(0xFF1A1A1A)
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().background(Color(0xFF1A1A1A)).padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = getAppLogoPainter(),
                contentDescription = "App Logo",
                modifier = Modifier.size(120.dp)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = getAppNameComposable(),
                style = MaterialTheme.typography.headlineMedium.copy(color = Color(0xFFD4AF37), fontSize = 24.sp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Sign in with your Google account to continue",
                style = MaterialTheme.typography.bodyMedium.copy(color = Color(0xFFB0B0B0)),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The hint card shows only while the permission is missing. It disappears when the
            // permission callback reports a grant.
            if (!hasStoragePermission) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFF2A2A2A)),
                    content = storagePermissionCardLambda
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
            // While the caller reports loading, the sync progress replaces the button entirely, so
            // sign-in cannot be started again.
            if (isLoading) {
                infoCardContent(syncIndex, syncStatus, allTables, syncResults, this)
            } else {
                // With the permission, a click goes straight to sign-in. Without it, the rationale
                // dialog opens first.
                Button(
                    onClick = { if (hasStoragePermission) startSignIn() else showPermissionDialog = true },
                    enabled = !signingInState.value,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD4AF37), contentColor = Color(0xFF121212))
                ) { renderSignInButtonContent(signingInState, hasStoragePermissionState, this) }
            }
        }
    }

    // Grant closes the dialog and asks the system, and the permission callback then starts
    // sign-in. Skip starts sign-in directly. Tapping outside only closes the dialog, without
    // signing in.
    if (showPermissionDialog) {
        AlertDialog(
            onDismissRequest = { showPermissionDialog = false },
            title = storagePermissionTitleLambda,
            text = storageRationaleLambda,
            confirmButton = {
                TextButton(onClick = {
                    showPermissionDialog = false
                    permissionLauncher.launch(storagePermission)
                }, content = grantPermissionButtonLambda)
            },
            dismissButton = {
                TextButton(onClick = {
                    showPermissionDialog = false
                    startSignIn()
                }, content = skipButtonLambda)
            }
        )
    }

    // This notice is driven only by the caller's errorMessage, not by errorState. It stays open
    // until the caller clears errorMessage in response to onDismissError.
    if (errorMessage != null) {
        AlertDialog(
            onDismissRequest = onDismissError,
            title = noticeTitleLambda,
            text = { renderErrorText(currentComposer, 0, errorMessage) },
            confirmButton = { googleSignInButtonContent(onDismissError) }
        )
    }
}

/**
 * The first sync's progress after sign-in, one step per table: [syncIndex] of [allTables] done,
 * [syncStatus], and each table's (synced, total) from [syncResults].
 */
@Composable
fun infoCardContent(syncIndex: Int, syncStatus: String, allTables: List<String>, syncResults: Map<String, SyncResult?>, scope: ColumnScope): Any {
    // The index is capped at the table count, and an empty list gives 0 instead of dividing by
    // zero. For example, 3 of 4 tables gives 0.75, and an index of 6 with 4 tables is capped to 4,
    // giving 1.0.
    val progress = if (allTables.isEmpty()) 0f else syncIndex.coerceAtMost(allTables.size).toFloat() / allTables.size
    LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth(), color = Color(0xFFD4AF37))
    Spacer(modifier = Modifier.height(12.dp))
    Text(text = syncStatus, color = Color(0xFFF5F5F5))
    Spacer(modifier = Modifier.height(8.dp))
    allTables.forEachIndexed { index, table ->
        val result = syncResults[table]
        // A stored result wins over position, so a finished table shows its first/second counts. A
        // table with no result shows done if it comes before syncIndex and waiting otherwise. For
        // example, with tables [a, b, c], syncIndex 1 and a result only for b, the lines are "a:
        // done", then b's counts, then "c: waiting".
        val line = when {
            result != null -> "$table: ${result.first}/${result.second}"
            index < syncIndex -> "$table: done"
            else -> "$table: waiting"
        }
        Text(text = line, color = Color(0xFFB0B0B0), style = MaterialTheme.typography.bodySmall)
    }
    // The return type is Any, so Unit is returned explicitly.
    return Unit
}

/** Sign in with Google's label; a spinner while the sign-in runs ([signingIn]). [hasPermission] is the storage permission it asks first. */
@Composable
fun renderSignInButtonContent(signingIn: MutableState<Boolean>, hasPermission: MutableState<Boolean>, scope: RowScope): Any =
    if (signingIn.value) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp, color = Color(0xFF121212))
    else Text("Sign in with Google")

/** The notice's OK, which calls [onDismiss]. */
@Composable
fun googleSignInButtonContent(onDismiss: () -> Unit): Any = TextButton(onClick = onDismiss, content = okButtonLambda)

/** The notice's message; Java callers pass the composer first and the text last. */
@Suppress("UNCHECKED_CAST")
fun renderErrorText(composer: Composer, changed: Int, text: String): Any =
    (@Composable { Text(text) } as (Composer, Int) -> Unit)(composer, changed)

/** A Cancel that closes what [state] shows. */
@Composable
fun renderCancelButton(state: MutableState<Boolean>): Any = TextButton(onClick = { state.value = false }) { Text("Cancel") }

/** Why the sign-in failed ([error]), in the error colour, if it did. */
@Composable
fun renderErrorMessage(error: MutableState<String?>, scope: ColumnScope): Any =
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center) } ?: Unit

/** Whether the storage permission is granted ([granted]): a check, or the hint that it is needed. */
@Composable
fun statusCardContent(granted: Boolean, scope: ColumnScope): Any =
    if (granted) Text("Storage permission granted", color = Color(0xFF81C784), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(16.dp))
    else storagePermissionCardLambda(scope)
