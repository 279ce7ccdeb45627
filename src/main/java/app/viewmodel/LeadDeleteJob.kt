/*
 * Deletes one lead through the view model's repository, then reloads the current pager and
 * recounts leads for the current query. If deleteLead throws, neither the reload nor the recount
 * happens.
 */
package app.viewmodel

// Lead delete operation
class LeadDeleteJob(
    private val viewModel: LeadsViewModel,
    private val leadId: Long
) {
    suspend operator fun invoke() {
        try {
            viewModel.leadRepository.deleteLead(leadId)
            println("   ✅ Lead $leadId deleted successfully")
            println("   → Triggering refresh to update list")
            println("🔄 LeadsViewModel: refresh() called")
            viewModel.pager?.refresh()
            // Count failures are caught inside LeadCountLoader and reset the count to 0, so they
            // never reach the catch below.
            LeadCountLoader(viewModel.query.value, viewModel)()
        } catch (e: Exception) {
            println("   ❌ Failed to delete lead $leadId: ${e.message}")
        }
    }
}
