/*
 * When run, scrolls the lazy list to its first item, but only if the snapshot list has entries. An
 * empty list leaves the scroll position unchanged.
 */
package app.sales

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

class NonEmptyListCoroutine(
    val list: SnapshotStateList<*>,
    val handler: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!list.isEmpty()) {
            handler.scrollToItem(0)
        }
    }
}
