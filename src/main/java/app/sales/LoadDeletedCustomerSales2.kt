/*
 * Loads deleted customers into state, maps each customer id to its sales count, then clears the
 * loading flag.
 */
package app.sales

suspend fun loadDeletedCustomerSales2(deletedCustomersState: androidx.compose.runtime.MutableState<List<com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile>>, customerRepository: com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository, saleRepository: com.solsavia.aizahboutiquekmm.data.repository.SaleRepository, resultState: androidx.compose.runtime.MutableState<Map<Long, Int>>, loadingState: androidx.compose.runtime.MutableState<Boolean?>) {
    deletedCustomersState.value = customerRepository.getDeletedCustomers()
    val deletedCustomers = deletedCustomersState.value
    // Counts are fetched one customer at a time and narrowed from Long with toInt; an empty
    // deleted list yields an empty map.
    resultState.value = deletedCustomers.associate { customer ->
        val count = saleRepository.countSalesByCustomerId(customer.id).toInt()
        customer.id to count
    }
    // Null, not false, marks the load as finished.
    loadingState.value = null
}
