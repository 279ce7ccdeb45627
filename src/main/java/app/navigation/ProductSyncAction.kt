/*
 * Delegates each call to the product sync manager's syncToRemote, with no other logic.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager

class ProductSyncAction(
    private val syncManager: ProductSyncManager
) {
    suspend operator fun invoke() {
        syncManager.syncToRemote()
    }
}
