/*
 * Saves profile edits through the repository, then copies the result into several shared UI states
 * and the session. update() writes the username, display name, phone and PIN, passing null for the
 * password. On failure it shows a snackbar and returns false. On success it reloads the user into
 * both user states, logs that user into SessionManager, sets the name and phone fields, and
 * confirms with a snackbar.
 */
package app.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.domain.model.User

class ProfileUpdateJob(
    private val userRepository: UserRepository,
    private val snackbarHostState: SnackbarHostState,
    private val userState: MutableState<User?>,
    private val currentUserState: MutableState<User?>,
    private val sessionDisplayNameState: MutableState<String?>,
    private val displayNameState: MutableState<String?>,
    private val phoneState: MutableState<String?>
) {
    suspend fun update(newUsername: String?, newDisplayName: String?, newPhone: String?, pin: String?): Boolean {
        // userState must hold a user; if it is null, this throws before anything is written.
        val ok = userRepository.updateProfileAndShop(
            userId = userState.value!!.id,
            username = newUsername,
            password = null,
            shopFirestoreId = userState.value!!.shopFirestoreId,
            displayName = newDisplayName,
            phone = newPhone,
            pin = pin
        )
        if (!ok) {
            snackbarHostState.showSnackbar("Failed to update profile")
            return ok
        }
        // Reloads the stored user so both states match what was saved; if the lookup returns null,
        // the session login below is skipped.
        userState.value = userRepository.getUserById(userState.value!!.id)
        currentUserState.value = userState.value
        sessionDisplayNameState.value = newDisplayName
        userState.value?.let { SessionManager.login(it) }
        displayNameState.value = newDisplayName
        phoneState.value = newPhone
        snackbarHostState.showSnackbar("Profile updated")
        return ok
    }
}
