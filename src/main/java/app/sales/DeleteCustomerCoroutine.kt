/*
 * Deletes one customer in a coroutine and then updates the screen: the repository delete runs
 * first, then the list controller is refreshed, and the selection is cleared last. The factory
 * function takes a selection state typed over Any? and casts it, because the class only ever
 * writes null into that state.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import customers.CustomerListController
import kotlinx.coroutines.CoroutineScope

class DeleteCustomerCoroutine(
    val customerRepository: CustomerRepository,
    val customer: CustomerProfile,
    val onDeleted: CustomerListController,
    val selectedState: MutableState<CustomerProfile?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the delete throws, the refresh and the selection reset are both skipped, so the list
        // and the selection stay as they were.
        customerRepository.deleteCustomer(customer.id)
        onDeleted.refresh()
        selectedState.value = null
    }
}

/** The same deletion over a selection state typed as the customer screens' dispatchers hold it. */
@Suppress("UNCHECKED_CAST")
fun DeleteCustomerCoroutine(
    customerRepository: CustomerRepository,
    customer: CustomerProfile,
    onDeleted: CustomerListController,
    selectedState: MutableState<Any?>
): DeleteCustomerCoroutine = DeleteCustomerCoroutine(customerRepository, customer, onDeleted, selectedState as MutableState<CustomerProfile?>)
