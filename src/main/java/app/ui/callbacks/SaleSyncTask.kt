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
    // With a null manager this returns and touches no state.
    val saleSync = manager ?: return
    // SyncCallback gets tag 2, different from the other sync tasks.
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
