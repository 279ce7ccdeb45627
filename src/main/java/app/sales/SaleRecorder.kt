/*
 * Records a checkout by building a Sale from the cart and the Compose state holders, storing it,
 * then lowering each product's stock and logging a matching inventory movement. When connected, it
 * pushes sales, then products, then movements to the remote side, each with its own timeout.
 * onComplete runs only after the local writes succeed. Any exception before that clears
 * saleInProgress and reports the message in a snackbar.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.device.AuthRepository
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Instant

/**
 * totalAmount is fixed when the recorder is built, while the cart, customer, payment and date
 * states are read only when record runs.
 */
class SaleRecorder(
    private val cartItems: SnapshotStateList<CartItem>,
    private val totalAmount: Double,
    private val saleRepository: SaleRepository,
    private val currentUser: User,
    private val connectivity: AuthRepository,
    private val onComplete: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val customerState: MutableState<CustomerProfile?>,
    private val paymentMethodState: MutableState<PaymentMethod>,
    private val paymentBreakdownState: MutableState<PaymentBreakdown?>,
    private val dateTimeState: MutableState<Instant>,
    private val productRepo: ProductRepository,
    private val movementRepo: InventoryMovementRepository,
    private val saleSyncManager: SaleSyncManager,
    private val productSyncManager: ProductSyncManager,
    private val movementSyncManager: MovementSyncManager,
    private val saleInProgress: MutableState<Boolean>,
    private val saleCompleted: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState
) {
    /**
     * Suspends through the repository writes and, when online, through three sync steps that are
     * each cut off after 12 seconds.
     */
    suspend fun record() {
        try {
            println("📋 Preparing sale data...")
            println("   Total Items: ${cartItems.size}")
            println("   Total Amount: $totalAmount")
            println("   Customer: ${customerState.value?.name ?: "Walk-in Customer"}")
            println("   Payment Method: ${paymentMethodState.value}")

            val paymentBreakdown = paymentBreakdownState.value
            // COMBINED is chosen only when a breakdown exists and both parts are positive: cash
            // 300 with upi 200 gives COMBINED, while cash 500 with upi 0 keeps the picked method.
            val actualPaymentMethod = when {
                paymentBreakdown != null && paymentBreakdown.cash > 0 && paymentBreakdown.upi > 0 -> PaymentMethod.COMBINED
                else -> paymentMethodState.value
            }
            println("   Determined Payment Method: $actualPaymentMethod")

            val saleDateTime = dateTimeState.value
            // Epoch milliseconds, the same unit used later for movement timestamps and ids.
            val saleTimestamp = saleDateTime.toEpochMilliseconds()
            println("💾 Recording Sale with datetime: $saleDateTime (millis: $saleTimestamp)")

            // The id passed here is 0, and the id used afterwards is the one recordSale returns.
            // Each unit price is the product's current price.
            val sale = Sale(
                id = 0L,
                products = cartItems.map { cartItem ->
                    SaleItem(
                        product = cartItem.product,
                        quantity = cartItem.quantity,
                        pricePerUnit = cartItem.product.price,
                        discount = cartItem.discount,
                        discountInfo = cartItem.discountInfo
                    )
                },
                totalAmount = totalAmount,
                paymentMethod = actualPaymentMethod,
                paymentBreakdown = paymentBreakdown,
                createdAt = saleTimestamp,
                staffUser = currentUser,
                customer = customerState.value
            )

            // Runs before any stock change, so a failure here aborts with no inventory touched.
            val saleId = saleRepository.recordSale(sale)
            println("✅ Sale recorded successfully with ID: $saleId")

            println("📦 Updating inventory for ${cartItems.size} items...")
            cartItems.forEach { cartItem ->
                val newQuantity = cartItem.product.quantity - cartItem.quantity
                // A product without an id throws here, landing in the outer catch after earlier
                // items were already updated.
                val productId = cartItem.product.id!!
                productRepo.updateProductQuantity(productId, newQuantity)

                // The sale date/time state is read again for every movement
                val movement = InventoryMovement(
                    movementId = "sale_${saleId}_${cartItem.product.id}_${dateTimeState.value.toEpochMilliseconds()}",
                    productId = cartItem.product.id!!,
                    timestamp = dateTimeState.value.toEpochMilliseconds(),
                    changeType = MovementType.Sale,
                    oldQuantity = cartItem.product.quantity.toLong(),
                    newQuantity = newQuantity.toLong(),
                    quantityDelta = -cartItem.quantity.toLong(),
                    note = "Sale #$saleId"
                )
                // Each cart item adds one Sale movement, tied to the sale through its id in both
                // movementId and note.
                movementRepo.insertMovement(movement)
                println("   ✓ Updated: ${cartItem.product.name} (${cartItem.product.quantity} -> $newQuantity)")
            }
            println("✅ Inventory updated successfully")

            // When offline, no sync call is made and the sale is still marked complete.
            if (!connectivity.isConnected()) {
                println("⚠️ No internet: sale saved locally, sync will happen later")
            } else {
                println("🔄 Internet available: syncing sale updates to Firestore now...")
                // An exception from any sync call skips the remaining ones but is caught here, so
                // the sale still counts as completed.
                try {
                    // withTimeoutOrNull gives null after 12000 ms, which the elvis turns into
                    // false, so a timeout only logs a warning and the next sync still runs.
                    val saleSyncSuccess = withTimeoutOrNull(12000) {
                        saleSyncManager.syncToRemote(); true
                    } ?: false

                    if (saleSyncSuccess) {
                        println("✅ Sales synced")
                    } else {
                        println("⚠️ Sales sync timed out")
                    }

                    val productSyncSuccess = withTimeoutOrNull(12000) {
                        productSyncManager.syncToRemote(); true
                    } ?: false

                    if (productSyncSuccess) {
                        println("✅ Products synced")
                    } else {
                        println("⚠️ Product sync timed out")
                    }

                    val movementSyncSuccess = withTimeoutOrNull(12000) {
                        movementSyncManager.syncToRemote(); true
                    } ?: false

                    if (movementSyncSuccess) {
                        println("✅ Movements synced")
                    } else {
                        println("⚠️ Movement sync timed out")
                    }

                    println("✅ Immediate Firestore sync attempt finished")
                } catch (e: Exception) {
                    println("⚠️ Firestore sync failed (will retry later): ${e.message}")
                }
            }

            saleInProgress.value = false
            saleCompleted.value = true
            println("✅ Sale completed successfully!")
            println("════════════════════════════════════════")
            onComplete()
        } catch (e: Exception) {
            // On failure saleCompleted is left unchanged and onComplete is not called.
            saleInProgress.value = false
            println("❌ ERROR during sale recording:")
            println("   Exception: ${e::class.simpleName}")
            println("   Message: ${e.message}")
            e.printStackTrace()
            println("════════════════════════════════════════")
            // showSnackbar suspends until the snackbar is dismissed, so it is launched in the
            // given scope and record returns without waiting for it.
            coroutineScope.launch {
                snackbarHostState.showSnackbar("Failed to save sale: ${e.message}")
            }
        }
    }
}
