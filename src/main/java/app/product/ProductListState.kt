package app.product

import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.domain.model.Product

/**
 * Defaults describe an empty start: no filter, no error, zero total.
 */
data class ProductListState(
    val pagingState: PagingState<Product> = PagingState(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val selectedCategory: String? = null,
    val searchQuery: String = "",
    val totalCount: Long = 0,
    val categories: List<String> = emptyList()
)
