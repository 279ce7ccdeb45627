/*
 * When the coroutine runs, loads the latest inventory movement for each product from the
 * repository and replaces the whole map held in the output state.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import kotlinx.coroutines.CoroutineScope

class LatestMovementLoadCoroutine(
    val movementRepository: InventoryMovementRepository,
    val outputState: MutableState<Map<*, *>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        outputState.value = movementRepository.getLatestMovementPerProduct()
    }
}
