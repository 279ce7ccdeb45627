package app.sales

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import scrolling.ListScrollState

class NonEmptyListCoroutine(
    val list: SnapshotStateList<*>,
    val handler: ListScrollState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skipped on an empty list, where index 0 has no item.
        if (!list.isEmpty()) {
            handler.scrollToIndex(0)
        }
    }
}
