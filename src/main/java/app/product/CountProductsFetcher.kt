/*
 * Stores in the view model's total count how many products match the query and category, or zero
 * when counting throws.
 */
package app.product

/**
 * Count Products Fetcher
 */
private suspend fun countProductsFetcher(
    query: String,
    categoryFilter: String?,
    viewModel: ProductEditViewModel2
) {
    try {
        // A blank query with a category, or any non-blank query, takes the filtered count.
        val count = if (query.isBlank() && categoryFilter == null) {
            // Count all products
            viewModel.productRepository.value.countAllProducts()
        } else {
            // Count filtered products
            viewModel.productRepository.value.countProductsFiltered(query, categoryFilter)
        }

        viewModel._totalCount.value = count
        println("📊 Total products count: $count")
    } catch (e: Exception) {
        println("⚠️ Failed to get products count: ${e.message}")
        viewModel._totalCount.value = 0
    }
}
