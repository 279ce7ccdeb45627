/*
 * Saves the selected customer onto the current sale, then reloads that sale, including deleted
 * ones, to confirm the customer id really persisted, and reports the outcome in a snackbar.
 * customerState and saleState must both be non-null. A null makes a !! throw, and the catch block
 * turns that into a failure snackbar. customerState is reset to null on every path, including
 * exceptions.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope

internal class UpdateCustomerAction(
    private val repository: SaleRepository,
    private val onCustomerChanged: (CustomerProfile) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val customerState: MutableState<CustomerProfile?>,
    private val saleState: MutableState<Sale?>
) {
    /**
     * showSnackbar suspends until the snackbar is dismissed, so customerState is cleared only
     * after the message has gone away.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // The selected customer's id is also used later to verify the saved sale
            val confCustomerId = customerState.value!!.id
            // Used only in the debug output.
            val confCustomerName = customerState.value!!.name

            println("🔍 DEBUG: Updating customer - ID: $confCustomerId, Name: $confCustomerName")
            
            // Update the sale with the new customer
            val updatedSale = saleState.value!!.copy(customer = customerState.value!!)
            println("🔍 DEBUG: Sale copy created with customer ID in object: ${updatedSale.customer?.id}")

            // A false result skips the reload and goes straight to the failure snackbar.
            val success = repository.updateSale(updatedSale)
            println("🔍 DEBUG: updateSale returned: $success")

            if (success) {
                // Reload sale from database to verify customer was saved
                val reloadedSale = repository.getSaleByIdIncludeDeleted(updatedSale.id)
                
                println("🔍 DEBUG: Reloaded sale - customer: ${reloadedSale?.customer?.name}, customerId: ${reloadedSale?.customerId.toString()}")
                
                // A missing reload leaves saleState unchanged and does not notify
                // onCustomerChanged.
                if (reloadedSale == null) {
                    snackbarHostState.showSnackbar("Failed to confirm customer update")
                } else if (reloadedSale.customerId == null || reloadedSale.customerId != confCustomerId) {
                    // For example, expected 42 but reloaded customerId null or 17 counts as
                    // failure; saleState keeps the old sale and no callback fires.
                    println("❌ ERROR: Customer ID mismatch - Expected: $confCustomerId, Got: ${reloadedSale.customerId}")
                    snackbarHostState.showSnackbar("Failed: Customer ID not saved to database (Expected: $confCustomerId, Got: ${reloadedSale.customerId})")
                } else if (reloadedSale.customer != null) {
                    // This branch and the last one both adopt the reloaded sale and notify; they
                    // differ only in whether the customer object came back with it.
                    saleState.value = reloadedSale
                    onCustomerChanged(customerState.value!!)
                    snackbarHostState.showSnackbar("Customer updated successfully")
                } else {
                    // The id matched, but the customer object is absent, so the success is
                    // reported with a refresh hint.
                    println("⚠️ WARNING: Customer ID saved ($confCustomerId) but customer lookup returned null")
                    saleState.value = reloadedSale
                    onCustomerChanged(customerState.value!!)
                    snackbarHostState.showSnackbar("Customer updated (lookup issue, try refreshing)")
                }
            } else {
                snackbarHostState.showSnackbar("Failed to update customer in database")
            }
            // Runs after any of the non-exception branches, so the selection never survives an
            // attempt.
            customerState.value = null
        } catch (e: Exception) {
            println("❌ Exception: ${e.message}")
            e.printStackTrace()
            snackbarHostState.showSnackbar("Failed to update customer: ${e.message}")
            customerState.value = null
        }
    }
}
