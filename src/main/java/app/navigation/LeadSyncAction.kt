/*
 * Delegates each call to the lead sync manager's syncToRemote, with no other logic.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager

class LeadSyncAction(
    private val syncManager: LeadSyncManager
) {
    suspend operator fun invoke() {
        syncManager.syncToRemote()
    }
}
