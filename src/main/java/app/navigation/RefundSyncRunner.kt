/*
 * Delegates a single refund sync to RefundSyncManager.syncFromRemote, suspending until it returns.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager

class RefundSyncRunner(
    private val syncManager: RefundSyncManager
) {
    suspend fun run() {
        syncManager.syncFromRemote()
    }
}
