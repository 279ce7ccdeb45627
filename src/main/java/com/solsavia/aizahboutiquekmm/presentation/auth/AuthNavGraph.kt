/*
 * Chooses which authentication screen to show and drives the sign-in session. A one-off Firebase
 * check shows a splash first. With no Firebase user, the Google sign-in screen is shown. Once a
 * user exists, the auth repository is initialized and a session is started through
 * AuthStateHolder, whose state then picks the register form, the heavy-traffic screen, the sync
 * progress view or an error snackbar. Remembered flags (isFirebaseAuthed, firebaseUserId,
 * authErrorMessage, sessionAttempt) are shared by these stages, and clearing isFirebaseAuthed from
 * any of them sends the user back to Google sign-in.
 */
package com.solsavia.aizahboutiquekmm.presentation.auth

import app.ui.callbacks.AuthError
import app.ui.callbacks.EmptyHolder
import app.ui.callbacks.LoggedIn
import app.ui.callbacks.RegisterScreenState
import app.ui.callbacks.AuthStateHolder
import app.ui.callbacks.SignedOutState
import app.device.AppConfigHolder
import app.device.AuthRepository
import com.solsavia.aizahboutiquekmm.data.auth.PlatformFirebaseAuth
import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.ConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SyncResult
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.screens.HeavyTrafficScreen
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

