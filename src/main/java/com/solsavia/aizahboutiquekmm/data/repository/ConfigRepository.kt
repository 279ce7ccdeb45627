/*
 * Declares one suspend call that supplies the current AppConfig.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.AppConfig

interface ConfigRepository {
    suspend fun getAppConfig(): AppConfig
}
