package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager

suspend fun MovementPushTask(manager: MovementSyncManager?) {
    // With a null manager this returns without pushing anything.
    val movementSync = manager ?: return
    movementSync.syncToRemote()
}
