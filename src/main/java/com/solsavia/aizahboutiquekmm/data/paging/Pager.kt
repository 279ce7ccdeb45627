/*
 * Loads a list page by page through a suspend fetcher and publishes every change as an immutable
 * PagingState in a StateFlow. Construction starts the first load. loadMore appends pages at the
 * running offset, and refresh cancels the current job and starts again from zero. The offset is
 * kept outside the state and moves forward only after a fetch succeeds, so retry fetches a failed
 * page again at the same offset.
 */
package com.solsavia.aizahboutiquekmm.data.paging

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class Pager<T>(
    private val pageSize: Int = 20,
    private val scope: CoroutineScope,
    private val fetcher: suspend (offset: Int, limit: Int) -> List<T>
) {
    private val _state = MutableStateFlow(PagingState<T>())
    val state: StateFlow<PagingState<T>> = _state.asStateFlow()

    /**
     * Count of items already fetched; the next loadMore requests from this offset.
     */
    private var currentOffset = 0

    /**
     * The most recently launched load, kept so refresh can cancel it.
     */
    private var loadJob: Job? = null

    init {
        loadInitial()
    }

    fun loadInitial() {
        // A second call is ignored while an initial load is running.
        if (_state.value.loadState is LoadState.Loading) return

        loadJob = scope.launch {
            _state.update {
                it.copy(
                    items = emptyList(),
                    loadState = LoadState.Loading,
                    error = null
                )
            }

            currentOffset = 0

            try {
                val items = fetcher(currentOffset, pageSize)
                // A page shorter than pageSize is taken as the last one: with pageSize 20, a page
                // of 20 items keeps hasMorePages true, while 19 sets it false.
                val hasMore = items.size >= pageSize

                _state.update {
                    it.copy(
                        items = items,
                        loadState = LoadState.Idle,
                        hasMorePages = hasMore,
                        error = null,
                        currentPage = 0
                    )
                }

                currentOffset = items.size

            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled load, as in refresh, is not shown
                // as an error.
                if (e is CancellationException) throw e
                _state.update {
                    it.copy(
                        loadState = LoadState.Error(e.message ?: "Unknown error"),
                        error = e.message ?: "Unknown error"
                    )
                }
            }
        }
    }

    fun loadMore() {
        val currentState = _state.value

        // Skips when no pages remain, a next page is already loading, or the initial load is
        // running.
        if (!currentState.canLoadMore) return

        loadJob = scope.launch {
            _state.update {
                it.copy(isLoadingMore = true, error = null)
            }

            try {
                val newItems = fetcher(currentOffset, pageSize)
                val hasMore = newItems.size >= pageSize

                _state.update {
                    it.copy(
                        items = it.items + newItems,
                        isLoadingMore = false,
                        hasMorePages = hasMore,
                        error = null,
                        currentPage = it.currentPage + 1
                    )
                }

                currentOffset += newItems.size

            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // The loaded items and offset are kept, so the list stays visible and retry
                // requests the same page.
                _state.update {
                    it.copy(
                        isLoadingMore = false,
                        error = e.message ?: "Unknown error"
                    )
                }
            }
        }
    }

    fun refresh() {
        println("\n\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557")
        println("║ 🔄 REFRESH - Clearing all data")
        println("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d")

        loadJob?.cancel()
        // The state is reset before loadInitial so that its Loading guard does not skip the new
        // load.
        _state.update { PagingState() }
        currentOffset = 0
        loadInitial()
    }

    /**
     * Clears the state and offset without cancelling a load or starting one.
     */
    fun reset() {
        _state.update { PagingState() }
        currentOffset = 0
    }

    fun retry() {
        println("🔄 Pager: Retry called")

        // An empty list means the first page failed, so the initial load runs again; otherwise the
        // next page is requested.
        when {
            _state.value.items.isEmpty() -> {
                println("   → Retrying initial load")
                loadInitial()
            }
            else -> {
                println("   → Retrying load more")
                loadMore()
            }
        }
    }
}
