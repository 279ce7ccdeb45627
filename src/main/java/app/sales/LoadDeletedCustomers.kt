/*
 * Sets loadingState, loads the deleted customers into deletedState, then fills countsState with
 * each customer id's sale count before clearing loadingState.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

suspend fun LoadDeletedCustomers(
    loadingState: MutableState<Boolean>,
    deletedState: MutableState<List<CustomerProfile>>,
    countsState: MutableState<Map<Long, Int>>,
    customerRepository: CustomerRepository,
    salesRepository: SaleRepository
) {
    loadingState.value = true
    deletedState.value = customerRepository.getDeletedCustomers()
    // Counts are fetched one customer at a time, in list order. If an id appears twice, the later
    // count is kept, and each Long count is narrowed to Int.
    countsState.value = deletedState.value.associate { customer ->
        customer.id to salesRepository.countSalesByCustomerId(customer.id).toInt()
    }
    loadingState.value = false
}
