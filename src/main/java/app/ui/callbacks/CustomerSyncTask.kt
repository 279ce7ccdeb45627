/*
 * Pulls customer data through a CustomerSyncManager in two forms: a suspending call that runs the
 * pull at once and reports to a SyncCallback over the given maps and loading and error states, and
 * a factory whose lambda runs the pull only when invoked, building a fresh SalesTotalsUpdater on
 * each run.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager

suspend fun CustomerSyncTask(
    manager: CustomerSyncManager?,
    firstMap: SnapshotStateMap<Any?, Any?>, 
    secondMap: SnapshotStateMap<Any?, Any?>, 
    thirdMap: SnapshotStateMap<Any?, Any?>, 
    loading: MutableState<Boolean>, 
    error: MutableState<String?>
) {
    // A null manager ends the call at once, and no map, loading or error state is touched.
    val customerSync = manager ?: return
    customerSync.syncFromRemote(
    SyncCallback(
            firstMap,
            secondMap,
            thirdMap,
            loading,
            error,
            1
        )
    )
}

/**
 * The login sync's form of the task (LoginSyncRunner): the same pull, each report counted into the
 * login's overall progress (SalesTotalsUpdater, LoginSyncRunner.updateProgress).
 */
@Suppress("UNCHECKED_CAST")
fun CustomerSyncTask(
    manager: CustomerSyncManager,
    progressMap: SnapshotStateMap<String, Int>,
    totalsMap: SnapshotStateMap<String, Pair<Int, Int>>,
    totals: SnapshotStateMap<String, Int>,
    progressState: MutableState<Int>,
    statusState: MutableState<String>
): suspend () -> Unit = {
    manager.syncFromRemote(SalesTotalsUpdater(totals, progressMap, totalsMap, progressState, statusState, 1) as (Int, Int, String) -> Unit)
}
