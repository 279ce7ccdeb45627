/*
 * Carries out a partial refund of a sale. It returns each refunded quantity to stock, records an
 * inventory movement for it, saves a PARTIAL refund, then reloads the sale's refunds and reports
 * the result in a snackbar. saleState must hold a sale before the call. Sync failures are ignored,
 * while any other exception skips the remaining steps and shows a failure message.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundItem
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Clock

internal class ProcessPartialRefund(
    private val refundItems: List<RefundItem>,
    private val productRepository: ProductRepository,
    private val inventoryMovementRepository: InventoryMovementRepository,
    private val reason: String,
    private val movementSyncManager: MovementSyncManager,
    private val refundRepository: RefundRepository,
    private val refundSyncManager: RefundSyncManager,
    private val saleId: Long,
    private val snackbarHostState: SnackbarHostState,
    private val saleState: MutableState<Sale?>,
    private val refundsState: MutableState<List<Refund>>,
    private val hasRefundsState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Restock items
            for (item in refundItems) {
                val product = productRepository.getProductById(item.productId)
                // A product that is not found counts as stock 0, so refunding 2 units of it gives
                // a new quantity of 2.
                val newQuantity = (product?.quantity ?: 0) + item.refundedQuantity
                productRepository.updateProductQuantity(item.productId, newQuantity)

                // Each movement takes its own timestamp. oldQuantity below is the stock read
                // before the update, and quantityDelta is the refunded amount.
                val now = Clock.System.now().toEpochMilliseconds()
                val movement = InventoryMovement(
                    movementId = "partial_refund_${saleState.value!!.id}_${item.productId}_$now",
                    productId = item.productId,
                    timestamp = now,
                    changeType = MovementType.Return,
                    oldQuantity = (product?.quantity ?: 0).toLong(),
                    newQuantity = newQuantity.toLong(),
                    quantityDelta = item.refundedQuantity.toLong(),
                    note = "Partial refund for sale #${saleState.value!!.id}: $reason",
                )
                inventoryMovementRepository.insertMovement(movement)
            }
            // Movements are synced once, after all of them are stored. A sync failure is ignored,
            // so the refund is still saved.
            try { movementSyncManager.syncToRemote() } catch (_: Exception) { }

            // Calculate and save refund
            val totalRefund = refundItems.sumOf { it.totalAmount }
            val refundTimestamp = Clock.System.now().toEpochMilliseconds()
            val refund = Refund(
                saleId = saleState.value!!.id,
                refundType = RefundType.PARTIAL,
                items = refundItems,
                totalRefundAmount = totalRefund,
                refundMethod = saleState.value!!.paymentMethod,
                reason = reason,
                processedBy = saleState.value!!.staffUser,
                createdAt = refundTimestamp,
                synced = false,
            )

            // processRefund returns the id that is then used to sync only this refund.
            val refundId = refundRepository.processRefund(refund)
            try { refundSyncManager.syncSingleRefund(refundId) } catch (_: Exception) { }

            // Refresh refund list and flag
            refundsState.value = refundRepository.getRefundsForSale(saleId)
            hasRefundsState.value = refundsState.value.isNotEmpty()

            snackbarHostState.showSnackbar("Partial refund processed successfully")
        } catch (e: Exception) {
            // Items restocked before the failure stay restocked. The message includes the
            // exception's text.
            snackbarHostState.showSnackbar("Failed to process partial refund: ${e.message}")
        }
    }
}
