/*
 * Immutable snapshot of a paged list for the UI to read, with flags derived from the load status.
 */
package com.solsavia.aizahboutiquekmm.data.paging

data class PagingState<T>(
    val items: List<T> = emptyList(),
    val loadState: LoadState = LoadState.Idle,
    val isLoadingMore: Boolean = false,
    val hasMorePages: Boolean = true,
    val error: String? = null,
    val currentPage: Int = 0
) {
    /**
     * Guards loadMore: true only when more pages exist and neither kind of load is running.
     */
    val canLoadMore: Boolean
        get() = hasMorePages && !isLoadingMore && loadState !is LoadState.Loading

    val isEmpty: Boolean
        get() = items.isEmpty() && loadState !is LoadState.Loading

    val isInitialLoading: Boolean
        get() = items.isEmpty() && loadState is LoadState.Loading
}
