/*
 * Calls onLoadMore when the list's last visible row comes within threshold rows of its end; a
 * derived boolean is recomputed as the list scrolls, and an effect keyed on it fires the callback
 * each time it turns true.
 */
package com.solsavia.aizahboutiquekmm.data.paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

@Composable
fun InfiniteScrollHandler(
    listState: LazyListState,
    threshold: Int = 5,
    onLoadMore: () -> Unit
) {
    val shouldLoadMore = remember {
        derivedStateOf { listState.shouldLoadMore(threshold) }
    }

    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value) {
            onLoadMore()
        }
    }
}

private fun LazyListState.shouldLoadMore(threshold: Int): Boolean {
    val totalItemsCount = layoutInfo.totalItemsCount
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

    // With 40 items and threshold 5, a last visible index of 35 or more returns true; an empty
    // list never does.
    return totalItemsCount > 0 && lastVisibleItem >= totalItemsCount - threshold
}
