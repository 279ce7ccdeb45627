/*
 * Supplies the body of a lazy list. When invoked with a LazyListScope, it adds one item for each
 * DeletedSale in saleItems and renders that item through DeletedSalesItemRow. Every row gets the
 * same selection set, callback, coroutine scope and repository, and the same selected, expanded,
 * dialog, loading, error and confirm states, so a change made from one row is seen by all of them.
 */
package app.sales

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import kotlinx.coroutines.CoroutineScope

internal class DeletedSalesItemsContent(
    private val saleItems: SnapshotStateList<DeletedSale>,
    private val selectedIds: SnapshotStateSet<Long>,
    private val itemContent: (DeletedSale) -> Unit,
    private val scope: CoroutineScope,
    private val saleRepository: SaleRepository,
    private val selectedState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val dialogState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val confirmState: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // No key is passed to items, so rows are identified by their position in saleItems.
        lazyListScope.items(saleItems) { sale ->
            DeletedSalesItemRow(sale = sale, selectedIds = selectedIds, itemContent = itemContent, scope = scope, saleRepository = saleRepository, selectedState = selectedState, expandedState = expandedState, snackbarHostState = snackbarHostState, dialogState = dialogState, loadingState = loadingState, errorState = errorState, confirmState = confirmState, )
        }
    }
}
