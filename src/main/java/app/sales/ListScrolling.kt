package app.sales

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the list to the item at [index] (LazyListState.scrollToItem), under the app's name. */
suspend fun LazyListState.scrollToIndex(index: Int) = scrollToItem(index)
