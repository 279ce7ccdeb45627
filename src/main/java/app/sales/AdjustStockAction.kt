/*
 * Applies a manual stock change to one product and records it as an inventory movement. The new
 * quantity is written first. Then comes a movement holding the old quantity, the new quantity and
 * their difference. Only after both writes are the screen's states reloaded from the repository,
 * so the lists shown include the new movement. The product and movement sync managers then push to
 * the remote side in a coroutine launched on the given scope. sendAdjust takes the same inputs
 * with untyped states and a nullable note, casts them and passes them through.
 */
package app.sales

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.paging.Pager
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.domain.model.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.random.Random
import kotlin.time.Clock

suspend fun adjustStockAction(
    // Inputs
    newQuantity: Long,
    productRepository: ProductRepository,
    movementType: MovementType,
    note: String,
    movementRepository: InventoryMovementRepository,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,

    // State vars
    productState: MutableState<Product?>,
    isLoading: MutableState<Boolean>,
    movementsState: MutableState<List<InventoryMovement>>,
    latestMovementsState: MutableState<Map<Long, InventoryMovement>>,

    // Refreshers
    pagerState: MutableState<Pager<Product>?>,

    // Sync managers
    productSyncManager: ProductSyncManager,
    movementSyncManager: MovementSyncManager
) {
    // A loaded product is required; a null state throws here, before the try, so no snackbar
    // reports it.
    val product = productState.value!!

    val oldQty = product.quantity
    val newQty = newQuantity.toInt()
    // Worked example: an old quantity of 12 and a newQuantity of 7 give a change of -5, which is
    // stored as the movement's quantityDelta.
    val change = newQuantity - oldQty

    val updatedProduct = product.copy(quantity = newQty)
    try {
        // If this write fails, no movement is inserted and the catch below shows the error.
        productRepository.updateProductQuantity(updatedProduct.id!!, newQty)

        val movement = InventoryMovement(
            movementId = Random.nextLong().toString(),
            productId = updatedProduct.id!!,
            changeType = movementType,
            quantityDelta = change.toLong(),
            timestamp = Clock.System.now().toEpochMilliseconds(),
            note = note,
            oldQuantity = oldQty.toLong(),
            newQuantity = newQuantity
        )
        // A failure here comes after the quantity was already written, and it too is reported only
        // through the catch snackbar.
        movementRepository.insertMovement(movement)

        // Update UI state
        isLoading.value = false
        productState.value = updatedProduct
        movementsState.value = movementRepository.getMovementsForProduct(updatedProduct.id!!)
        // Reloads the latest movement for every product, since this product's entry in that map
        // has just changed.
        latestMovementsState.value = movementRepository.getLatestMovementPerProduct()
        pagerState.value?.refresh()

        // 1. Immediate feedback
        snackbarHostState.showSnackbar("Stock adjusted. Syncing in background.")

// 2. Background sync
        scope.launch {
            // showSnackbar suspends until the message above is dismissed, so this launch starts
            // only afterwards. Products sync before movements, and a failure in either skips what
            // follows and is reported by snackbar, not rethrown.
            try {
                productSyncManager.syncToRemote()
                movementSyncManager.syncToRemote()
                snackbarHostState.showSnackbar("Sync successful.")
            } catch (e: Exception) {
                println("⚠️ Firestore sync failed: ${e.message}")
                snackbarHostState.showSnackbar("Sync failed. Will retry later.")
            }
        }
    }
    catch (e: Exception) {
        // A long duration keeps the error readable; this covers failed writes and failed reloads
        // alike.
        snackbarHostState.showSnackbar("Failed to adjust stock: ${e.message}", duration = SnackbarDuration.Long)
    }
}

/**
 * The stock adjustment of the stock screen's adjust dialog ([adjustStockAction]) as its Save hands it
 * over (ScreenActionHandler): the screen's states untyped, and no note as an empty one.
 */
@Suppress("UNCHECKED_CAST")
suspend fun sendAdjust(
    newQuantity: Long,
    productRepository: ProductRepository,
    movementType: MovementType,
    note: String?,
    movementRepository: InventoryMovementRepository,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    productState: MutableState<Any?>,
    isLoading: MutableState<Any?>,
    movementsState: MutableState<Any?>,
    latestMovementsState: MutableState<Any?>,
    pagerState: MutableState<Any?>,
    productSyncManager: ProductSyncManager,
    movementSyncManager: MovementSyncManager
) = adjustStockAction(
    newQuantity, productRepository, movementType, note.orEmpty(), movementRepository, snackbarHostState, scope,
    productState as MutableState<Product?>, isLoading as MutableState<Boolean>,
    movementsState as MutableState<List<InventoryMovement>>,
    latestMovementsState as MutableState<Map<Long, InventoryMovement>>,
    pagerState as MutableState<Pager<Product>?>, productSyncManager, movementSyncManager
)
