/*
 * Pulls data for one user through a UserSyncManager, passing that user's username ahead of the
 * progress reporter. The suspending form runs the pull at once with a SyncCallback; the other
 * returns a lambda that runs it on invocation with a SalesTotalsUpdater, capturing the given User
 * so the username is read only when the lambda runs.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.User

suspend fun UserSyncTask(
    manager: UserSyncManager?,
    user: User,
    firstMap: SnapshotStateMap<Any?, Any?>, 
    secondMap: SnapshotStateMap<Any?, Any?>, 
    thirdMap: SnapshotStateMap<Any?, Any?>, 
    loading: MutableState<Boolean>, 
    error: MutableState<String?>
) {
    // A null manager returns before the username is read or any state is set.
    val userSync = manager ?: return
    userSync.syncFromRemote(
        user.username,
    SyncCallback(
            firstMap,
            secondMap,
            thirdMap,
            loading,
            error,
            3
        )
    )
}

/**
 * The login sync's form of the task (LoginSyncRunner): the same pull for [user], each report
 * counted into the login's overall progress (SalesTotalsUpdater, LoginSyncRunner.updateProgress).
 */
@Suppress("UNCHECKED_CAST")
fun UserSyncTask(
    manager: UserSyncManager,
    user: User,
    progressMap: SnapshotStateMap<String, Int>,
    totalsMap: SnapshotStateMap<String, Pair<Int, Int>>,
    totals: SnapshotStateMap<String, Int>,
    progressState: MutableState<Int>,
    statusState: MutableState<String>
): suspend () -> Unit = {
    manager.syncFromRemote(user.username, SalesTotalsUpdater(totals, progressMap, totalsMap, progressState, statusState, 3) as (Int, Int, String) -> Unit)
}
