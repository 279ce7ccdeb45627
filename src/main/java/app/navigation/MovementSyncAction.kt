/*
 * Delegates each call to the movement sync manager's syncToRemote, with no other logic.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager

class MovementSyncAction(
    private val syncManager: MovementSyncManager
) {
    suspend operator fun invoke() {
        syncManager.syncToRemote()
    }
}
