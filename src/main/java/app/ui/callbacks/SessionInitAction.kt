/*
 * Starts a logged-in session and then starts background sync. When invoked, it looks up the
 * session user by username, falling back to the given user, and registers that user with
 * SessionManager. It then sets the callback's flag and passes every sync manager, along with the
 * shared loading, error and snapshot state, to a LoginSyncRunner launched in the supplied scope.
 * The function returns as soon as the runner is launched, not when sync finishes.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionInitAction(
    private val userRepository: UserRepository,
    private val user: User,
    private val sessionCallback: ScreenViewModel,
    private val scope: CoroutineScope,
    private val onReady: (Any?, Any?) -> Any?,
    private val productSyncManager: ProductSyncManager,
    private val snapshotMap: SnapshotStateMap<String, Int>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val movementSyncManager: MovementSyncManager,
    private val customerSyncManager: CustomerSyncManager,
    private val saleSyncManager: SaleSyncManager,
    private val refundSyncManager: RefundSyncManager,
    private val userSyncManager: UserSyncManager,
    private val leadSyncManager: LeadSyncManager
) {
    suspend operator fun invoke() {
        // If the lookup yields null, the passed-in user is used as is, so a missing record never
        // stops login.
        val sessionUser = userRepository.resolveSessionUser(user.username) ?: user
        // Login happens before the runner is launched, so the sync started below runs with the
        // session already set.
        SessionManager.login(sessionUser)
        println("✅ AuthNavGraph session initialized: userId=${sessionUser.firestoreId}, shopFirestoreId=${sessionUser.shopFirestoreId}")
        sessionCallback.setFlag(true)
        // The runner gets both the original user and the resolved sessionUser, which differ when
        // the repository returned a stored record.
        val authError = LoginSyncRunner(
            callback = sessionCallback,
            onReady = onReady,
            user = user,
            productSyncManager = productSyncManager,
            snapshotMap = snapshotMap,
            loadingState = loadingState,
            errorState = errorState,
            movementSyncManager = movementSyncManager,
            customerSyncManager = customerSyncManager,
            saleSyncManager = saleSyncManager,
            refundSyncManager = refundSyncManager,
            userSyncManager = userSyncManager,
            sessionUser = sessionUser,
            leadSyncManager = leadSyncManager
        )
        // The runner is launched, not awaited, so invoke returns while sync keeps running, and
        // cancelling scope stops it.
        scope.launch(block = authError)
    }
}
