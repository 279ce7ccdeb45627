package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.presentation.screens.deletedSaleCard

/** A sale of the deleted-sales list: the sale itself, marked deleted. */
typealias DeletedSale = Sale

/**
 * One row of the deleted-sales list ([deletedSaleCard]): a tap hands the sale to [itemContent], a long
 * press starts the selection ([selectedState]) with it, and its Restore button picks it alone for the
 * restore ([SaleSelectAction]: [expandedState] takes the restore mode, the last four states the
 * validation's outcome).
 */
@Composable
fun DeletedSalesItemRow(
    sale: DeletedSale,
    selectedIds: SnapshotStateSet<Long>,
    itemContent: (DeletedSale) -> Unit,
    scope: kotlinx.coroutines.CoroutineScope,
    saleRepository: SaleRepository,
    selectedState: MutableState<Boolean>,
    expandedState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    dialogState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    confirmState: MutableState<Boolean>,
) {
    val onRestore = SaleSelectAction(
        selectedIds, sale, scope, expandedState, saleRepository, snackbarHostState, dialogState, loadingState, errorState, confirmState
    )
    deletedSaleCard(
        sale, selectedState.value, sale.id in selectedIds,
        onClick = itemContent,
        onRestore = { onRestore() },
        onLongClick = { selectedState.value = true; selectedIds.add(sale.id) }
    )
}
