package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.russhwolf.settings.SharedPreferencesSettings
import com.solsavia.aizahboutiquekmm.data.auth.PlatformFirebaseAuth
import com.solsavia.aizahboutiquekmm.data.repository.ActivityLogRepository
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block that clears all local data, signs the user out, resets the session and then
 * navigates to [route].
 */
internal class SignOutAndClearDataJob(
    /** The Sale Repository. */
    private val saleRepository: SaleRepository,
    /** The Refund Repository. */
    private val refundRepository: RefundRepository,
    /** The Inventory Movement Repository. */
    private val inventoryMovementRepository: InventoryMovementRepository,
    /** The Product Repository. */
    private val productRepository: ProductRepository,
    /** The Customer Repository. */
    private val customerRepository: CustomerRepository,
    /** The Lead Repository. */
    private val leadRepository: LeadRepository,
    /** The Activity Log Repository. */
    private val activityLogRepository: ActivityLogRepository,
    /** The User Repository. */
    private val userRepository: UserRepository,
    /** The Firebase Auth. */
    private val firebaseAuth: PlatformFirebaseAuth,
    /** The Settings. */
    private val settings: SharedPreferencesSettings,
    /** Invoked after the session is reset, before navigating. */
    private val onComplete: (() -> Unit)?,
    /** The Nav Controller. */
    private val navController: NavController?,
    /** The Route. */
    private val route: String?,
    /** The Loading State. */
    private val loadingState: MutableState<Boolean>,
    /** The Status State. */
    private val statusState: MutableState<String>,
    /** The User State. */
    private val userState: MutableState<Any?>,
    /** The Logged In State. */
    private val loggedInState: MutableState<Boolean>,
    /** Route to pop up to when navigating to [route]. */
    private val popUpRoute: String?,
) : suspend (CoroutineScope) -> Unit {
    /** Exceptions while clearing are ignored; other throwables are rethrown once the session is reset. */
    override suspend fun invoke(scope: CoroutineScope) {
        // Holds a throwable that is not an Exception, so logout still completes before it is
        // rethrown at the end.
        var pendingError: Throwable? = null
        loadingState.value = true
        try {
            statusState.value = "Clearing sales…"
            // Deletions run in this order. If one throws an Exception, the remaining deletions are
            // skipped, so later tables can keep their data.
            saleRepository.deleteAllSales()
            statusState.value = "Clearing refunds…"
            refundRepository.deleteAllRefunds()
            statusState.value = "Clearing inventory movements…"
            inventoryMovementRepository.deleteAllMovements()
            statusState.value = "Clearing products…"
            productRepository.deleteAllProducts()
            statusState.value = "Clearing customers…"
            customerRepository.deleteAllCustomers()
            statusState.value = "Clearing leads…"
            leadRepository.deleteAllLeads()
            statusState.value = "Clearing activity logs…"
            activityLogRepository.deleteAllActivities()
            statusState.value = "Clearing users…"
            userRepository.deleteAllUsers()
            statusState.value = "Clearing shops"
            userRepository.deleteAllShops()
            statusState.value = "Finishing…"
        } catch (e: Exception) {
            // Clearing stops at the failed step; sign-out and session reset still run.
        } catch (e: Throwable) {
            pendingError = e
        }
        try {
            statusState.value = "Signing out from Google…"
            firebaseAuth.signOut()
        } catch (e: Exception) {
            // A failed remote sign-out does not block the local logout.
        }
        // The local session is reset whether or not clearing or remote sign-out succeeded.
        SessionManager.logout()
        userState.value = null
        settings.remove("loggedInUsername")
        loggedInState.value = false
        // Loading ends before onComplete and navigation run, so both observe the final logged-out
        // state.
        loadingState.value = false
        onComplete?.invoke()
        // Navigates only when both controller and route are non-null. A null popUpRoute returns
        // from the options block, so the route is pushed without popping anything.
        navController?.let { n -> route?.let { r -> n.navigate(r) { popUpTo(popUpRoute ?: return@navigate) { inclusive = true } } } }
        // Rethrown last, after state reset and navigation, so such an error cannot leave loading
        // stuck at true.
        pendingError?.let { throw it }
    }
}
