@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.device.AppConfigHolder
import app.device.AuthRepository
import app.navigation.AppContentLambda
import app.navigation.AuthActionHandler
import app.navigation.ConfigLoadCoroutine
import app.navigation.SessionSyncCoroutine
import app.navigation.TrialScreenCheck
import app.navigation.UserSyncCoroutine
import com.russhwolf.settings.SharedPreferencesSettings
import com.solsavia.aizahboutiquekmm.data.auth.PlatformFirebaseAuth
import com.solsavia.aizahboutiquekmm.data.repository.ActivityLogRepository
import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.ConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.auth.AuthNavGraph
import com.solsavia.aizahboutiquekmm.presentation.screens.ForceUpdateScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.TrialExpiredScreen
import com.solsavia.aizahboutiquekmm.ui.theme.AizahBoutiqueTheme
import com.solsavia.aizahboutiquekmm.ui.theme.rememberThemeManager
import kotlinx.coroutines.CoroutineScope
import network.ChannelFactory
import org.koin.compose.koinInject

/**
 * Root of the UI: the theme, the remote config load (cached config first, Firestore when online,
 * force-update gate), then the auth gate while no user is logged in on this device. The logged-in
 * user's name is kept in the "app_settings" settings under "loggedInUsername".
 */
@Composable
fun App() {
    val context = LocalContext.current
    // Set by AizahBoutiqueApp before any activity starts.
    val settings = remember {
        ChannelFactory.settings as? SharedPreferencesSettings
            ?: SharedPreferencesSettings(context.getSharedPreferences("app_settings", Context.MODE_PRIVATE))
    }
    val appPreferences = rememberThemeManager(settings)

    AizahBoutiqueTheme {
        val userRepository = koinInject<UserRepository>()
        val authRepository = koinInject<AuthRepository>()
        val appConfigRepository = koinInject<AppConfigRepository>()
        val configRepository = koinInject<ConfigRepository>()
        val productSyncManager = koinInject<ProductSyncManager>()
        val movementSyncManager = koinInject<MovementSyncManager>()
        val customerSyncManager = koinInject<CustomerSyncManager>()
        val saleSyncManager = koinInject<SaleSyncManager>()
        val refundSyncManager = koinInject<RefundSyncManager>()
        val leadSyncManager = koinInject<LeadSyncManager>()
        val userSyncManager = koinInject<UserSyncManager>()

        val appConfigState = remember { mutableStateOf(AppConfig()) }
        val forceUpdateState = remember { mutableStateOf(false) }
        val configSyncedState = remember { mutableStateOf(false) }
        val usernameState = remember { mutableStateOf(settings.getStringOrNull("loggedInUsername")) }

        // Once per app start: publish the cached config, then refresh it from Firestore when online.
        val configScope = rememberCoroutineScope()
        LaunchedEffect(Unit, block = ConfigLoadCoroutine(
            configScope, appConfigRepository, authRepository, configRepository,
            appConfigState, forceUpdateState, configSyncedState, null
        ) as suspend CoroutineScope.() -> Unit)

        if (forceUpdateState.value) {
            ForceUpdateScreen(
                currentVersion = appConfigState.value.currentVersion,
                onUpdateClick = {
                    // Opens the app link from the remote config (store page or download page).
                    val link = appConfigState.value.appLink
                    if (link.isNotBlank()) {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            )
            return@AizahBoutiqueTheme
        }

        if (usernameState.value == null) {
            AuthNavGraph(
                repository = userRepository,
                onLoginSuccess = { user ->
                    usernameState.value = user.username
                    settings.putString("loggedInUsername", user.username)
                },
                productManager = productSyncManager,
                movementManager = movementSyncManager,
                customerManager = customerSyncManager,
                saleManager = saleSyncManager,
                refundManager = refundSyncManager,
                userManager = userSyncManager,
                leadManager = leadSyncManager
            )
            return@AizahBoutiqueTheme
        }

        // Logged in: session bootstrap (remote status, session, user and shop, trial check, pulls),
        // the trial refresh and the trial check on each config change, then the trial gate.
        val navController = rememberNavController()
        val coroutineScope = rememberCoroutineScope()
        val currentUserState = remember { mutableStateOf<User?>(null) }
        val shopNameState = remember { mutableStateOf("") }
        val trialExpiredState = remember { mutableStateOf(false) }
        val logoutState = remember { mutableStateOf(false) }
        val loggingOutState = remember { mutableStateOf(false) }
        val logoutStatusState = remember { mutableStateOf("") }
        val loggedInState = remember { mutableStateOf(true) }
        // The customer picked on "customer_selection" for a lead.
        val leadCustomerState = remember { mutableStateOf<Any?>(null) }
        val saleRepository = koinInject<SaleRepository>()
        val refundRepository = koinInject<RefundRepository>()
        val movementRepository = koinInject<InventoryMovementRepository>()
        val productRepository = koinInject<ProductRepository>()
        val customerRepository = koinInject<CustomerRepository>()
        val leadRepository = koinInject<LeadRepository>()
        val activityLogRepository = koinInject<ActivityLogRepository>()
        // (navController, route, popUpTo route, onComplete): wipes the local tables, signs out and
        // drops the logged-in name, which brings the auth screens back.
        val authActionHandler = remember {
            AuthActionHandler(
                coroutineScope, saleRepository, refundRepository, movementRepository, productRepository,
                customerRepository, leadRepository, activityLogRepository, userRepository, PlatformFirebaseAuth(),
                settings, loggingOutState, logoutStatusState, usernameState, loggedInState
            )
        }
        // A logged-in name starts the bootstrap (none ends the session), and the trial refresh.
        LaunchedEffect(usernameState.value, block = SessionSyncCoroutine(
            coroutineScope, usernameState, authRepository, userRepository, authActionHandler, logoutState,
            currentUserState, shopNameState, trialExpiredState, productSyncManager, movementSyncManager,
            customerSyncManager, saleSyncManager, refundSyncManager, leadSyncManager, userSyncManager, null
        ) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(usernameState.value, block = UserSyncCoroutine(
            coroutineScope, usernameState, userSyncManager, userRepository, currentUserState, appConfigState,
            trialExpiredState, null
        ) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(currentUserState.value) { TrialScreenCheck(currentUserState, trialExpiredState).run() }

        val user = currentUserState.value
        if (trialExpiredState.value) {
            TrialExpiredScreen(
                trialDays = AppConfigHolder.configFlow.collectAsState().value.trialDays,
                onLogout = { authActionHandler(null, null, null, null) },
                isLoggingOut = loggingOutState.value,
                logoutStatus = logoutStatusState.value,
                isSubscriptionExpired = user?.subscriptionId != null
            )
            return@AizahBoutiqueTheme
        }
        val cartState = remember { mutableStateListOf<Any?>() }
        val customerState = remember { mutableStateOf<Any?>(null) }
        val customerPickState = remember { mutableStateOf<Any?>(null) }
        val customerPickSaleState = remember { mutableStateOf<Any?>(null) }
        val cipherState = remember { mutableStateOf<Any?>(noCipherMapping) }
        // The graph's stateT and stateU, which only "/sales" receives.
        val noState = remember { mutableStateOf<Any?>(null) }
        // The signed-in app (appContent: the bottom bar over the graph). The graph's states: stateB and
        // stateE hold the logged-in user, stateC the cost cipher, stateR the new sale's customer, stateS
        // the shop name, stateV/stateW the customer picked for a sale and the sale, stateX the lead's customer.
        val content = remember {
            AppContentLambda(
                authActionHandler, coroutineScope, appPreferences, currentUserState as MutableState<Any?>, cipherState,
                currentUserState as MutableState<Any?>, customerState, shopNameState as MutableState<Any?>, noState, noState,
                customerPickState, customerPickSaleState, leadCustomerState, cartState, navController, userRepository,
                customerSyncManager, leadSyncManager, movementSyncManager, productSyncManager, refundSyncManager,
                saleSyncManager, userSyncManager
            )
        }
        (content as @Composable () -> Unit)()
    }
}
