/*
 * Pushes local product changes and then movement changes to the remote side. If the product sync
 * throws, the movement sync is skipped, and the error is printed instead of being rethrown.
 */
package app.sales

import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import kotlinx.coroutines.CoroutineScope

class ProductMovementSyncCoroutine(
    val productSyncManager: ProductSyncManager,
    val movementSyncManager: MovementSyncManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            productSyncManager.syncToRemote()
            movementSyncManager.syncToRemote()
        } catch(e: Exception) {
            println("Sync failed: ${e.message}")
        }
    }
}
