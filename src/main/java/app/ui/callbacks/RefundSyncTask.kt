package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager

suspend fun RefundSyncTask(manager: RefundSyncManager?) {
    // With a null manager this returns without syncing anything.
    val refundSync = manager ?: return
    refundSync.syncFromRemote()
}
