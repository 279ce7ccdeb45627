package app.sales

import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager

/**
 * Exceptions from syncToRemote reach the caller unchanged.
 */
class ProductSyncAction(
    private val productSyncManager: ProductSyncManager
) {
    suspend operator fun invoke() {
        // Push local product changes to remote
        productSyncManager.syncToRemote()
    }
}
