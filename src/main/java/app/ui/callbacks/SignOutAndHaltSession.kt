package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.auth.PlatformFirebaseAuth
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import kotlin.system.exitProcess

/**
 * Signs the user out, clears the session and the current user, hides the auth
 * screen and exits the process. The cleanup and exit run even when `signOut()` fails.
 */
class SignOutAndHaltSession(
    private val firebaseAuth: PlatformFirebaseAuth,
    private val currentUser: MutableState<Any?>,
    private val showAuthScreen: MutableState<Boolean>
) {
    suspend fun signOutAndHalt() {
        try {
            firebaseAuth.signOut()
        } finally {
            SessionManager.logout()
            currentUser.value = null
            showAuthScreen.value = false
            // exitProcess never returns. Because it runs inside finally, any exception from
            // signOut is never seen by the caller.
            exitProcess(0)
        }
    }
}
