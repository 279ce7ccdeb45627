/*
 * Adapts a two-argument refund callback, taking the item list and the reason, into a coroutine
 * launch that builds ProcessPartialRefund from the stored repositories, sync managers and screen
 * state and then runs it. The handler holds no state of its own; all results flow back through the
 * MutableState objects passed in. Invoke returns before the refund work finishes.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundItem
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The (items, reason) refund callback. It launches [ProcessPartialRefund] on the screen's
 * coroutine scope and resets the submit flag right after launching.
 */
class RefundSubmitHandler(
    private val scope: CoroutineScope,
    private val productRepository: ProductRepository,
    private val inventoryMovementRepository: InventoryMovementRepository,
    private val movementSyncManager: MovementSyncManager,
    private val refundRepository: RefundRepository,
    private val refundSyncManager: RefundSyncManager,
    private val branchId: Long,
    private val snackbarHostState: SnackbarHostState,
    private val draftState: MutableState<Sale?>,
    private val selectedState: MutableState<List<Refund>>,
    private val reasonState: MutableState<Boolean>,
    private val isSubmitting: MutableState<Boolean>
) : (List<*>, String) -> Unit {
    override fun invoke(refundItems: List<*>, reason: String) {
        @Suppress("UNCHECKED_CAST")
        val items = refundItems as List<RefundItem>
        scope.launch {
            // The object is built and then invoked with the same scope inside the new coroutine,
            // so its work runs on that coroutine.
            ProcessPartialRefund(
                refundItems = items,
                productRepository = productRepository,
                inventoryMovementRepository = inventoryMovementRepository,
                reason = reason,
                movementSyncManager = movementSyncManager,
                refundRepository = refundRepository,
                refundSyncManager = refundSyncManager,
                saleId = branchId,
                snackbarHostState = snackbarHostState,
                saleState = draftState,
                refundsState = selectedState,
                hasRefundsState = reasonState
            )(scope)
        }
        // launch returns at once, so this flag clears while the refund may still be running. A
        // second submit is therefore not blocked by it.
        isSubmitting.value = false
    }
}
