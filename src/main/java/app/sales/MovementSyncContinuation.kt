package app.sales

import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager

// Syncs movements with the remote database and reports completion
internal suspend fun syncMovements(movementSyncManager: MovementSyncManager): Boolean {
    // Returns true only if syncToRemote completes; any exception reaches the caller.
    movementSyncManager.syncToRemote()
    return true
}
