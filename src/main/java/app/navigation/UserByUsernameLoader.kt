/*
 * Looks up the user named in usernameState and stores the result in userState. A null username
 * sets userState to null without querying the repository.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.domain.model.User

class UserByUsernameLoader(
    private val usernameState: MutableState<String?>,
    private val userRepository: UserRepository,
    private val userState: MutableState<User?>
) {
    suspend fun load() {
        userState.value = usernameState.value?.let { userRepository.getUserByUsername(it) }
    }
}
