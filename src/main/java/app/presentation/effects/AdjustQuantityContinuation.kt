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
    // The old quantity is read before the copy so the change is correct, for example 5 to 8 gives
    // change 3.
    val oldQty = product.value!!.quantity
    product.value = product.value!!.copy(quantity = newQty)
    productRepository.updateProductQuantity(product.value!!.id!!, newQty)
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
    // Syncing runs only after both local writes, product first, then movement.
    productSyncManager.syncToRemote()
    movementSyncManager.syncToRemote()
    // The list is fetched again after the insert so it includes the new movement.
    movements.value = movementRepository.getMovementsForProduct(product.value!!.id!!)
    println("[Adjust] Refetched movement history: ${movements.value}")
    // If any step above throws, saving stays true and done stays false.
    saving.value = false
    done.value = true
}
