package app.common

import androidx.compose.runtime.State
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Sale

/**
 * The key of a paged list's item at an index (kind 4, the movements list): the record's own id, so an
 * item keeps its state when pages load; an item without an id is keyed by its index.
 */
class PagingItemKey(private val pagingState: State<PagingState<*>>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (val item = pagingState.value.items[index]) {
        is InventoryMovement -> item.movementId
        is Product -> item.id ?: index
        is Sale -> item.id
        is CustomerProfile -> item.id
        is Lead -> item.id
        else -> index
    }
}
