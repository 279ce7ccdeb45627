package com.solsavia.aizahboutiquekmm.data.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn

/**
 * Page size of each fetch; prefetchDistance is how many rows before the end of the list the
 * next page is asked for (the lists' InfiniteScrollHandler threshold).
 */
data class PagingConfig(
    val pageSize: Int = 20,
    val prefetchDistance: Int = pageSize
)

/** A [Pager] over [fetcher] (offset, limit) that loads its first page in [scope] at once. */
fun <T> createPager(
    scope: CoroutineScope,
    config: PagingConfig,
    fetcher: suspend (offset: Int, limit: Int) -> List<T>
): Pager<T> = Pager(pageSize = config.pageSize, scope = scope, fetcher = fetcher)

/** The pager's states as a flow. */
val <T> Pager<T>.flow: StateFlow<PagingState<T>>
    get() = state

/** Shares the paging states in [scope] while collected, replaying the latest to a new collector. */
fun <T> Flow<PagingState<T>>.cachedIn(scope: CoroutineScope): Flow<PagingState<T>> =
    shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
