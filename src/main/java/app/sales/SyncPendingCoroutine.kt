package app.sales

import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The pending sync SyncLaunchCoroutine starts: unsynced products, then unsynced movements. A
 * failure is printed; the rows stay unsynced for the next sync.
 */
class SyncPendingCoroutine(
    private val productSyncManager: ProductSyncManager,
    private val movementSyncManager: MovementSyncManager,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            productSyncManager.syncToRemote()
            movementSyncManager.syncToRemote()
        } catch (e: Exception) {
            println("Pending sync failed: ${e.message}")
        }
    }
}
