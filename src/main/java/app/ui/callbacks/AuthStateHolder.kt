package app.ui.callbacks

import app.device.AppConfigHolder
import com.solsavia.aizahboutiquekmm.data.auth.PlatformFirebaseAuth
import com.solsavia.aizahboutiquekmm.data.repository.RemoteUserStatus
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Auth state of the sign-in gate (AuthNavGraph): which screen the signed-in Google account gets
 * (registration, signed out, logged in, error), the account waiting to register, and the loading
 * flag while the first sync runs.
 */
class AuthStateHolder(
    val repository: UserRepository,
    /** Starts at EmptyHolder, for which the auth graph shows the splash. */
    val flow: MutableStateFlow<AuthState> = MutableStateFlow(EmptyHolder.INSTANCE),
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
) {
    /** The holder over the state and loading flag of [viewModel], the first commit's Java form of it. */
    @Suppress("UNCHECKED_CAST")
    constructor(viewModel: ScreenViewModel) : this(
        viewModel.repository,
        viewModel.profileState as MutableStateFlow<AuthState>,
        viewModel.flagState as MutableStateFlow<Boolean>
    )

    val stateFlow: MutableStateFlow<AuthState> get() = flow
    val authState: StateFlow<AuthState> = flow.asStateFlow()

    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    /** The Google account shown on the registration screen, until it is registered. */
    var pendingProfile: GoogleAccountProfile? = null

    /** Account id and registration flag of the last interactive sign-in handled. */
    var lastRegistrationKey: String? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun setFlag(flag: Boolean) {
        loading.value = flag
    }

    fun setLoading(isLoading: Boolean) = setFlag(isLoading)

    /**
     * Decides the screen for the signed-in Firebase account: a registered user logs in, an unknown
     * one registers (or is signed out while new registrations are stopped). Returns the message to
     * show when the account can't go on (incomplete or suspended account, failed lookup), else null.
     */
    suspend fun startSession(repository: UserRepository, firebaseAuth: PlatformFirebaseAuth): String? {
        val uid = firebaseAuth.getCurrentUserId()?.trim() ?: ""
        val email = firebaseAuth.getCurrentUserEmail()?.trim()?.lowercase() ?: ""
        if (uid.isBlank() || email.isBlank()) {
            return "Google account details are incomplete. Please sign in again."
        }
        if (repository.checkLoggedInUserStatus(email) is RemoteUserStatus.Deleted) {
            return "This account ($email) has been suspended. Please contact admin."
        }
        val displayName = firebaseAuth.getCurrentUserDisplayName()?.trim()?.takeIf { it.isNotBlank() }
            ?: email.substringBefore('@').replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        val draft = GoogleAccountProfile(
            uid = uid,
            username = email,
            email = email,
            displayName = displayName,
            profileImageUrl = firebaseAuth.getCurrentUserPhotoUrl()
        )
        googleSignInAction(draft, this, AppConfigHolder.getConfig().stopNewRegistration)
        return (flow.value as? AuthError)?.message
    }

    /** Registers the shop and user for the pending Google account (shop name, address, mobile). */
    fun register(shopName: String, shopAddress: String, mobileNumber: String) {
        val profile = pendingProfile ?: return
        scope.launch {
            shopRegistrationAction(shopName, shopAddress, mobileNumber, this@AuthStateHolder, profile)
        }
    }
}
