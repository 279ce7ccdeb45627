/*
 * Loads app config at startup: publishes the locally cached config at once, then, when online,
 * fetches the remote config, puts it in the holder, saves it locally and publishes it. The
 * force-update flag is then derived, and the done flag is set in every outcome.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import app.device.AppConfigHolder
import app.device.AuthRepository
import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.ConfigRepository
import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ConfigSyncAction(
    private val appConfigRepository: AppConfigRepository,
    private val connectivity: AuthRepository,
    private val remoteConfigRepository: ConfigRepository,
    private val configState: MutableState<AppConfig>,
    private val forceUpdateState: MutableState<Boolean>,
    private val syncDoneState: MutableState<Boolean>,
    // ConfigLoadCoroutine launches this as its block and passes null here, as for a suspend lambda.
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Published first so a config is available when offline or when the fetch fails.
        val localConfig = appConfigRepository.appConfig.value
        AppConfigHolder.setConfig(localConfig)
        configState.value = localConfig

        try {
            if (connectivity.isOnline()) {
                println("[AppConfigSync] 🔄 Online: fetching latest config from Firestore...")
                val remoteConfig = remoteConfigRepository.getAppConfig()
                println("[AppConfigSync] ✅ Firestore config retrieved: $remoteConfig")
                AppConfigHolder.setConfig(remoteConfig)
                appConfigRepository.saveConfig(remoteConfig)
                configState.value = remoteConfig
            } else {
                println("[AppConfigSync] 📴 Offline: using local cached config as source of truth")
            }
            // True only if forceUpdate is set and the version is not "1.0.0": "1.0.1" gives true,
            // "1.0.0" gives false.
            forceUpdateState.value = configState.value.forceUpdate && configState.value.currentVersion != "1.0.0"
            if (forceUpdateState.value) {
                println("[AppConfigSync] ⚠️ Force update required! Version: ${configState.value.currentVersion}")
            }
        } catch (e: Exception) {
            // If the fetch or the save throws, configState keeps the local value and
            // forceUpdateState is left unchanged.
            println("[AppConfigSync] ⚠️ Failed to refresh remote config: ${e.message}. Keeping local cached config.")
        } finally {
            // Set in finally, so it turns true after success, offline or failure.
            syncDoneState.value = true
        }
    }
}
