/*
 * Delegates a single sale sync to SaleSyncManager.syncFromRemote, suspending until it returns.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager

class SaleSyncRunner(
    private val syncManager: SaleSyncManager
) {
    suspend fun run() {
        syncManager.syncFromRemote()
    }
}
