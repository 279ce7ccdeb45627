/*
 * Draws one sale row on renderDeletedSaleCard. It reads the row's selection from a snapshot set
 * and the selection-mode flag, then builds the tap, long-press and restore handlers from state
 * shared by every row. The restore handler also gets the coroutine scope, repository, snackbar
 * host and the dialog, count and restore-all states that the class holds only for it. Reading
 * snapshot state here recomposes the row when the selection changes.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateSet
import app.sales.SaleRowAction
import app.sales.SaleSelectAction
import support.SelectionToggle
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope

class DeletedSalesItemContent(private val sales: List<Sale>, private val selectedIds: SnapshotStateSet<Long>, private val onSaleSelect: (Sale) -> Unit, private val scope: CoroutineScope, private val repository: SaleRepository, private val selectionMode: MutableState<Boolean>,
                              private val pendingRestore: MutableState<Boolean>, private val snackbarHostState: SnackbarHostState, private val showCancelDialog: MutableState<Boolean>, private val selectedCount: MutableState<Int>,
                              private val showRestoreDialog: MutableState<Boolean>, private val restoreAll: MutableState<Boolean>) {
    @Composable
    operator fun invoke(LazyItem: LazyItemScope, idx: Int) {
        // idx must lie within sales.
        val sale = sales[idx]
        val isSelected = selectedIds.contains(sale.id)
        val inSelectionMode = selectionMode.isFlagSet()
        // The tap goes to SelectionToggle with code 3, and the long press goes to SaleRowAction
        // with code 0. The variable names are crossed: handleSaleRowClick is the tap and
        // handleRowClick is the long press.
        val handleSaleRowClick = SelectionToggle(3, selectedIds, sale)
        val handleRowClick = SaleRowAction(selectedIds, sale, onSaleSelect, selectionMode, 0)
        val onRestoreClick = SaleSelectAction(selectedIds, sale, scope, pendingRestore, repository, snackbarHostState, showCancelDialog, selectedCount, showRestoreDialog, restoreAll)
        
        renderDeletedSaleCard(
            sale = sale,
            isSelected = isSelected,
            isSelectionMode = inSelectionMode,
            onClick = handleSaleRowClick,
            onLongClick = handleRowClick,
            onRestore = onRestoreClick
        )
    }
}
