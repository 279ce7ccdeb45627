/*
 * Sets a sale's payment method from a cash/UPI breakdown, saves it, publishes it to saleState and
 * then asks the sync manager to sync that one sale. Any failure before or during the save,
 * including a null saleState, shows a failure snackbar and leaves saleState unchanged.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale

suspend fun updatePaymentCoroutine(
    breakdown: PaymentBreakdown?,
    saleRepository: SaleRepository,
    saleSyncManager: SaleSyncManager,
    snackbarHostState: SnackbarHostState,
    saleState: MutableState<Sale?>
) {
    try {
        // For example, cash 300 and upi 200 gives COMBINED and keeps the breakdown, while cash 300
        // and upi 0 gives CASH with no breakdown. A null breakdown, or both amounts at 0, keeps
        // the sale as it is.
        val updatedSale = when {
            breakdown != null && breakdown.cash > 0 && breakdown.upi > 0 ->
                saleState.value!!.copy(
                    paymentMethod = PaymentMethod.COMBINED,
                    paymentBreakdown = breakdown
                )
            breakdown != null && breakdown.cash > 0 ->
                saleState.value!!.copy(
                    paymentMethod = PaymentMethod.CASH,
                    paymentBreakdown = null
                )
            breakdown != null && breakdown.upi > 0 ->
                saleState.value!!.copy(
                    paymentMethod = PaymentMethod.UPI,
                    paymentBreakdown = null
                )
            else -> saleState.value!!
        }

        // Save the updated sale
        // updateSale reports a failed save as false, which fails this update like an exception.
        check(saleRepository.updateSale(updatedSale)) { "the sale was not saved" }
        saleState.value = updatedSale

        // Sync the single sale
        try {
            // saleState is already updated by this point, so a sync failure is caught separately
            // from the outer failure message.
            saleSyncManager.syncSingleSale(updatedSale.id)
        } catch (e: Exception) {
            // The sale is already saved; only the sync failed
            snackbarHostState.showSnackbar("Payment method updated successfully")
        }
    } catch (e: Exception) {
        snackbarHostState.showSnackbar("Failed to update payment method: ${e.message}")
    }
}
