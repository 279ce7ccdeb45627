/*
 * Loads the first page of products into a paging state and replaces any existing items, keeping
 * only those with a positive quantity. Progress is tracked through loadState, which goes from
 * Loading to Idle, or to Error carrying the exception message or a fallback text.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.paging.LoadState
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository

private suspend fun LoadProductsPage(
    productRepository: ProductRepository,
    pagingState: MutableState<PagingState>
) {
    pagingState.value =
        pagingState.value.copy(loadState = LoadState.Loading)
    try {
        val pageSize = 20

        val fetched =
            productRepository.getProductsPaged(limit = pageSize, offset = 0)
        val page = fetched
                .filter { it.quantity > 0 }

        // currentPage 0 matches offset 0, so the next-page loader requests offset 20 after this.
        // hasMore checks the unfiltered row count, before out-of-stock items are dropped.
        pagingState.value = pagingState.value.copy(
            items = page,
            hasMore = fetched.size == pageSize,
            currentPage = 0,
            loadState = LoadState.Idle
        )
    } catch (e: Exception) {
        pagingState.value = pagingState.value.copy(
            loadState = LoadState.Error(e.message ?: "Failed to load products"),
            error = e.message
        )
    }
}
