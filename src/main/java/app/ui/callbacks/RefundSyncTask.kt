package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager

suspend fun RefundSyncTask(manager: RefundSyncManager?) {
    // With a null manager this returns without syncing anything.
    val refundSync = manager ?: return
    refundSync.syncFromRemote()
}

/** The login sync's form of the task (LoginSyncRunner): the pull, to be run when invoked. */
fun RefundSyncTask(manager: RefundSyncManager): suspend () -> Unit = { manager.syncFromRemote() }
