/*
 * Delegates a single customer sync to CustomerSyncManager.syncFromRemote, suspending until it
 * returns.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager

class CustomerSyncRunner(
    private val syncManager: CustomerSyncManager
) {
    suspend fun run() {
        syncManager.syncFromRemote()
    }
}
