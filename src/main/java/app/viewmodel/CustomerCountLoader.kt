/*
 * Computes the customer total for the given query through the view model's repository, counting
 * all customers when the query is blank, and publishes it to the view model's count state; any
 * failure publishes 0 instead.
 */
package app.viewmodel

// Load customer count
class CustomerCountLoader(
    private val query: String,
    private val viewModel: CustomersViewModel
) {
    suspend operator fun invoke() {
        try {
            val count = if (query.isBlank()) {
                viewModel.customerRepository.countAllCustomers()
            } else {
                viewModel.customerRepository.countCustomersFiltered(query)
            }
            viewModel.countState.value = count
            println("📊 Total customers count: $count")
        } catch (e: Exception) {
            println("⚠️ Failed to get customer count: ${e.message}")
            viewModel.countState.value = 0L
        }
    }
}
