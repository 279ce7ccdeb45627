/*
 * Delegates a single product sync to ProductSyncManager.syncFromRemote, suspending until it
 * returns.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager

class ProductSyncRunner(
    private val syncManager: ProductSyncManager
) {
    suspend fun run() {
        syncManager.syncFromRemote()
    }
}
