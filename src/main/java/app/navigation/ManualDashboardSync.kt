/*
 * Runs every data sync at once when the dashboard asks for a manual refresh. isSyncing is held
 * true for the whole run. refreshCounter goes up only if all the syncs succeed. The object is
 * itself a suspend block, and invoke just calls run. Six sync runners always start; a seventh, for
 * the user, starts only when an email or username is known. The first failure cancels the rest, is
 * logged, and is then swallowed.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * refreshCounter rises by one for each fully successful run; that is the only success signal run
 * gives.
 */
class ManualDashboardSync(
    private val isSyncing: MutableState<Boolean>,
    private val email: MutableState<String?>,
    private val currentUser: MutableState<User?>,
    private val productSyncManager: ProductSyncManager,
    private val movementSyncManager: MovementSyncManager,
    private val customerSyncManager: CustomerSyncManager,
    private val saleSyncManager: SaleSyncManager,
    private val refundSyncManager: RefundSyncManager,
    private val leadSyncManager: LeadSyncManager,
    private val userSyncManager: UserSyncManager,
    private val refreshCounter: MutableState<Long>,
) : suspend (CoroutineScope) -> Unit {
    /** The form SyncActionLambda launches, with its (unused) continuation last. */
    constructor(
        isSyncing: MutableState<Boolean>, email: MutableState<String?>, currentUser: MutableState<User?>,
        productSyncManager: ProductSyncManager, movementSyncManager: MovementSyncManager,
        customerSyncManager: CustomerSyncManager, saleSyncManager: SaleSyncManager, refundSyncManager: RefundSyncManager,
        leadSyncManager: LeadSyncManager, userSyncManager: UserSyncManager, refreshCounter: MutableState<Long>,
        continuation: Continuation<*>?,
    ) : this(
        isSyncing, email, currentUser, productSyncManager, movementSyncManager, customerSyncManager, saleSyncManager,
        refundSyncManager, leadSyncManager, userSyncManager, refreshCounter
    )

    /**
     * Lets the object be passed anywhere a suspend (CoroutineScope) -> Unit block is expected.
     */
    override suspend fun invoke(p1: CoroutineScope) = run(p1)

    suspend fun run(scope: CoroutineScope) {
        // Set before the try, so the finally below clears it on every exit path.
        isSyncing.value = true
        try {
            // Uses the email state first and falls back to the current user's username. If neither
            // is set it uses an empty string, which the blank check below treats as having no
            // email.
            val currentEmail = email.value ?: currentUser.value?.username ?: ""

            // coroutineScope does not return until every child finishes. If one async throws, its
            // siblings are cancelled and the exception reaches the catch, which skips the counter
            // update.
            coroutineScope {
                // Mutable so that the user sync can be added later. Each runner gets its own
                // async, so all of them run at the same time.
                val deferredSyncs = kotlin.collections.mutableListOf(
                    async { ProductSyncRunner(productSyncManager).run() },
                    async { MovementSyncRunner(movementSyncManager).run() },
                    async { CustomerSyncRunner(customerSyncManager).run() },
                    async { SaleSyncRunner(saleSyncManager).run() },
                    async { RefundSyncRunner(refundSyncManager).run() },
                    async { LeadSyncRunner(leadSyncManager).run() }
                )

                // isBlank also rejects whitespace-only values such as "  ", so those skip the user
                // sync too.
                if (!currentEmail.isBlank()) {
                    deferredSyncs.add(async { UserSyncRunner(userSyncManager, currentEmail).run() })
                }

                // Rethrows the first failure among the deferred syncs.
                deferredSyncs.awaitAll()
            }

            // Reached only when every started sync finished without an exception.
            refreshCounter.value++
        } catch (e: Exception) {
            // The exception is printed and then dropped, so callers see normal completion and have
            // no error to handle.
            println("Manual dashboard sync failed: ${e.message}")
        } finally {
            // Runs after success, failure or cancellation alike, so the syncing indicator cannot
            // be left on.
            isSyncing.value = false
        }
    }
}
