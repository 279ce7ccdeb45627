package app.sales

import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager

// Syncs products with the remote database and reports completion
internal suspend fun syncProducts(productSyncManager: ProductSyncManager): Boolean {
    // Returns true only if syncToRemote completes; any exception reaches the caller.
    productSyncManager.syncToRemote()
    return true
}
