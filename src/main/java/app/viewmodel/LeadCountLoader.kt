/*
 * Counts leads for the given query through the view model's repository, counting all leads when
 * the query is blank, and writes the result to the view model's count state; on any exception the
 * count becomes 0.
 */
package app.viewmodel

// Load lead count
class LeadCountLoader(
    private val query: String,
    private val viewModel: LeadsViewModel
) {
    suspend operator fun invoke() {
        try {
            val count = if (query.isBlank()) {
                viewModel.leadRepository.countAllLeads()
            } else {
                viewModel.leadRepository.countLeadsFiltered(query)
            }
            viewModel.countState.value = count
            println("📊 Total leads count: $count")
        } catch (e: Exception) {
            println("⚠️ Failed to get count: ${e.message}")
            viewModel.countState.value = 0L
        }
    }
}
