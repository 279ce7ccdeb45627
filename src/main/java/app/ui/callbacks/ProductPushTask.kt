package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager

suspend fun ProductPushTask(manager: ProductSyncManager?) {
    // With a null manager this returns without pushing anything.
    val productSync = manager ?: return
    productSync.syncToRemote()
}
