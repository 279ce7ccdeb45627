/*
 * Performs one of three actions chosen by kind: lowering a cart line's quantity, removing a cart
 * line, or sharing a backup from a view model's scope. Each branch casts target, data and extra to
 * the types it expects, so a kind paired with the wrong arguments throws ClassCastException.
 */
package app.sales

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import app.backup.ui.BackupViewModel
import app.backup.ui.ShareBackup
import app.support.DispatchLambda
import kotlinx.coroutines.launch

internal class CartActionRunner(
    private val target: Any?,
    private val data: Any?,
    private val extra: Any?,
    private val kind: Int,
) : () -> Unit {
    // kind 0 and 1 change the cart, any other value shares a backup
    override fun invoke() {
        when (kind) {
            0 -> {
                val list = target as SnapshotStateList<CartItem>
                val item = extra as CartItem
                val skus = data as MutableSet<String>
                // Linear search for the first line with the same product id; index stays -1 when
                // none matches, and then nothing changes.
                var index = -1
                var idx = 0
                while (idx < list.size) {
                    if (list[idx].product.id == item.product.id) { index = idx; break }
                    idx++
                }
                if (index != -1) {
                    val current = list[index]
                    // A line at quantity 3 becomes 2 through a copy written back by index; at
                    // quantity 1 the line is removed and its SKU dropped from the set.
                    if (current.quantity > 1) list[index] = current.copy(quantity = current.quantity - 1)
                    else {
                        list.removeAt(index)
                        skus.remove(item.product.sku)
                    }
                }
            }
            1 -> {
                val list = target as SnapshotStateList<CartItem>
                val item = extra as CartItem
                list.removeAll(DispatchLambda(item, 4))
                val skus = data as MutableSet<String>
                skus.remove(item.product.sku)
            }
            else -> {
                val vm = target as BackupViewModel
                val id = (data as BackupInfo).id
                val ctx = extra as Context
                val callback = DispatchLambda(ctx, 2)
                // The share runs in the view model's scope, so it continues after this call
                // returns but is cancelled with the view model.
                vm.viewModelScope.launch {
                    ShareBackup(vm, id, callback).invoke(this)
                }
            }
        }
    }
}
