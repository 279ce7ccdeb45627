/*
 * When run, reads tokenState as a String and passes it with SyncCallback(0) to
 * userSyncManager.syncFromRemote.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import kotlinx.coroutines.CoroutineScope

class UserSyncLambda(
    private val userSyncManager: UserSyncManager,
    private val tokenState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast fails if tokenState is null or not a String at that moment.
        userSyncManager.syncFromRemote(tokenState.value as String, SyncCallback(0))
    }
}
