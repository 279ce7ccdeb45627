package app.navigation

import androidx.compose.runtime.MutableState
import app.device.TrialChecker
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.domain.model.UserRole
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes current user from Firestore and re-checks trial validity.
 */
class TrialStatusRefreshJob(
    private val userSyncManager: UserSyncManager,
    private val userRepository: UserRepository,
    private val usernameState: MutableState<String?>,
    private val currentUserState: MutableState<User?>,
    private val appConfigState: MutableState<AppConfig>,
    private val trialExpiredState: MutableState<Boolean>,
    // UserSyncCoroutine launches this as its block and passes null here, as for a suspend lambda.
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    /**
     * Requires usernameState.value to be non-null, or the !! below throws.
     */
    suspend operator fun invoke() {
        // Sync current user specifically from Firestore
        println("🔄 Syncing current user from Firestore: ${usernameState.value}")
        // Syncs the user named in usernameState, but the trial check below reads the SUPER-role
        // user. These may be different users.
        userSyncManager.syncCurrentUserFromRemote(usernameState.value!!)

        // Short pause before re-reading the user
        kotlinx.coroutines.delay(500)

        // Re-check trial status after syncing current user from Firestore
        println("🔄 Re-checking trial status after syncing current user...")
        // If no SUPER user exists locally, currentUserState and trialExpiredState keep their old
        // values. Otherwise currentUserState is replaced by the SUPER user.
        userRepository.getUserByRole(UserRole.SUPER)?.let { superUser ->
            currentUserState.value = superUser
            trialExpiredState.value = !TrialChecker.isTrialValid(
                user = superUser,
                config = appConfigState.value
            )
            // Additional check: If trial version is disabled, check if user has a subscription
            // If no subscription, redirect to trial screen
            if (!appConfigState.value.isTrialVersion && superUser.subscriptionId == null) {
                // Can only force expiry to true. It never reverses an expiry found by
                // isTrialValid.
                trialExpiredState.value = true
                println("[TrialScreenCheck] ⚠️ Trial version disabled and no subscription - showing TrialExpired screen")
            }
            println("✅ Trial status updated: isTrialExpired=${trialExpiredState.value}, subscriptionId=${superUser.subscriptionId}")
        }
    }
}
