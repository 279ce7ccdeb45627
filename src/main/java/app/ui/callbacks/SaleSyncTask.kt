/*
 * Pulls sale data through a SaleSyncManager in one of two ways: now, inside the caller's
 * coroutine, with progress going to a SyncCallback, or later, through the returned lambda, with
 * progress going to a SalesTotalsUpdater. The lambda's body holds the whole call, so creating it
 * starts nothing, and invoking it twice runs two pulls.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager

suspend fun SaleSyncTask(
    manager: SaleSyncManager?,
    firstMap: SnapshotStateMap<Any?, Any?>, 
    secondMap: SnapshotStateMap<Any?, Any?>, 
    thirdMap: SnapshotStateMap<Any?, Any?>, 
    loading: MutableState<Boolean>, 
    error: MutableState<String?>
) {
    // Without a manager the function returns before any callback is built or any state is set.
    val saleSync = manager ?: return
    saleSync.syncFromRemote(
    SyncCallback(
            firstMap,
            secondMap,
            thirdMap,
            loading,
            error,
            2
        )
    )
}

/**
 * The login sync's form of the task (LoginSyncRunner): the same pull, each report counted into the
 * login's overall progress (SalesTotalsUpdater, LoginSyncRunner.updateProgress).
 */
@Suppress("UNCHECKED_CAST")
fun SaleSyncTask(
    manager: SaleSyncManager,
    progressMap: SnapshotStateMap<String, Int>,
    totalsMap: SnapshotStateMap<String, Pair<Int, Int>>,
    totals: SnapshotStateMap<String, Int>,
    progressState: MutableState<Int>,
    statusState: MutableState<String>
): suspend () -> Unit = {
    manager.syncFromRemote(SalesTotalsUpdater(totals, progressMap, totalsMap, progressState, statusState, 2) as (Int, Int, String) -> Unit)
}
