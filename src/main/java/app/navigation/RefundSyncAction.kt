/*
 * Delegates each call to the refund sync manager's syncToRemote, with no other logic.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager

class RefundSyncAction(
    private val syncManager: RefundSyncManager
) {
    suspend operator fun invoke() {
        syncManager.syncToRemote()
    }
}
