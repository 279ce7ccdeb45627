package app.device

import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository

class AppConfigCollector(
    private val repository: AppConfigRepository
) {
    /**
     * Collects the repository's app config flow into [ConfigCollector].
     */
    suspend fun collectConfig() {
        val flow = repository.getAppConfig()
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        flow.collect(ConfigCollector)
    }
}
