/*
 * Runs as a coroutine body. invoke reads the screen's shared Compose state (cart, date, customer,
 * payment) once. It writes the sale, then each product's stock and movement. Only after every
 * write succeeds does it reset that state and refresh the shown lists. A failure before the reset
 * leaves the cart and dialog as they were and fills errorState. The background sync runs on the
 * passed scope, not the invoking coroutine, so its outcome never reaches these states.
 */
package app.sales

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlin.coroutines.Continuation

/**
 * The quick sale's checkout, launched by QuickSaleLaunchAction: records the cart as one sale,
 * lowers each product's stock with a Sale movement, shows the sale as the last transaction,
 * empties the cart, reloads the recent sales and their refunds, then sends the products and
 * movements to the store in the background. The sale itself goes with the next sync.
 */
class QuickSaleCheckout(
    private val saleRepository: SaleRepository,
    private val cartItems: SnapshotStateList<CartItem>,
    private val totalAmount: Double,
    private val user: User,
    private val scope: CoroutineScope,
    private val selectedProductIds: MutableSet<Long>,
    private val saleDate: MutableState<Instant>,
    private val customerState: MutableState<CustomerProfile?>,
    private val paymentState: MutableState<PaymentMethod>,
    private val productRepository: ProductRepository,
    private val movementRepository: InventoryMovementRepository,
    private val productSyncManager: ProductSyncManager,
    private val movementSyncManager: MovementSyncManager,
    private val processingState: MutableState<Boolean>,
    private val resultState: MutableState<Sale?>,
    private val errorState: MutableState<String?>,
    private val refundRepository: RefundRepository,
    private val recentSales: SnapshotStateList<Sale>,
    private val refunds: SnapshotStateList<Refund>,
    private val dialogState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            // One epoch-millisecond value, taken from the chosen sale date rather than the clock,
            // goes into the sale, each movement's timestamp and each movement id.
            val createdAt = saleDate.value.toEpochMilliseconds()
            // Each line's unit price is the price the cart item's product holds. map builds a new
            // list, so clearing cartItems later leaves the recorded sale intact.
            val sale = Sale(
                products = cartItems.map { SaleItem(it.product, it.quantity, it.product.price, it.discount, it.discountInfo) },
                totalAmount = totalAmount,
                paymentMethod = paymentState.value,
                createdAt = createdAt,
                staffUser = user,
                customer = customerState.value
            )
            // The returned id ties the movement ids and notes, and the shown result, to this sale.
            val saleId = saleRepository.recordSale(sale)
            // A product without an id throws at the !! below. The outer catch then reports a
            // failed save, while the sale and earlier lines stay written.
            cartItems.forEach { item ->
                val productId = item.product.id!!
                // Stock comes from the quantity the cart item carries, not a fresh read. For
                // example, stock 5 with 2 in the cart gives old 5, new 3, delta -2.
                val newQuantity = item.product.quantity - item.quantity
                productRepository.updateProductQuantity(productId, newQuantity)
                movementRepository.insertMovement(
                    InventoryMovement(
                        movementId = "sale_${saleId}_${productId}_$createdAt",
                        productId = productId,
                        timestamp = createdAt,
                        changeType = MovementType.Sale,
                        oldQuantity = item.product.quantity.toLong(),
                        newQuantity = newQuantity.toLong(),
                        quantityDelta = -item.quantity.toLong(),
                        note = "Sale #$saleId"
                    )
                )
            }
            // The shown sale is the one built above, with the id that recordSale returned.
            resultState.value = sale.copy(id = saleId)
            // This must come after the loop, which still reads cartItems.
            cartItems.clear()
            selectedProductIds.clear()
            customerState.value = null
            dialogState.value = false
            // The list is reloaded from the repository so the new sale appears; refunds reload
            // with it.
            recentSales.clear()
            recentSales.addAll(saleRepository.getRecentSales())
            refunds.clear()
            refunds.addAll(refundRepository.getAllRefunds())
            // This is launched and not awaited, so processingState drops before the sync ends, and
            // a sync failure is only printed.
            scope.launch {
                try {
                    // If the product sync throws, the movement sync is skipped.
                    productSyncManager.syncToRemote()
                    movementSyncManager.syncToRemote()
                } catch (e: Exception) {
                    println("⚠️ Quick sale sync failed (will retry later): ${e.message}")
                }
            }
        } catch (e: Exception) {
            errorState.value = "Failed to save sale: ${e.message}"
        } finally {
            // Runs on success, failure and cancellation alike.
            processingState.value = false
        }
    }
}
