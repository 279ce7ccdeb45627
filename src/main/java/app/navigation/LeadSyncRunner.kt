/*
 * Delegates a single lead sync to LeadSyncManager.syncFromRemote, suspending until it returns.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager

class LeadSyncRunner(
    private val syncManager: LeadSyncManager
) {
    suspend fun run() {
        syncManager.syncFromRemote()
    }
}
