/*
 * Keeps userState matched to the current username, fetching the user anew on each change and
 * setting null without a name.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.domain.model.User

@Composable
private fun userRefresher(
    usernameState: MutableState<String?>,
    userRepository: UserRepository,
    userState: MutableState<User?>,
) {
    // Keyed on the username value, so an unchanged name triggers no new fetch.
    LaunchedEffect(usernameState.value) {
        userState.value = usernameState.value?.let { userRepository.getUserByUsername(it) }
    }
}
