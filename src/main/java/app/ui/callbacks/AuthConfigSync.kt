package app.ui.callbacks

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.device.AppConfigHolder
import app.device.AuthRepository
import com.solsavia.aizahboutiquekmm.data.auth.PlatformFirebaseAuth
import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.ConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.RemoteUserStatus
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles a pending auth mode while authentication is in progress: refreshes the
 * registration config, validates the signed-in Firebase account, checks the remote
 * user status and then either loads the existing user or starts the profile sync.
 * Incomplete, unregistered and suspended accounts are signed out.
 */
class AuthConfigSync(
    private val connectivity: AuthRepository,
    private val configRepository: ConfigRepository,
    private val appConfigRepository: AppConfigRepository,
    private val firebaseAuth: PlatformFirebaseAuth,
    private val scope: CoroutineScope,
    private val userRepository: UserRepository,
    private val authStateHolder: AuthStateHolder,
    private val authModeState: MutableState<AuthMode?>,
    private val isAuthInProgress: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val errorMessage: MutableState<String?>
) {

    /**
     * Runs the matching branch for the current auth mode. Does nothing unless an
     * auth mode is pending and authentication is in progress.
     */
    suspend fun sync() {
        val currentAuthMode = authModeState.value

        // Each branch below that finishes the flow clears the mode, so a repeated call returns
        // here.
        if (currentAuthMode == null || !isAuthInProgress.value) return

        // --- Determine registration status FIRST (to gate correctly) ---
        var loadedConfig = AppConfigHolder.config
        // Only interactive sign-in reloads the config. A session check keeps the holder's current
        // config, and its branch never reads stopNewRegistration.
        if (currentAuthMode == AuthMode.InteractiveSignIn && connectivity.isOnline()) {
            // Interactive sign-in while online: fetch the latest config from Firestore
            // so the registration gate uses the current stopNewRegistration value.
            try {
                loadedConfig = configRepository.getAppConfig()
                // Remote fetch updates the local DB cache
                appConfigRepository.saveConfig(loadedConfig)
                // Update global holder
                AppConfigHolder.config = loadedConfig
                println("[AuthConfigSync] ✅ Using latest Firestore config for registration gate")
            } catch (e: Exception) {
                // Firestore failed — fall back to whatever is already in local DB
                loadedConfig = appConfigRepository.appConfig.value
                AppConfigHolder.config = loadedConfig
                println("[AuthConfigSync] ⚠️ Firestore config refresh failed: ${e.message}. Falling back to local DB config")
            }
        } else if (currentAuthMode == AuthMode.InteractiveSignIn) {
            // Interactive sign-in but OFFLINE: use local DB config (may be behind Firestore)
            loadedConfig = appConfigRepository.appConfig.value
            AppConfigHolder.config = loadedConfig
            println("[AuthConfigSync] 📴 Offline: using local DB config for registration gate")
        }

        // Missing values become empty strings so the blank check below catches them.
        val uid = firebaseAuth.getCurrentUserId()?.trim() ?: ""
        val email = firebaseAuth.getCurrentUserEmail()?.trim()?.lowercase() ?: ""
        // The email is already lowercased, so "sam@host" with no display name becomes "Sam".
        val displayName = firebaseAuth.getCurrentUserDisplayName()?.trim()?.takeIf { it.isNotBlank() }
            ?: email.substringBefore('@').replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        val photoUrl = firebaseAuth.getCurrentUserPhotoUrl()

        // --- If Google account details are incomplete, treat as not registered ---
        if (uid.isBlank() || email.isBlank()) {
            // A failing signOut is ignored so the local logout and state reset still run.
            try {
                firebaseAuth.signOut()
            } catch (e: Exception) {
            }
            SessionManager.logout()
            authModeState.value = null
            isAuthInProgress.value = false
            // Runs in its own coroutine so sync returns without waiting for the snackbar to be
            // dismissed.
            scope.launch {
                IncompleteGoogleAccountNotifier(snackbarHostState).show()
            }
            return
        }

        val user = UserProfile(
            id = uid,
            email = email,
            username = email, // We use email as username
            displayName = displayName,
            photoUrl = photoUrl
        )

        val remoteStatus = userRepository.checkLoggedInUserStatus(email)
        // A deleted remote user is reported as suspended through errorMessage rather than a
        // snackbar.
        if (remoteStatus is RemoteUserStatus.Deleted) {
            try {
                firebaseAuth.signOut()
            } catch (e: Exception) {
            }
            SessionManager.logout()
            authModeState.value = null
            isAuthInProgress.value = false
            errorMessage.value = "This account (${user.email}) has been suspended. Please contact admin."
            return
        }

        when (currentAuthMode) {
            AuthMode.SessionCheck, AuthMode.RestoredSession -> {
                // --- Session check: only proceed if user already exists in DB ---
                val existingUser = userRepository.getUserByUsernameWithRemote(user.email ?: "")
                if (existingUser != null) {
                    // User already registered — proceed to app
                    authStateHolder.pendingProfile = null
                    authStateHolder.stateFlow.value = LoggedIn(existingUser)
                    authModeState.value = null
                } else {
                    // User not registered — sign out and prompt to use a registered account
                    try {
                        firebaseAuth.signOut()
                    } catch (e: Exception) {
                    }
                    SessionManager.logout()
                    isAuthInProgress.value = false
                    scope.launch {
                        SignInPromptNotifier(snackbarHostState).show()
                    }
                    authModeState.value = null
                }
            }

            AuthMode.InteractiveSignIn -> {
                // --- Interactive sign-in: start the profile sync ---
                val registrationKey = "${user.id}|${loadedConfig.stopNewRegistration}"
                val currentStatus = authStateHolder.stateFlow.value

                // Skips only when the key matches and the state is already settled. A LoadingState
                // with the same key falls through and restarts the sync.
                if (authStateHolder.lastRegistrationKey == registrationKey &&
                    (currentStatus is RegisterScreenState || currentStatus is AuthError || currentStatus is LoggedIn)
                ) {
                    // Already handled for this account and registration setting
                    authModeState.value = null
                    return
                }
                // The key is recorded before the task starts, so a repeat call after it settles is
                // skipped.
                authStateHolder.lastRegistrationKey = registrationKey

                authStateHolder.stateFlow.value = EmptyHolder.INSTANCE
                val draft = GoogleAccountProfile(
                    uid = user.id, username = user.username, email = user.email ?: "",
                    displayName = user.displayName, profileImageUrl = user.photoUrl
                )
                // This is a new scope rather than a child of scope, so cancelling scope does not
                // stop the task. sync returns before the task finishes.
                CoroutineScope(Dispatchers.Main).launch { googleSignInAction(draft, authStateHolder, loadedConfig.stopNewRegistration) }
                authModeState.value = null
            }
        }
    }

}