@Composable
fun AuthNavGraph(
    repository: UserRepository,
    onLoginSuccess: suspend (User) -> Unit,
    productManager: ProductSyncManager? = null,
    movementManager: MovementSyncManager? = null,
    customerManager: CustomerSyncManager? = null,
    saleManager: SaleSyncManager? = null,
    refundManager: RefundSyncManager? = null,
    userManager: UserSyncManager? = null,
    leadManager: LeadSyncManager? = null
) {
    // Created once with no remember key, so a different repository passed on a later recomposition
    // is not picked up by the holder; the same repository is also handed to startSession below.
    val authViewModel = remember { AuthStateHolder(repository) }
    // This single instance is shared by the session key, repository initialization, startSession
    // and each sign-out below.
    val firebaseAuth = remember { PlatformFirebaseAuth() }

    val configRepository = koinInject<ConfigRepository>()
    val appConfigRepository = koinInject<AppConfigRepository>()
    val authRepository = koinInject<AuthRepository>()

    val authState by authViewModel.authState.collectAsState()
    val config by AppConfigHolder.configFlow.collectAsState()

    val loadingState by authViewModel.isLoading.collectAsState()

    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // Sync state
    var syncIndex by remember { mutableStateOf(0) }
    var syncStatus by remember { mutableStateOf("Syncing records from server...") }
    // Filled by the LoggedIn branch; a manager passed as null still writes its table key, with a
    // null result.
    val syncResults = remember { mutableStateMapOf<String, SyncResult?>() }
    // The order matches the sync steps, so syncIndex counts finished tables: Products done gives
    // 1, Customers done gives 2, and 6 means all six are finished. Movements are synced but have
    // no entry here and no index step.
    val allTables = listOf("Products", "Customers", "Sales", "Refunds", "Users", "Leads")

    // Set once the initial Firebase auth check has finished
    var isAuthCheckComplete by remember { mutableStateOf(false) }

    var isFirebaseAuthed by remember { mutableStateOf(false) }

    var firebaseUserId by remember { mutableStateOf<String?>(null) }

    var authErrorMessage by remember { mutableStateOf<String?>(null) }

    // Only the heavy-traffic retry bumps this; as an effect key it forces a new session attempt
    // even when the signed-in identity has not changed.
    var sessionAttempt by remember { mutableStateOf(0) }

    // Check Firebase auth state on first composition
    LaunchedEffect(Unit) {
        val userId = PlatformFirebaseAuth().getCurrentUserId()
        isFirebaseAuthed = userId != null
        firebaseUserId = userId
        isAuthCheckComplete = true
    }

    // These early returns keep the session effect below from starting before a Firebase user is
    // known.
    if (!isAuthCheckComplete) {
        SplashScreen()
        return
    }

    if (!isFirebaseAuthed) {
        println("⚠️ User not Firebase authenticated - showing Google Auth screen")
        // The click handler only re-reads the current Firebase user; a non-null id flips
        // isFirebaseAuthed and the next recomposition moves on to the session path. The other
        // lambdas record and clear the error text this screen shows.
        GoogleAuthScreenPlatform(
            onGoogleSignInClick = {
                println("Google Sign-In button clicked")
                authErrorMessage = null
                val userId = PlatformFirebaseAuth().getCurrentUserId()
                firebaseUserId = userId
                isFirebaseAuthed = userId != null
            },
            { message -> authErrorMessage = message },
            authErrorMessage,
            { authErrorMessage = null }
        )
        return
    }

    // Joins id, email, display name and photo URL, so a change in any of them restarts the session
    // effect; for example id uid, email mail, name n and no photo give "uid|mail|n|null".
    val syncKey = remember(isFirebaseAuthed) {
        if (isFirebaseAuthed) {
            listOf(
                firebaseAuth.getCurrentUserId(),
                firebaseAuth.getCurrentUserEmail(),
                firebaseAuth.getCurrentUserDisplayName(),
                firebaseAuth.getCurrentUserPhotoUrl()
            ).joinToString("|")
        } else {
            null
        }
    }
    // Initialize when the identity, the registration flag or the session attempt changes
    LaunchedEffect(syncKey, config.stopNewRegistration, sessionAttempt) {
        // Runs before startSession on each restart of the effect, so the session sees a repository
        // set up with the current config and Firebase instance.
        authRepository.initialize(configRepository, appConfigRepository, firebaseAuth)
        coroutineScope.launch {
            // A non-null result is an error message; null means the session started and authState
            // carries the outcome.
            val error = authViewModel.startSession(repository, firebaseAuth)
            if (error != null) {
                // Sign out and go back to the Google Auth screen
                authErrorMessage = error
                // Signing out and clearing both flags makes the next recomposition show the Google
                // sign-in screen with authErrorMessage.
                firebaseAuth.signOut()
                firebaseUserId = null
                isFirebaseAuthed = false
                // showSnackbar suspends until the snackbar is dismissed or times out, so
                // authErrorMessage is set before it.
                snackbarHostState.showSnackbar(error)
            }
        }
    }

    Scaffold(
        snackbarHost = {
            snackbarHostContent(snackbarHostState)
        }
    ) { _ ->
        when (val state = authState) {
            is EmptyHolder -> {
                SplashScreen()
            }
            is RegisterScreenState -> {
                // isLoading is fixed at false here; registration errors come back through
                // authState as a new RegisterScreenState message.
                RegisterScreen(
                    googleProfile = state.googleProfile,
                    privacyTitle = config.privacyPolicyTitle,
                    privacyBody = config.privacyPolicyContentMarkdown,
                    privacyUrl = config.privacyPolicyVersion,
                    privacyFootnote = config.privacyPolicyEffectiveDate,
                    termsTitle = config.termsTitle,
                    termsBody = config.termsContentMarkdown,
                    termsUrl = config.termsVersion,
                    termsFootnote = config.termsEffectiveDate,
                    onRegister = { name, email, contactNo ->
                        authViewModel.register(name, email, contactNo)
                    },
                    isLoading = false,
                    errorMessage = state.errorMessage
                )
            }
            SignedOutState -> {
                // Retry re-reads the Firebase user and bumps sessionAttempt; dismiss signs out in
                // a coroutine and then clears the flags, returning to Google sign-in.
                HeavyTrafficScreen(
                    onRetry = {
                        firebaseUserId = firebaseAuth.getCurrentUserId()
                        isFirebaseAuthed = firebaseUserId != null
                        sessionAttempt++
                    },
                    onDismiss = {
                        coroutineScope.launch {
                            firebaseAuth.signOut()
                            firebaseUserId = null
                            isFirebaseAuthed = false
                        }
                    }
                )
            }
            is LoggedIn -> {
                val user = state.user

                // Navigate first, then sync the tables in the background
                LaunchedEffect(user.id, user.username) {
                    // The effect is keyed on id and username, so a new LoggedIn state for the same
                    // user does not save or sync again. The user is saved before the loading flag
                    // is raised.
                    repository.saveCurrentUser(user)
                    authViewModel.setLoading(true)
                    coroutineScope.launch {
                        onLoginSuccess(user)
                        // Progress resets before the first table, so a repeat login starts
                        // counting from 0 again.
                        syncIndex = 0
                        syncStatus = "Syncing records from server..."
                        syncResults["Products"] = productManager?.sync()
                        syncIndex = 1
                        // Movements sync between products and customers, but their result is not
                        // kept and syncIndex does not change.
                        movementManager?.sync()
                        syncResults["Customers"] = customerManager?.sync()
                        syncIndex = 2
                        syncResults["Sales"] = saleManager?.sync()
                        syncIndex = 3
                        syncResults["Refunds"] = refundManager?.sync()
                        syncIndex = 4
                        syncResults["Users"] = userManager?.sync()
                        syncIndex = 5
                        syncResults["Leads"] = leadManager?.sync()
                        syncIndex = 6
                        // Loading drops only after the last table, so the sync view stays busy
                        // through all seven sync calls.
                        authViewModel.setLoading(false)
                    }
                }

                // Keeps the auth screen visible with sync progress
                GoogleAuthScreenPlatform(
                    onGoogleSignInClick = {
                        // No-op - already logged in
                    },
                    { },
                    isLoading = loadingState,
                    syncIndex = syncIndex,
                    syncStatus = syncStatus,
                    syncResults = syncResults,
                    allTables = allTables
                )
            }
            is AuthError -> {
                // Keyed on the message, so while this branch stays composed a new AuthError with
                // the same text does not show the snackbar again; the splash stays behind it.
                LaunchedEffect(state.message) {
                    snackbarHostState.showSnackbar(
                        message = state.message,
                        actionLabel = null,
                        withDismissAction = false,
                        duration = SnackbarDuration.Short
                    )
                }
                SplashScreen()
            }
        }
    }
}

/** Sets a Boolean state of the auth screens; the Java pieces set their flags through it. */
fun setStateFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    // Writing to a MutableState schedules recomposition of every composable that reads it.
    state.value = value
}

/** The auth screens' snackbar host: each snackbar as ComposableSingletons$AuthNavGraphKt.snackbarContent draws it. */
@Composable
fun snackbarHostContent(snackbarHostState: SnackbarHostState): Any = SnackbarHost(snackbarHostState, snackbar = authSnackbarLambda)
