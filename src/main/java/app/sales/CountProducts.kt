/*
 * Writes the product count for the current search text and category into the view model's
 * totalProductsCount. It uses the unfiltered count only when the query is blank and no category is
 * set, and any exception sets the count to 0.
 */
package app.sales

private suspend fun CountProducts(
    query: String,
    category: String?,
    viewModel: SaleRefundViewModel
) {
    try {
        // Count products based on current search and filter criteria
        val totalCount =
            if (query.isBlank() && category == null) {
                viewModel.productRepository.countAllProducts()
            } else {
                viewModel.productRepository.countProductsFiltered(query, category)

            }

        viewModel.totalProductsCount.value = totalCount
        println("📊 Total products count for sale: $totalCount")

    } catch (e: Exception) {
        println("⚠️ Failed to get products count: ${e.message}")
        viewModel.totalProductsCount.value = 0L
    }
}
