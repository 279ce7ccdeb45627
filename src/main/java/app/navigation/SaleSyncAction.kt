/*
 * Delegates each call to the sale sync manager's syncToRemote, with no other logic.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager

class SaleSyncAction(
    private val syncManager: SaleSyncManager
) {
    suspend operator fun invoke() {
        syncManager.syncToRemote()
    }
}
