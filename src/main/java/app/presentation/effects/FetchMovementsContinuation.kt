/*
 * Reads a product's inventory movements from the repository into a Compose state and logs them.
 */
package app.presentation.effects

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.Product

suspend fun fetchMovements(
    repository: InventoryMovementRepository,
    currentProduct: Product,
    movements: MutableState<List<InventoryMovement>?>
) {
    // This replaces the whole list and does not merge. A product without an id throws.
    movements.value = repository.getMovementsForProduct(currentProduct.id!!)
    println("Fetched movement history for id=${currentProduct.id}: ${movements.value}")
}
