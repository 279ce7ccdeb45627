package app.device

import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository
import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** The repository's cached app configuration, as a flow of its updates. */
fun AppConfigRepository.getAppConfig(): StateFlow<AppConfig> = appConfig

/** Publishes each collected app configuration to the app-wide [AppConfigHolder]. */
object ConfigCollector : FlowCollector<AppConfig> {
    override suspend fun emit(value: AppConfig) {
        AppConfigHolder.setConfig(value)
    }
}
