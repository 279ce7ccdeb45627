package support

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem

/**
 * A partial refund's quantity stepper for one sale line (kind 7): the chosen quantity, kept between 0 and
 * the line's quantity, stored under the line's product id.
 */
class QuantityChangeAction(
    private val kind: Int,
    private val quantities: SnapshotStateMap<Long?, Int>,
    private val item: SaleItem
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        quantities[item.product.id] = quantity.coerceIn(0, item.quantity)
    }
}
