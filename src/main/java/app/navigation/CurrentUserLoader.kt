/*
 * Loads the user for the current username into userState, or null when no username is set.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.domain.model.User

@Composable
fun currentUserLoader(
    usernameState: MutableState<String?>,
    userRepository: UserRepository,
    userState: MutableState<User?>,
) {
    // Keyed on the username, so each change cancels an unfinished lookup and starts a new one.
    LaunchedEffect(usernameState.value) {
        userState.value = usernameState.value?.let { userRepository.getUserByUsername(it) }
    }
}
