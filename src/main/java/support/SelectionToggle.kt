package support

import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.solsavia.aizahboutiquekmm.domain.model.Sale

/**
 * A tap on a deleted sale while selecting (kind 3): adds the sale to the selection, or takes it out
 * when it is already in.
 */
class SelectionToggle(
    private val kind: Int,
    private val selectedIds: SnapshotStateSet<Long>,
    private val sale: Sale
) : () -> Unit {
    override fun invoke() {
        if (!selectedIds.remove(sale.id)) selectedIds.add(sale.id)
    }
}
