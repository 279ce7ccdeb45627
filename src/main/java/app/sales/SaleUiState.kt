package app.sales

import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.domain.model.Category
import com.solsavia.aizahboutiquekmm.domain.model.Product

/** The sale product screen's state as SaleRefundViewModel combines it; the defaults are its start. */
data class SaleUiState(
    val pagingState: PagingState<Product> = PagingState(),
    val searchQuery: String = "",
    val selectedCategoryId: Long? = null,
    val refreshTrigger: Long = 0L,
    val categories: List<Category> = emptyList(),
)
