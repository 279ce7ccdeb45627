/*
 * Turns the current stock filter into one repository count query and writes the total into
 * observable state.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import kotlinx.coroutines.CoroutineScope

class ProductCountLoader(
    private val repository: ProductRepository,
    private val filter: StockFilter,
    private val count: MutableState<Long>
) {
    suspend fun invoke(scope: CoroutineScope) {
        // A blank query, e.g. only spaces, is sent as null.
        val pattern = if (filter.searchQuery.isNotBlank()) filter.searchQuery else null
        val categoryId = filter.selectedCategory
        val showLowStock = filter.showLowStockOnly
        val showOutOfStock = filter.showOutOfStockOnly
        val showBelowMin = filter.showBelowMinOnly
        // Each recency toggle becomes a 7-day window when on and null when off.
        val recentDays = if (filter.showRecentlyAdded) 7 else null
        val updatedDays = if (filter.showRecentlyUpdated) 7 else null
        val result = repository.countProductsWithAllFilters(
            pattern,
            categoryId,
            showLowStock,
            showOutOfStock,
            showBelowMin,
            recentDays,
            updatedDays
        )
        // Written only after the query returns, so a thrown error leaves the old count in place.
        count.value = result
    }
}
