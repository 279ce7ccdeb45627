package app.device

import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Singleton holder for the current app config.
 */
object AppConfigHolder {

    /**
     * Starts with a default AppConfig, so getConfig always has a value before any setConfig call.
     */
    private val _configState = MutableStateFlow(AppConfig())
    /** Read-only view that can be collected for config updates. */
    val configFlow = _configState.asStateFlow()

    fun getConfig(): AppConfig = _configState.value

    fun setConfig(config: AppConfig) {
        // StateFlow ignores a value equal to the current one, so collectors get no update for it.
        _configState.value = config
    }
}
