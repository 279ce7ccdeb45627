/*
 * Checks the listed sales one by one before a bulk restore and picks one of three outcomes. A
 * deleted customer opens the delete dialog, and an invalid sale shows its message in a snackbar.
 * When every sale passes, the bulk dialog opens with all of them selected.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.solsavia.aizahboutiquekmm.data.repository.RestoreValidationResult
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.presentation.screens.setDialogVisible
import com.solsavia.aizahboutiquekmm.presentation.screens.setFlagState

class RestoreSalesValidator(
    private val salesList: SnapshotStateList<Sale>,
    private val saleRepository: SaleRepository,
    private val selectedIds: SnapshotStateSet<Long>,
    private val snackbarHostState: SnackbarHostState,
    private val customerState: MutableState<Pair<Long?, String?>>,
    private val saleIdState: MutableState<Long?>,
    private val deleteDialogState: MutableState<Boolean>,
    private val filterState: MutableState<RestoreMode>,
    private val bulkDialogState: MutableState<Boolean>
) {
    suspend fun validate() {
        var invalidMessage: String? = null
        var deletedSale: Sale? = null
        var deletedSaleValidation: RestoreValidationResult? = null
        // The loop stops at the first sale with a deleted customer or an invalid result.
        // customerDeleted is checked first, so a sale flagged both ways opens the dialog rather
        // than the snackbar.
        for (sale in salesList) {
            val validationResult = saleRepository.validateRestoreSale(sale.id)
            if (validationResult.customerDeleted) {
                deletedSale = sale
                deletedSaleValidation = validationResult
                break
            }
            if (!validationResult.isValid) {
                invalidMessage = validationResult.message
                break
            }
        }
        if (deletedSale != null && deletedSaleValidation != null) {
            customerState.value =
                (deletedSaleValidation.customerId ?: 0L) to (deletedSaleValidation.customerName ?: "Unknown")
            saleIdState.value = deletedSale.id
            setDialogVisible(deleteDialogState, true)
        } else if (invalidMessage != null) {
            snackbarHostState.showSnackbar(invalidMessage)
        } else {
            // This branch runs only when every sale passed, including when the list is empty. The
            // selection is replaced, not merged, and the filter is reset to ALL.
            selectedIds.clear()
            selectedIds.addAll(salesList.map { it.id })
            filterState.value = RestoreMode.ALL
            setFlagState(bulkDialogState, true)
        }
    }

}
