/*
 * Counts sales under the current name query, start-time filter and payment method, and publishes
 * the result to the controller's count state, or 0 on failure. A non-empty query selects the
 * name-filtered count. With no query, no date and the ALL filter, the unfiltered total is used.
 * Any other case counts by time and payment.
 */
package app.viewmodel

// Load sales count
class SalesCountLoader(
    private val query: String,
    private val viewModel: SalesFilterController,
    private val dateFilter: Long?,
    private val paymentMethod: String?,
    private val saleFilter: PaymentMethodFilter
) {
    suspend operator fun invoke() {
        try {
            // The query test is isNotEmpty, so a query of only spaces still takes the first branch
            // and is sent trimmed to an empty name.
            val count = when {
                query.isNotEmpty() ->
                    viewModel.saleRepository.countSalesFilteredWithTimeAndPayment(
                        nameQuery = query.trim(),
                        startTimeMillis = dateFilter ?: 0,
                        paymentMethod = paymentMethod
                    )
                // The ALL check uses saleFilter, while the repository calls receive paymentMethod;
                // a null dateFilter becomes start time 0 in both filtered branches.
                dateFilter == null && saleFilter == PaymentMethodFilter.ALL ->
                    viewModel.saleRepository.countAllSales()
                else ->
                    viewModel.saleRepository.countSalesWithFilters(
                        startTimeMillis = dateFilter ?: 0,
                        paymentMethod = paymentMethod
                    )
            }

            println("📊 Sales count (total): $count")
            viewModel.countState.value = count
        } catch (e: Exception) {
            println("⚠️ Failed to get sales count: ${e.message}")
            viewModel.countState.value = 0L
        }
    }
}
