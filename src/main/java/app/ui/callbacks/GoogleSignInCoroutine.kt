/*
 * Runs Firebase sign-in for a Google account and routes the outcome. Success calls onAuthSuccess,
 * while a failed Result or a thrown exception writes the same kind of message to setErrorMsg and
 * onError.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.solsavia.aizahboutiquekmm.data.auth.FirebaseAuthManager

/** Signs in to Firebase with the Google account and reports the outcome. */
suspend fun googleSignInCoroutine(
    authManager: FirebaseAuthManager,
    account: GoogleSignInAccount,
    onError: (String) -> Unit,
    onAuthSuccess: () -> Unit,
    setErrorMsg: MutableState<String?>,
    setSigningGoogle: MutableState<Boolean>
) {
    try {
        authManager.signInWithGoogle(account)
            .onSuccess { firebaseUser ->
                println("✅ Firebase Auth successful: ${firebaseUser.email}")
                onAuthSuccess()
            }
            .onFailure { error ->
                val msg = "Firebase authentication failed: ${error.message}"
                println("❌ $msg")
                setErrorMsg.value = msg
                onError(msg)
            }
    } catch (e: Exception) {
        // An exception thrown by onAuthSuccess inside onSuccess also lands here and is reported as
        // an authentication failure.
        val msg = "Firebase authentication failed: ${e.message}"
        println("❌ $msg")
        setErrorMsg.value = msg
        onError(msg)
    } finally {
        // Clears the signing flag on every path, whether sign-in succeeded, failed or threw.
        setSigningGoogle.value = false
    }
}
