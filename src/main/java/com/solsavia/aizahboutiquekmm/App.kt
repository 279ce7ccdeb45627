package com.solsavia.aizahboutiquekmm

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.device.AuthRepository
import app.navigation.ConfigSyncAction
import com.russhwolf.settings.SharedPreferencesSettings
import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.ConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import com.solsavia.aizahboutiquekmm.presentation.auth.AuthNavGraph
import com.solsavia.aizahboutiquekmm.presentation.screens.ForceUpdateScreen
import com.solsavia.aizahboutiquekmm.ui.theme.AizahBoutiqueTheme
import com.solsavia.aizahboutiquekmm.ui.theme.rememberThemeManager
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
        ChannelFactory.settings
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
        LaunchedEffect(Unit) {
            ConfigSyncAction(
                appConfigRepository, authRepository, configRepository,
                appConfigState, forceUpdateState, configSyncedState
            )()
        }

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
        }
    }
}
