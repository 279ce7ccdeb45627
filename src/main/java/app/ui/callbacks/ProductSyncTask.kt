/*
 * Pulls product data through a ProductSyncManager: the suspending form runs the pull and reports
 * to a SyncCallback, and the other returns a lambda that runs it only when invoked. In that lambda
 * the SalesTotalsUpdater is cast to a three-argument function; at runtime the cast checks only
 * that it takes three arguments, not their types, which is why the unchecked-cast warning is
 * suppressed.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager

suspend fun ProductSyncTask(
    manager: ProductSyncManager?,
    firstMap: SnapshotStateMap<Any?, Any?>, 
    secondMap: SnapshotStateMap<Any?, Any?>, 
    thirdMap: SnapshotStateMap<Any?, Any?>, 
    loading: MutableState<Boolean>, 
    error: MutableState<String?>
) {
    // Without a manager nothing runs and no state changes.
    val productSync = manager ?: return
    productSync.syncFromRemote(
        SyncCallback(
                firstMap,
                secondMap,
                thirdMap,
                loading,
                error,
                0
        )
    )
}

/**
 * The login sync's form of the task (LoginSyncRunner): the same pull, each report counted into the
 * login's overall progress (SalesTotalsUpdater, LoginSyncRunner.updateProgress).
 */
@Suppress("UNCHECKED_CAST")
fun ProductSyncTask(
    manager: ProductSyncManager,
    progressMap: SnapshotStateMap<String, Int>,
    totalsMap: SnapshotStateMap<String, Pair<Int, Int>>,
    totals: SnapshotStateMap<String, Int>,
    progressState: MutableState<Int>,
    statusState: MutableState<String>
): suspend () -> Unit = {
    manager.syncFromRemote(SalesTotalsUpdater(totals, progressMap, totalsMap, progressState, statusState, 0) as (Int, Int, String) -> Unit)
}
