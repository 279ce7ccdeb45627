/*
 * Runs the startup sequence for a logged-in username as a suspend block. It checks the user's
 * remote status only when online, which can log out and stop early, then logs in the local session
 * and loads the user and shop name into Compose state. A trial check and a remote refresh of the
 * user follow, then seven parallel data pulls. Each step reads usernameState, so it must hold a
 * non-null username before invoke is called, or the !! reads throw. Results leave only through the
 * MutableState fields and the logout callback; nothing is returned.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import app.device.AppConfigHolder
import app.device.AuthRepository
import app.device.TrialChecker
import com.solsavia.aizahboutiquekmm.data.repository.RemoteUserStatus
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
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
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Bootstraps all session-level data:
 * user status check, session creation, shop name fetch, trial check, data syncs.
 */
class SessionBootstrapJob(
    private val connectivityChecker: AuthRepository,
    private val userRepository: UserRepository,
    private val logoutAction: (Any?, Any?, Any?, Any?) -> Any?,
    private val usernameState: MutableState<String?>,
    private val logoutState: MutableState<Boolean>,
    private val userState: MutableState<User?>,
    private val shopNameState: MutableState<String>,
    private val trialExpiredState: MutableState<Boolean>,
    private val productSyncManager: ProductSyncManager,
    private val movementSyncManager: MovementSyncManager,
    private val customerSyncManager: CustomerSyncManager,
    private val saleSyncManager: SaleSyncManager,
    private val refundSyncManager: RefundSyncManager,
    private val leadSyncManager: LeadSyncManager,
    private val userSyncManager: UserSyncManager,
    // SessionSyncCoroutine launches this as its block and passes null here, as for a suspend lambda.
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Steps 0 to 4 run one after another in the caller's coroutine; only step 5 fans out into
     * child coroutines of the given scope.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // STEP 0: Validate user still exists on Firestore (if online)
        if (connectivityChecker.isOnline()) {
            println("[UserStatusCheck] 🔄 Online: verifying user '${usernameState.value}' on Firestore…")
            // When isOnline returns false this whole check is skipped, so a NotFound or Deleted
            // status can only end the bootstrap on an online run.
            when (val status = userRepository.checkLoggedInUserStatus(usernameState.value!!)) {
                is RemoteUserStatus.NotFound -> {
                    println("[UserStatusCheck] ❌ User '${usernameState.value}' not found on Firestore – performing logout")
                    // The first three arguments are null; the fourth wraps logoutState with kind 5
                    // (kind 6 in the Deleted branch), and the return that follows skips session
                    // login, trial checks and all syncs.
                    logoutAction(
                        null, null, null,
                        StateUpdateAction(logoutState, 5)
                    )
                    return
                }
                is RemoteUserStatus.Deleted -> {
                    println("[UserStatusCheck] ❌ User '${usernameState.value}' is deleted on Firestore – performing logout")
                    logoutAction(
                        null, null, null,
                        StateUpdateAction(logoutState, 6)
                    )
                    return
                }
                is RemoteUserStatus.Active -> {
                    println("[UserStatusCheck] ✅ User '${usernameState.value}' verified active on Firestore")
                }
            }
        } else {
            println("[UserStatusCheck] 📴 Offline: skipping Firestore user existence check")
        }

        // A null session user only logs a warning; the remaining steps still run and read the user
        // from the repository below.
        userRepository.resolveSessionUser(usernameState.value!!)?.let { sessionUser ->
            SessionManager.login(sessionUser)
            println("✅ App session bootstrap: userId=${sessionUser.firestoreId}, shopFirestoreId=${sessionUser.shopFirestoreId}")
        } ?: run {
            println("⚠️ App session bootstrap failed for username=${usernameState.value}")
        }

        // Replaces userState from the local repository; when it is null, steps 3 and 4 are skipped
        // but the syncs still start.
        userState.value = userRepository.getUserByUsername(usernameState.value!!)
        // A null or blank shop id leaves shopNameState unchanged, while a present id whose shop is
        // not found sets it to an empty string.
        userState.value?.shopFirestoreId.takeIf { !it.isNullOrBlank() }?.let {fId ->
            shopNameState.value = userRepository.getShopByFirestoreId(fId)?.name ?: ""
            println("Shop name 1 ${shopNameState.value}")
        }

        // STEP 3: Check trial validity using current cached config
        userState.value?.let { user ->
            val currentConfig = AppConfigHolder.getConfig()
            println("[TrialScreenCheck] 🔍 Current cached config for trial check: $currentConfig")

            // Example: a user whose trial is still valid gets false here, yet the next check turns
            // it to true if config.isTrialVersion is false and subscriptionId is null.
            trialExpiredState.value = !TrialChecker.isTrialValid(
                user = user,
                config = currentConfig
            )

            // Additional check: If trial version is disabled, check if user has a subscription
            // If no subscription, redirect to trial screen
            if (!currentConfig.isTrialVersion && user.subscriptionId == null) {
                trialExpiredState.value = true
                println("[TrialScreenCheck] ⚠️ Trial version disabled and no subscription - showing TrialExpired screen")
            }

            println("[TrialScreenCheck] ✅ Initial trial check with cached config: isTrialExpired=${trialExpiredState.value}")
        }
        // STEP 4: Update user data from remote (after trial check)
        userState.value?.let { existingUser ->
            if (existingUser.firestoreId != null) {
                println("🔄 Updating user data from Firestore...")
                // This runs after the trial check, so a refreshed user never changes
                // trialExpiredState in this job; only userState is re-read on success, and a
                // failure keeps the earlier value.
                val success = userRepository.updateUserFromRemote(existingUser)
                if (success) {
                    userState.value = userRepository.getUserByUsername(usernameState.value!!)
                    println("✅ User data updated from Firestore")
                } else {
                    println("⚠️ Failed to update user data from Firestore")
                }
            }
        }

        // STEP 5: Sync data in parallel and wait for all syncs
        val syncJobs = listOf(
            scope.launch { productSyncManager.pullFromRemote() },
            scope.launch { movementSyncManager.pullFromRemote() },
            scope.launch { customerSyncManager.pullFromRemote() },
            scope.launch { saleSyncManager.pullFromRemote() },
            scope.launch { refundSyncManager.pullFromRemote() },
            scope.launch { leadSyncManager.pullFromRemote() },
            scope.launch { userSyncManager.pullFromRemote(usernameState.value) }
        )

        // Suspends until all seven pull jobs finish, so invoke returns only after every pull has
        // ended; the user pull is given the nullable username without a non-null check.
        syncJobs.joinAll()
    }
}
