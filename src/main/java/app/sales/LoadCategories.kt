/*
 * Loads the distinct product categories into the view model's itemsFlow. On failure it only prints
 * a message, and itemsFlow keeps its previous value.
 */
package app.sales

private suspend fun LoadCategories(

    viewModel: SaleRefundViewModel
) {
    try {
        val categories: List<String> = viewModel.productRepository.getAllDistinctCategories()
        viewModel.itemsFlow.value = categories
        println("📁 Loaded ${categories.size} categories")
    } catch (e: Exception) {
        println("⚠️ Failed to load categories: ${e.message}")
    }
}
