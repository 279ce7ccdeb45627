/*
 * Checks the selected sales one by one for restore eligibility and stops at the first one that has
 * a deleted customer or fails validation. At most one outcome follows. A deleted customer opens a
 * dialog with that customer and sale. Another failure shows the repository's message. If every
 * check passed, the flag state is set.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.solsavia.aizahboutiquekmm.data.repository.RestoreValidationResult
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.presentation.screens.setDialogVisible
import com.solsavia.aizahboutiquekmm.presentation.screens.setFlagState

internal class ValidateRestoreSalesAction(
    private val selectedSaleIds: SnapshotStateSet<Long>,
    private val saleRepository: SaleRepository,
    private val snackbarHostState: SnackbarHostState,
    private val restoredCustomerState: MutableState<Pair<Long, String>?>,
    private val restoredSaleIdState: MutableState<Long?>,
    private val customerDeletedState: MutableState<Boolean>,
    private val validationFailedState: MutableState<Boolean>
) {
    /**
     * An empty selection runs no checks and ends in the passed branch.
     */
    suspend operator fun invoke() {
        var customerDeletedFound = false
        var failureMessage = ""
        var lastValidation: RestoreValidationResult? = null
        var lastSaleId = 0L
        var validationFailed = false
        
        for (saleId in selectedSaleIds) {
            lastSaleId = saleId
            val validation = saleRepository.validateRestoreSale(saleId)
            lastValidation = validation
            // The deleted-customer test comes before isValid, so a result flagged both ways is
            // handled as a deleted customer.
            if (validation.customerDeleted) {
                customerDeletedFound = true
                break
            } else if (!validation.isValid) {
                failureMessage = validation.message
                validationFailed = true
                break
            }
        }
        
        // Only process if we found a deleted customer
        if (customerDeletedFound) {
            // lastValidation is non-null here because customerDeletedFound is set only after it is
            // assigned; a null customerId falls back to 0L and a null name to "Unknown".
            lastValidation!!.let { validation ->
                restoredCustomerState.value = Pair(validation.customerId ?: 0L, validation.customerName ?: "Unknown")
                // This is the sale whose check stopped the loop, not necessarily the last selected
                // one.
                restoredSaleIdState.value = lastSaleId
                setDialogVisible(customerDeletedState, true)
            }
        }
        // Show error message if validation failed and no deleted customer was found
        else if (validationFailed) {
            // Shows the message from the first failing sale only; later selections are not
            // checked.
            snackbarHostState.showSnackbar(failureMessage)
        }
        // All validations passed
        else {
            // Reached only when no sale reported a deleted customer or an invalid result.
            setFlagState(validationFailedState, true)
        }
    }
}
