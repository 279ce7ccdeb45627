package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager

suspend fun MovementSyncTask(manager: MovementSyncManager?) {
    // With a null manager this returns without syncing anything.
    val movementSync = manager ?: return
    movementSync.syncFromRemote()
}

/** The login sync's form of the task (LoginSyncRunner): the pull, to be run when invoked. */
fun MovementSyncTask(manager: MovementSyncManager): suspend () -> Unit = { manager.syncFromRemote() }
