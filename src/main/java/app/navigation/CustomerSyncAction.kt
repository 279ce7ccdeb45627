/*
 * Delegates each call to the customer sync manager's syncToRemote, with no other logic.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager

class CustomerSyncAction(
    private val syncManager: CustomerSyncManager
) {
    suspend operator fun invoke() {
        syncManager.syncToRemote()
    }
}
