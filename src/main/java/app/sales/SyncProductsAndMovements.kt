/*
 * Pushes products, then movements, to the remote side, printing after each success; the first
 * failure skips the rest and is only printed, never rethrown to the caller.
 */
package app.sales

import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager

suspend fun syncProductsAndMovements(
    productSyncManager: ProductSyncManager,
    movementSyncManager: MovementSyncManager
) {
    try {
        productSyncManager.syncToRemote()
        println("✅ Products synced")

        movementSyncManager.syncToRemote()
        println("✅ Movements synced")
    }
    catch (e: Exception) {
        println("⚠️ Firestore sync failed: ${e.message}")
    }
}
