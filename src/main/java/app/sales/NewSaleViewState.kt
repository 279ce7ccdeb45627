package app.sales

import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.domain.model.Product

/**
 * Defaults describe an idle screen with no filter, no query, no error and no categories.
 */
data class NewSaleViewState(
    val pagingState: PagingState<Product> = PagingState(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val selectedCategory: String? = null,
    val searchQuery: String = "",
    val totalCount: Long = 0,
    val availableCategories: List<String> = emptyList()
) {
    /**
     * The state the paging combiner (PagingStateMapper) builds: every field but the error, which
     * stays at its default; [defaultedParameters] is the mask of the fields left at their default
     * (4: the error).
     */
    constructor(
        pagingState: PagingState<Product>,
        isLoading: Boolean,
        selectedCategory: String?,
        searchQuery: String,
        totalCount: Long,
        availableCategories: List<String>,
        defaultedParameters: Int
    ) : this(pagingState, isLoading, null, selectedCategory, searchQuery, totalCount, availableCategories)
}
