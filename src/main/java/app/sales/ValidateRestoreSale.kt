/*
 * Checks the repository's restore validation for a sale and turns it into dialog state or a
 * snackbar message; the deleted-customer case is checked first and ends the call.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.presentation.screens.setDialogVisible
import com.solsavia.aizahboutiquekmm.presentation.screens.setFlagState

suspend fun validateRestoreSale(
    saleRepository: SaleRepository,
    sale: Sale,
    snackbarHostState: SnackbarHostState,
    deletedCustomer: MutableState<Pair<Long, String>?>,
    lastRestoredId: MutableState<Long?>,
    customerDeletedDialog: MutableState<Boolean>,
    invalidSaleDialog: MutableState<Boolean>,
) {
    val validation = saleRepository.validateRestoreSale(sale.id)
    if (validation.customerDeleted) {
        // A missing id or name becomes 0 and "Unknown", so the pair is always set once a deleted
        // customer is reported.
        deletedCustomer.value = Pair(validation.customerId ?: 0L, validation.customerName ?: "Unknown")
        lastRestoredId.value = sale.id
        setDialogVisible(customerDeletedDialog, true)
        return
    }

    if (validation.isValid) {
        setFlagState(invalidSaleDialog, true)
        return
    }

    snackbarHostState.showSnackbar(validation.message)
}
