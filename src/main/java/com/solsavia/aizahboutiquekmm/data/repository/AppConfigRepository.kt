/*
 * Keeps an in-memory StateFlow copy of the single app configuration row in the local database. The
 * constructor loads the row, loadConfig can be called again to re-read it, and saveConfig writes a
 * row and then publishes the same object. Booleans are stored as 1L or 0L, and any other stored
 * number reads as false.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.AppConfigQueries
import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Repository for managing app configuration cached in the local database
 */
class AppConfigRepository(
    private val database: AizahBoutiqueDB
) {
    private val appConfigQueries: AppConfigQueries = database.appConfigQueries
    // Published state flow for app config
    private val _appConfig = MutableStateFlow(AppConfig())
    /**
     * By the time the constructor returns, this already holds the stored row, because init calls
     * loadConfig synchronously. It holds AppConfig() only when no row exists or the read failed.
     */
    val appConfig: StateFlow<AppConfig> = _appConfig.asStateFlow()

    init {
        loadConfig()
    }

    /**
     * Both a missing row and any exception replace the current value with defaults rather than
     * keeping it. After a good load, a later read error makes observers see the default config.
     */
    fun loadConfig() {
        try {
            val dbConfig = appConfigQueries.selectConfig().executeAsOneOrNull()
            if (dbConfig != null) {
                val config = AppConfig(
                    currentVersion = dbConfig.currentVersion,
                    forceUpdate = dbConfig.forceUpdate == 1L,
                    appLink = dbConfig.appLink,
                    isTrialVersion = dbConfig.isTrialVersion == 1L,
                    showSubscription = dbConfig.showSubscription == 1L,
                    stopNewRegistration = dbConfig.stopNewRegistration == 1L,
                    trialDays = dbConfig.trialDays,
                    helpLineNumber = dbConfig.helpLineNumber,
                    helpLineEmail = dbConfig.helpLineEmail
                )
                _appConfig.value = config
                println("[CacheManager] ✅ config cached data retrieved: ${_appConfig.value}")
            } else {
                _appConfig.value = AppConfig()
                println("[CacheManager] ⚠️ config cached data retrieved: default (no data in DB)")
            }
        } catch (e: Exception) {
            _appConfig.value = AppConfig()
            println("[CacheManager] ❌ config cached data retrieved: default (error: ${e.message})")
        }
    }

    /**
     * The database write comes before the flow update. If insertOrReplaceConfig throws, the
     * exception reaches the caller and the published config stays as it was.
     */
    suspend fun saveConfig(config: AppConfig) {
        appConfigQueries.insertOrReplaceConfig(
            currentVersion = config.currentVersion,
            forceUpdate = if (config.forceUpdate) 1L else 0L,
            appLink = config.appLink,
            isTrialVersion = if (config.isTrialVersion) 1L else 0L,
            showSubscription = if (config.showSubscription) 1L else 0L,
            stopNewRegistration = if (config.stopNewRegistration) 1L else 0L,
            trialDays = config.trialDays,
            helpLineNumber = config.helpLineNumber,
            helpLineEmail = config.helpLineEmail
        )
        _appConfig.value = config
        println("[CacheManager] 💾 config cached data saved/updated: $config")
    }
}
