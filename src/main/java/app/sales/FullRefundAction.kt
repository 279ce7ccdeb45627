/*
 * Performs a full refund of the sale held in saleState, driving product, inventory-movement and
 * refund repositories and then updating UI state. Each sold item is first returned to stock and
 * logged as a Return movement, and movements are pushed to remote. A FULL refund record is then
 * built from the same sale, stored, synced on its own, and the sale's refund list is reloaded.
 * Remote sync errors are swallowed, while any other exception ends the run with a failure
 * snackbar.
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
import kotlin.time.Clock

class FullRefundAction(
    private val productRepository: ProductRepository,
    private val movementRepository: InventoryMovementRepository,
    private val reason: String,
    private val movementSyncManager: MovementSyncManager,
    private val refundRepository: RefundRepository,
    private val refundSyncManager: RefundSyncManager,
    private val saleId: Long,
    private val snackbarHostState: SnackbarHostState,
    private val saleState: MutableState<Sale?>,
    private val refundsState: MutableState<List<Refund>>,
    private val processingState: MutableState<Boolean>,
) {
    suspend fun run() {
        try {
            // A null sale makes this throw, which the outer catch turns into the failure snackbar
            // before any stock is touched.
            val sale = saleState.value!!
            // Return all items to stock
            sale.products.forEach { item ->
                val product = productRepository.getProductById(item.product.id ?: 0)
                // Stock is raised by the sold quantity. For example, stock 3 plus 2 refunded gives
                // 5. A product the repository cannot find counts as stock 0, and a null product id
                // falls back to 0.
                val newQuantity = (product?.quantity ?: 0) + item.quantity
                productRepository.updateProductQuantity(item.product.id ?: 0, newQuantity)

                // The timestamp goes into the movement id as well as its time field, so a sale's
                // movements for the same product are told apart by time.
                val timestamp = Clock.System.now().toEpochMilliseconds()
                val movement = InventoryMovement(
                    movementId = "refund_${saleState.value!!.id}_${item.product.id}_$timestamp",
                    productId = item.product.id ?: 0,
                    timestamp = timestamp,
                    changeType = MovementType.Return,
                    oldQuantity = product?.quantity?.toLong() ?: 0L,
                    newQuantity = newQuantity.toLong(),
                    quantityDelta = item.quantity.toLong(),
                    note = "Full refund for sale #${saleState.value!!.id}: $reason"
                )
                // Each movement records old 3, new 5 and delta 2 for the example above, so the log
                // matches the quantity just written.
                movementRepository.insertMovement(movement)
            }

            // Movements are already stored locally, so a failed push does not stop the refund from
            // being recorded.
            try {
                movementSyncManager.syncToRemote()
            } catch (_: Exception) {
                // Sync failure is ignored
            }

            // Create and process refund
            val currentSale = saleState.value!!
            // Each line's refund amount is price times quantity minus discount; for example 10 × 2
            // − 3 gives 17. The refund total is the sale's totalAmount, not the sum of these
            // lines.
            val refund = Refund(
                saleId = currentSale.id,
                refundType = RefundType.FULL,
                items = currentSale.products.map { item ->
                    RefundItem(
                        productId = item.product.id ?: 0,
                        productName = item.product.name,
                        productSku = item.product.sku,
                        refundedQuantity = item.quantity,
                        pricePerUnit = item.pricePerUnit,
                        totalAmount = item.pricePerUnit * item.quantity - item.discount
                    )
                },
                totalRefundAmount = currentSale.totalAmount,
                refundMethod = currentSale.paymentMethod,
                reason = reason,
                processedBy = currentSale.staffUser,
                createdAt = Clock.System.now().toEpochMilliseconds(),
                synced = false
            )

            // The id returned here is what the single-refund sync below uses.
            val refundId = refundRepository.processRefund(refund)

            try {
                refundSyncManager.syncSingleRefund(refundId)
            } catch (_: Exception) {
                // Sync failure is ignored
            }

            // The refund list is reloaded from the repository using saleId rather than built
            // locally, so it includes the record just stored.
            refundsState.value = refundRepository.getRefundsForSale(saleId)
            processingState.value = true

            snackbarHostState.showSnackbar("Full refund processed successfully")
        } catch (e: Exception) {
            // Stock and movement writes that finished before the exception stay in effect.
            snackbarHostState.showSnackbar("Failed to process refund: ${e.message}")
        }
    }
}
