package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager

suspend fun ProductPushTask(manager: ProductSyncManager?) {
    // With a null manager this returns without pushing anything.
    val productSync = manager ?: return
    productSync.syncToRemote()
}

/** The login sync's form of the task (LoginSyncRunner): the push, to be run when invoked. */
fun ProductPushTask(manager: ProductSyncManager): suspend () -> Unit = { manager.syncToRemote() }
