/*
 * Fills the movements state with a product's inventory movements and then marks loading done; the
 * loaded flag is set on both return paths, after the list, so a reader of the flag sees the list
 * already in place.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.Product
import kotlinx.coroutines.CoroutineScope

internal class LoadProductMovements(
    private val product: Product,
    private val movementRepository: InventoryMovementRepository,
    private val movementsState: MutableState<List<InventoryMovement>>,
    private val loadedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = product.id
        // A product without an id has nothing to query, so an empty list is shown.
        if (id == null) {
            movementsState.value = emptyList()
            loadedState.value = true
            return
        }
        // A null result from the repository is shown as an empty list.
        movementsState.value = movementRepository.getMovementsForProduct(id) ?: emptyList()
        loadedState.value = true
    }
}
