package app.device

import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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

    /** The current config; setting it publishes to [configFlow] like [setConfig]. */
    var config: AppConfig
        @JvmName("currentConfig") get() = _configState.value
        @JvmName("publishConfig") set(value) { _configState.value = value }

    /** The config flow last handed to the holder by a loader; the holder's own flow until then. */
    var configState: StateFlow<AppConfig> = configFlow

    fun getConfig(): AppConfig = _configState.value

    fun setConfig(config: AppConfig) {
        // StateFlow ignores a value equal to the current one, so collectors get no update for it.
        _configState.value = config
    }
}
