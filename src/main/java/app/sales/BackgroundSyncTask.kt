/*
 * Pushes local product changes and then inventory movements to the remote side as one suspend
 * task, and shows any thrown exception's message in a long snackbar instead of letting it
 * propagate.
 */
package app.sales

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import kotlinx.coroutines.CoroutineScope

internal class BackgroundSyncTask(
    private val productSyncManager: ProductSyncManager,
    private val movementSyncManager: MovementSyncManager,
    private val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Runs first, so if it throws, the movement sync below is skipped.
            productSyncManager.syncToRemote()
            movementSyncManager.syncToRemote()
        } catch (e: Exception) {
            snackbarHostState.showSnackbar(
                message = "Background sync failed: ${e.message}",
                duration = SnackbarDuration.Long,
            )
        }
    }
}
