package app.inventory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.presentation.screens.UnsyncedMovementCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The stock movement at [index] of the paged list ([UnsyncedMovementCard]); a tap reads it again from
 * [repository] into [selectedState] and opens its details ([detailsState]), [loadingState] set while it
 * loads and [errorState] told when it is gone.
 */
@Composable
fun InventoryMovementItem(
    scope: CoroutineScope,
    selectedState: MutableState<Any?>,
    detailsState: MutableState<Any?>,
    loadingState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    pagingState: State<PagingState<*>>,
    repository: InventoryMovementRepository,
    index: Int
) {
    val movement = pagingState.value.items[index] as InventoryMovement
    Box(Modifier.clickable {
        scope.launch {
            loadingState.value = true
            try {
                val stored = repository.getMovementById(movement.movementId)
                if (stored == null) {
                    errorState.value = "This movement no longer exists"
                } else {
                    selectedState.value = stored
                    detailsState.value = true
                }
            } finally {
                loadingState.value = false
            }
        }
    }) {
        UnsyncedMovementCard(movement)
    }
}
