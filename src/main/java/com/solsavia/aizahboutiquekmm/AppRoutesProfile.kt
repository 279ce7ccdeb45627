/*
 * Draws the user profile and the legal documents. The profile route reads the user from userState,
 * follows the stored shop row and loads the subscription. Its save callback writes through
 * UserRepository and, on success, puts the re-read user and the new shop name into the shared
 * states, so other routes reading those states pick up the change. Logout calls routeHandler, and
 * when that handler is an AuthActionHandler, its progress and status states drive the logout
 * indicator. The legal route chooses between two documents of the app config, keyed by the docType
 * argument.
 */
@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.device.AppConfigHolder
import app.navigation.AuthActionHandler
import app.navigation.NavigateAction2
import app.navigation.NavigationAction
import app.navigation.subscriptionLoader
import app.preferences.AppPreferences
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.domain.model.Subscription
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.auth.LegalDocumentScreen
import com.solsavia.aizahboutiquekmm.presentation.auth.SplashScreen
import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreen
import org.koin.compose.koinInject

/**
 * "/userProfile": the profile of the user in [userState], whose saved changes go to [currentUserState]
 * and [shopNameState]; [routeHandler] (the sign-out handler) logs out.
 */
@Composable
fun userProfileRoute(
    userRepository: UserRepository,
    userState: MutableState<Any?>,
    appPreferences: AppPreferences,
    routeHandler: (Any?, Any?, Any?, Any?) -> Any?,
    navController: NavHostController,
    currentUserState: MutableState<Any?>,
    shopNameState: MutableState<Any?>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
): Any {
    // Until a user is loaded, the route shows SplashScreen and returns its result instead of the
    // profile.
    val user = userState.value as User? ?: return SplashScreen()
    // The shop row comes with the user pull, after the bootstrap looked for it: follow the stored row.
    val shop = remember(user.shopFirestoreId) {
        // Keyed on the shop id, so a new flow is built only when the id changes; a null id is
        // passed as an empty string. collectAsState starts at null, so the shop fields fall back
        // until the first row arrives.
        userRepository.getShopByFirestoreIdFlow(user.shopFirestoreId.orEmpty())
    }.collectAsState(null).value
    // Filled in by subscriptionLoader; it stays null until that loader sets it.
    val subscriptionState = remember { mutableStateOf<Subscription?>(null) }
    // The loader wants MutableState<User?>, and this cast holds only while the shared state
    // carries a User or null.
    @Suppress("UNCHECKED_CAST")
    subscriptionLoader(koinInject(), currentUserState as MutableState<User?>, subscriptionState)
    // The sign-out's progress and status, as the handler shows them.
    val signOut = routeHandler as? AuthActionHandler
    // The shop name comes from the stored row first, then from shopNameState, and is "" when
    // neither has one.
    UserProfileScreen(
        user = user,
        subscription = subscriptionState.value,
        shopName = shop?.name ?: shopNameState.value as String? ?: "",
        shopAddress = shop?.address.orEmpty(),
        onSaveProfile = { displayName, shopName, shopAddress, phone ->
            userRepository.updateProfileAndShop(
                user.id, displayName, phone, user.shopFirestoreId, shopName, shopAddress, phone
            ).also { saved ->
                if (saved) {
                    // Only after a save that reports true: the user is re-read by username so the
                    // shared state holds the stored row, while the shop name is taken straight
                    // from the input. A failed save leaves both states as they were.
                    currentUserState.value = userRepository.getUserByUsername(user.username)
                    shopNameState.value = shopName
                }
            }
        },
        onOpenLegalDocument = { docType -> navController.navigate("/legal_document/$docType") },
        navController = navController,
        onLogout = { routeHandler(null, null, null, null) },
        isLoggingOut = signOut?.`$sessionState`?.value == true,
        logoutStatus = signOut?.`$errorState`?.value as String? ?: "",
        stats = { profileStatsRow(navController) },
        onBackup = NavigationAction(navController, 8), onExport = NavigateAction2(navController, 24),
        onScheduleBackup = NavigateAction2(navController, 23),
        onCloudBackup = { navController.navigate("/cloud_backup") }
    )
    return Unit
}

/** "/legal_document/{docType}": the privacy policy ("privacy_policy") or the terms, from the remote config. */
@Composable
fun routeScreen13(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // Collecting the config flow makes the document redraw whenever the config changes.
    val config = AppConfigHolder.configFlow.collectAsState().value
    // Any other docType, including a missing one, shows the terms.
    val isPrivacy = entry.arguments?.getString("docType") == "privacy_policy"
    LegalDocumentScreen(
        if (isPrivacy) config.privacyPolicyTitle else config.termsTitle,
        if (isPrivacy) config.privacyPolicyContentMarkdown else config.termsContentMarkdown,
        if (isPrivacy) config.privacyPolicyVersion else config.termsVersion,
        if (isPrivacy) config.privacyPolicyEffectiveDate else config.termsEffectiveDate
    ) { navController.popBackStack() }
    return Unit
}
