package app.navigation

import androidx.compose.runtime.MutableState
import app.device.AppConfigHolder
import com.solsavia.aizahboutiquekmm.domain.model.User

class TrialScreenCheck(
    private val userState: MutableState<User?>,
    private val configState: MutableState<Boolean>,
) {
    suspend fun run() {
        val currentUser = userState.value
        // Without a user there is no trial check and no config collection.
        if (currentUser == null) return

        // Suspends while the config flow emits, updating configState on each change.
        AppConfigHolder.configFlow.collect(SwitchingCollector(0, userState, configState))
    }
}
