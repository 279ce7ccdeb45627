/*
 * Applies a new stock quantity to a product held in Compose state and records the change.
 * adjustQuantity updates the product in state and in the repository, inserts an InventoryMovement
 * holding old, new and the difference, runs both remote syncs, reloads the movement list and then
 * clears saving and sets done. AdjustQuantityContinuation wraps that call as a suspend lambda over
 * a CoroutineScope and takes its states untyped, casting them back on invoke. The calls run in
 * sequence, and an exception from any of them stops the ones after it.
 */
package app.presentation.effects

import androidx.compose.runtime.MutableState
import app.device.DateFormatter
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.domain.model.Product
import kotlin.random.Random

suspend fun adjustQuantity(
    newQty: Int,
    productRepository: ProductRepository,
    movementRepository: InventoryMovementRepository,
    movementType: MovementType,
    reason: String,
    productSyncManager: ProductSyncManager,
    movementSyncManager: MovementSyncManager,
    product: MutableState<Product?>,
    movements: MutableState<List<InventoryMovement>?>,
    saving: MutableState<Boolean>,
    done: MutableState<Boolean>
) {
    // This must be read before the next line replaces the product; reading it afterwards would
    // make old and new equal and change zero. A null product or id throws here.
    val oldQty = product.value!!.quantity
    product.value = product.value!!.copy(quantity = newQty)
    productRepository.updateProductQuantity(product.value!!.id!!, newQty)
    // The change is new minus old, so going from 10 to 7 records -3 and going from 7 to 10 records
    // 3.
    val movement = InventoryMovement(
        id = Random.nextLong().toString(),
        productId = product.value!!.id!!,
        date = DateFormatter.currentTimestamp(),
        type = movementType,
        oldQuantity = oldQty,
        newQuantity = newQty,
        change = newQty - oldQty,
        reason = reason
    )
    movementRepository.insertMovement(movement)
    // Both syncs start only after the quantity update and the movement insert have finished.
    productSyncManager.syncToRemote()
    movementSyncManager.syncToRemote()
    // The list is reloaded from the repository instead of having the new movement appended in
    // memory.
    movements.value = movementRepository.getMovementsForProduct(product.value!!.id!!)
    println("[Adjust] Refetched movement history: ${movements.value}")
    // These flags are reached only if every earlier call returned; a throw leaves saving and done
    // unchanged.
    saving.value = false
    done.value = true
}

/**
 * [adjustQuantity] as the coroutine body the stock adjustment's Save launches (ScreenLambda2), over
 * the screen's states as it holds them (the product, its movements, the saving and the done flags),
 * with the continuation such a body is built with last (always null there).
 */
class AdjustQuantityContinuation(
    private val newQty: Int,
    private val productRepository: ProductRepository,
    private val movementRepository: InventoryMovementRepository,
    private val movementType: MovementType,
    private val reason: String,
    private val productSyncManager: ProductSyncManager,
    private val movementSyncManager: MovementSyncManager,
    private val product: MutableState<Any?>,
    private val movements: MutableState<Any?>,
    private val saving: MutableState<Any?>,
    private val done: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * These are unchecked casts of erased generics, so a state holding the wrong type fails only
     * later, when a value is read as Product or a list.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = adjustQuantity(
        newQty, productRepository, movementRepository, movementType, reason, productSyncManager, movementSyncManager,
        product as MutableState<Product?>, movements as MutableState<List<InventoryMovement>?>,
        saving as MutableState<Boolean>, done as MutableState<Boolean>
    )
}
