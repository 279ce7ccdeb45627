/*
 * Starts Google sign-in asking for Drive file scope, email and ID, and hands the intent to an
 * activity-result launcher, so the outcome arrives in that launcher's callback. It does nothing
 * when disabled or when no Drive manager is given, and the manager is not used here beyond that
 * check. Any exception while building the options or launching is logged and reported through
 * onError.
 */
package app.backup.ui

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager

class GoogleSignInFlow(
    private val enabled: Boolean,
    private val driveManager: GoogleDriveBackupManager?,
    private val context: Context,
    private val launcher: androidx.activity.result.ActivityResultLauncher<Intent>,
    private val onError: (String) -> Unit,
) {
    operator fun invoke() {
        // Both checks must pass before any logging or sign-in work begins.
        if (!enabled || driveManager == null) return
        
        try {
            println("GoogleSignIn: Starting sign-in flow...")
            
            // Build options with required scopes
            val googleSignInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(com.google.android.gms.common.api.Scope(DriveScopes.DRIVE_FILE))  // "https://www.googleapis.com/auth/drive.file"
                .requestEmail()
                .requestId()
                .build()
            
            println("GoogleSignIn: Options created WITH DriveScopes.DRIVE_FILE")
            println("GoogleSignIn: This will request Drive scope consent from user")
            
            val client = GoogleSignIn.getClient(context, googleSignInOptions)
            println("GoogleSignIn: Client obtained")
            
            val signInIntent = client.signInIntent
            println("GoogleSignIn: Intent ready, launching...")
            
            // This only starts the flow; whether sign-in succeeds is not known when the call
            // returns.
            launcher.launch(signInIntent)
            println("GoogleSignIn: launcher.launch() called")
        } catch (e: Exception) {
            println("GoogleSignIn: Error: ${e.message}")
            e.printStackTrace()
            onError("Error starting sign-in: ${e.message}")
        }
    }
}
