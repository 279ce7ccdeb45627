package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager

suspend fun MovementPushTask(manager: MovementSyncManager?) {
    // With a null manager this returns without pushing anything.
    val movementSync = manager ?: return
    movementSync.syncToRemote()
}

/** The login sync's form of the task (LoginSyncRunner): the push, to be run when invoked. */
fun MovementPushTask(manager: MovementSyncManager): suspend () -> Unit = { manager.syncToRemote() }
