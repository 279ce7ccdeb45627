/*
 * Packs a row click into an object that is itself a () -> Unit, so it can be passed as an onClick;
 * kind chooses between toggling a deleted sale's selection and raising a cart item's quantity.
 */
package app.sales

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.presentation.screens.isFlagSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaleRowAction(
    val target: Any,
    val item: Any,
    val callback: Any,
    val isSelectionMode: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 casts target to a set of sale ids, item to a Sale and callback to a (Long) ->
        // Unit; any other kind casts target to a cart list, item to a CoroutineScope and callback
        // to a CartItem.
        when (kind) {
            // Toggle a deleted sale's selection, or open it when not selecting
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val ids = target as SnapshotStateSet<Long>
                val sale = item as Sale
                if (isFlagSet(isSelectionMode)) {
                    if (ids.contains(sale.id)) {
                        ids.remove(sale.id)
                    } else {
                        ids.add(sale.id)
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val onClick = callback as (Long) -> Unit
                    onClick(sale.id)
                }
            }
            // Add one more of a cart item while stock allows
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = target as SnapshotStateList<CartItem>
                val product = callback as CartItem
                // Cart entries match by product id; with no match the click does nothing.
                val existingIndex = list.indexOfFirst { it.product.id == product.product.id }
                if (existingIndex != -1) {
                    val existing = list[existingIndex]
                    // The cart count may reach the product's stock quantity: with stock 3 and 3 in
                    // the cart, the warning is launched instead.
                    if (existing.quantity < existing.product.quantity) {
                        list[existingIndex] = existing.copy(
                            quantity = existing.quantity + 1,
                        )
                    } else {
                        val scope = item as CoroutineScope
                        scope.launch {
                            stockWarningCoroutine(existing, isSelectionMode)
                        }
                    }
                }
            }
        }
    }
}
