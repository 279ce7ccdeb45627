/*
 * Tries to sign out of Firebase auth. Whether or not that succeeds, it then logs out the session,
 * clears the user and sets authVisible to false.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.auth.PlatformFirebaseAuth
import com.solsavia.aizahboutiquekmm.data.session.SessionManager

suspend fun LogoutTask(
    auth: PlatformFirebaseAuth,
    user: MutableState<Any?>,
    authVisible: MutableState<Boolean>
) {
    try {
        auth.signOut()
    } catch (e: Exception) {
        // Sign-out failures are ignored; the local session is cleared regardless
    } finally {
        SessionManager.logout()
        user.value = null
        authVisible.value = false
    }
}
