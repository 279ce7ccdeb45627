/*
 * While a user is signed in, keeps configState equal to whether trial access is denied,
 * recomputing it for every config that AppConfigHolder.configFlow emits.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import app.device.AppConfigHolder
import app.session.TrialAccess
import com.solsavia.aizahboutiquekmm.domain.model.User

class TrialScreenCheck(
    private val userState: MutableState<User?>,
    private val configState: MutableState<Boolean>,
) {
    suspend fun run() {
        val currentUser = userState.value
        // With no user, nothing is collected and configState keeps whatever value it had.
        if (currentUser == null) return

        // Suspends while the config flow emits, updating configState on each change (the trial
        // kind of SwitchingCollector).
        AppConfigHolder.configFlow.collect { config ->
            val newTrialExpired = !TrialAccess.isAccessAllowed(userState.value, config)
            // A write and a log line happen only when the outcome flips.
            if (newTrialExpired != configState.value) {
                configState.value = newTrialExpired
                println("[TrialScreenCheck] 🔄 Config changed - isTrialExpired updated: ${configState.value}")
            }
        }
    }
}
