/*
 * Delegates a single movement sync to MovementSyncManager.syncFromRemote, suspending until it
 * returns.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager

class MovementSyncRunner(
    private val syncManager: MovementSyncManager
) {
    suspend fun run() {
        syncManager.syncFromRemote()
    }
}
