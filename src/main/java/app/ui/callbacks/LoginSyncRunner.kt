/*
 * Runs the sync that follows a login in two phases: seven fetch tasks run concurrently, and six
 * push tasks run concurrently only after all the fetches finish. Five of the fetch tasks share
 * per-run progress maps, the caller's totals map and the Compose states, which updateProgress
 * turns into a percentage and status text. Whatever the outcome, the loading flag is cleared and
 * the user's id and username go to the completion callback. The top-level factory wraps loosely
 * typed states into a runner and returns a suspend lambda.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * user is the one reported on completion, while currentUser is handed only to the user fetch task.
 */
internal class LoginSyncRunner(
    private val loadingController: AuthStateHolder,
    private val onLoginComplete: (Long, String) -> Unit,
    private val user: User,
    private val productSyncManager: ProductSyncManager,
    private val totals: SnapshotStateMap<String, Int>,
    private val progressState: MutableState<Int>,
    private val statusState: MutableState<String>,
    private val movementSyncManager: MovementSyncManager,
    private val customerSyncManager: CustomerSyncManager,
    private val saleSyncManager: SaleSyncManager,
    private val refundSyncManager: RefundSyncManager,
    private val userSyncManager: UserSyncManager,
    private val currentUser: User,
    private val leadSyncManager: LeadSyncManager,
) {
    suspend fun run(scope: CoroutineScope) {
        // These maps are new on each run, so earlier runs' progress is never summed in. The
        // caller's totals map keeps its entries across runs.
        val progressMap = mutableStateMapOf<String, Int>()
        val totalsMap = mutableStateMapOf<String, Pair<Int, Int>>()

        try {
            // coroutineScope waits for every child. If any async fails, its siblings are cancelled
            // and the exception reaches the catch below.
            coroutineScope {
                val fetchTasks = listOf(
                    async { ProductSyncTask(productSyncManager, progressMap, totalsMap, totals, progressState, statusState)() },
                    async { MovementSyncTask(movementSyncManager)() },
                    async { CustomerSyncTask(customerSyncManager, progressMap, totalsMap, totals, progressState, statusState)() },
                    async { SaleSyncTask(saleSyncManager, progressMap, totalsMap, totals, progressState, statusState)() },
                    async { RefundSyncTask(refundSyncManager)() },
                    async { UserSyncTask(userSyncManager, currentUser, progressMap, totalsMap, totals, progressState, statusState)() },
                    async { LeadSyncTask(leadSyncManager, progressMap, totalsMap, totals, progressState, statusState)() },
                )
                // Pushes start only after every fetch has finished. A failing fetch throws here,
                // so no push runs.
                fetchTasks.awaitAll()

                val pushTasks = listOf(
                    async { ProductPushTask(productSyncManager)() },
                    async { MovementPushTask(movementSyncManager)() },
                    async { CustomerSyncAction(customerSyncManager)() },
                    async { SaleSyncAction(saleSyncManager)() },
                    async { RefundSyncAction(refundSyncManager)() },
                    async { LeadSyncAction(leadSyncManager)() },
                )
                pushTasks.awaitAll()
            }

            // A zero sum means no task recorded any synced items, so the bar is forced to 100 with
            // completion text. Otherwise the last values from updateProgress stay.
            if (progressMap.values.sum() == 0) {
                progressState.value = 100
                statusState.value = "Sync complete"
            }
        } catch (e: Exception) {
            // Errors are only printed, and progress and status keep whatever they last showed.
            println("⚠️ Sync error after login: ${e.message}")
        } finally {
            // This runs after success and failure alike, so the flag is cleared and the callback
            // fires every time.
            loadingController.setFlag(false)
            onLoginComplete.invoke(user.id, user.username)
        }
    }

    companion object {
        // Records one entity's sync progress and refreshes the overall percentage and status text.
        @JvmStatic
        fun updateProgress(
            totals: SnapshotStateMap<String, Int>,
            progressMap: SnapshotStateMap<String, Int>,
            totalsMap: SnapshotStateMap<String, Pair<Int, Int>>,
            progressState: MutableState<Int>,
            statusState: MutableState<String>,
            entity: String,
            synced: Int,
            total: Int,
        ) {
            // Only the first total reported for an entity is kept, so later calls cannot change
            // that entity's share of the denominator.
            if (!totals.containsKey(entity)) {
                totals[entity] = total
            }
            progressMap[entity] = synced
            totalsMap[entity] = synced to total

            // For example, totals {Product=200, Customer=50} and synced {Product=100, Customer=50}
            // give 150/250 = 0.6, which shows as 60. toInt truncates, so 1/3 shows 33. A zero
            // totalSum yields 0 instead of dividing.
            val totalSum = totals.values.sum()
            val syncedSum = progressMap.values.sum()
            progressState.value = if (totalSum > 0) ((syncedSum.toFloat() / totalSum) * 100).toInt() else 0
            statusState.value = "Syncing $entity ($synced/$total)"
        }
    }
}

/**
 * The login sync as the session start launches it (SessionInitAction): the runner over [callback]'s
 * loading flag, for [user] with [sessionUser] as the current user; [onReady] gets the user's id and
 * username at the end. [loadingState] and [errorState] are the states the runner reports the sync's
 * percentage and status text in (SessionInitAction holds them under those names and types).
 */
@Suppress("UNCHECKED_CAST")
internal fun LoginSyncRunner(
    callback: ScreenViewModel,
    onReady: (Any?, Any?) -> Any?,
    user: User,
    productSyncManager: ProductSyncManager,
    snapshotMap: SnapshotStateMap<String, Int>,
    loadingState: MutableState<out Any?>,
    errorState: MutableState<out Any?>,
    movementSyncManager: MovementSyncManager,
    customerSyncManager: CustomerSyncManager,
    saleSyncManager: SaleSyncManager,
    refundSyncManager: RefundSyncManager,
    userSyncManager: UserSyncManager,
    sessionUser: User,
    leadSyncManager: LeadSyncManager,
): suspend CoroutineScope.() -> Unit {
    // The states are cast unchecked to Int and String states. The lambda drops onReady's return
    // value to fit the runner's (Long, String) callback.
    val runner = LoginSyncRunner(
        AuthStateHolder(callback), { id, username -> onReady(id, username) }, user, productSyncManager, snapshotMap,
        loadingState as MutableState<Int>, errorState as MutableState<String>, movementSyncManager, customerSyncManager,
        saleSyncManager, refundSyncManager, userSyncManager, sessionUser, leadSyncManager
    )
    // Nothing runs until the returned lambda is invoked, and its receiver scope is handed to run.
    return { runner.run(this) }
}
