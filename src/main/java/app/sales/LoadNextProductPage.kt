/*
 * Appends the next page of in-stock products to a paging state. It marks the state loading while
 * the repository call runs and records the exception message if the call throws.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository

private suspend fun LoadNextProductPage(
    productRepository: ProductRepository,
    pagingState: MutableState<PagingState>
) {
    pagingState.value = pagingState.value.copy(isLoading = true)

    try {
        val pageSize = 20

        // Pages hold 20 rows, so with currentPage 0 the request uses offset 20 and limit 20.
        val nextPage = pagingState.value.currentPage + 1
        val fetchedPage = productRepository.getProductsPaged(
            limit = pageSize, offset = nextPage * pageSize
        )
        val newPage = fetchedPage.filter { it.quantity > 0 } // Only include in-stock items

        // hasMore is based on the unfiltered fetch size, so a full page of 20 containing
        // out-of-stock rows still reports more to load.
        pagingState.value = pagingState.value.copy(
            items = pagingState.value.items + newPage,
            isLoading = false,
            hasMore = fetchedPage.size == pageSize,
            currentPage = nextPage
        )
    } catch (e: Exception) {
        pagingState.value = pagingState.value.copy(
            isLoading = false, error = e.message
        )
    }
}
