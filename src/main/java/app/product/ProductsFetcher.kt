/*
 * Loads one page of products from the ProductEditViewModel2's or SaleRefundViewModel's repository,
 * as chosen by type. It logs the request and the result, and rethrows any repository failure after
 * logging it.
 */
package app.product

import androidx.lifecycle.ViewModel
import app.sales.SaleRefundViewModel

suspend fun ProductsFetcher(
    type: Int,
    offset: Int,
    limit: Int,
    query: String,
    categoryFilter: String?,
    viewModel: ViewModel
): List<Product> {
    if (type == 0) {
        println("🔍 ProductsViewModel Fetcher Called:")
    }
    else
        println("🔍 NewSaleViewModel Fetcher Called:")
    println("   Query: '${if (query.isBlank()) "<empty>" else query}'")
    println("   Category: ${categoryFilter ?: "All"}")
    println("   Offset: $offset, Limit: $limit")

    // Type 0 must come with a ProductEditViewModel2 and any other type with a SaleRefundViewModel,
    // or the cast throws.
    val lazyRepository = if (type == 0) (viewModel as ProductEditViewModel2).productRepository else (viewModel as SaleRefundViewModel).productRepository
    return try {

        val products = if (query.isBlank() && categoryFilter == null) {
            lazyRepository.value.getProductsPaged(limit, offset)
        } else {
            lazyRepository.value.getProductsPagedFiltered(limit, offset, query, categoryFilter)
        }

        println("   ✅ Got ${products.size} products")
        products
    } catch (e: Exception) {
        println("   ⚠️ Query failed: ${e.message}")
        throw e
    }
}
