/*
 * Fetches the user whenever the username changes and writes it to userState, or null when the
 * username is null.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.domain.model.User

@Composable
private fun userByNameLoader(
    usernameState: MutableState<String?>,
    userRepository: UserRepository,
    userState: MutableState<User?>,
) {
    // Each change of username cancels a fetch still in progress before the new one starts.
    LaunchedEffect(usernameState.value) {
        userState.value = usernameState.value?.let { userRepository.getUserByUsername(it) }
    }
}
