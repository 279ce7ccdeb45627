/*
 * Frames the signed-in app: appContent puts a bottom bar that follows the current route over a
 * Scaffold, and mainContent hosts the NavHost inside that scaffold's padding, starting at
 * "/products". Each function builds its lambda or graph builder once with remember and no keys, so
 * the constructor receives the repositories, sync managers and states only on first composition.
 * Later changes reach the screens only through the values inside those MutableState objects. A new
 * shared state must be added in the same place to both constructor calls and both parameter lists.
 */
@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import androidx.compose.foundation.layout.PaddingValues
import app.compose.interop.composeWith
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import app.navigation.AppContentLambda2
import app.navigation.AppNavGraphInitializer
import app.preferences.AppPreferences
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import com.solsavia.aizahboutiquekmm.presentation.components.BottomNavBar
import kotlinx.coroutines.CoroutineScope

// The signed-in app as App() shows it after the gate: AppContentLambda calls appContent (the bottom bar
// and the scaffold), whose content AppContentLambda2 calls mainContent (the graph). The states are the
// graph's stateB to stateX, in the order AppNavGraphInitializer takes them. Both are the bodies of
// composable lambdas, called with the composer and the changed flags of the lambda's caller.


fun appContent(
    navController: NavHostController,
    userRepository: UserRepository,
    coroutineScope: CoroutineScope,
    productSyncManager: ProductSyncManager,
    movementSyncManager: MovementSyncManager,
    customerSyncManager: CustomerSyncManager,
    saleSyncManager: SaleSyncManager,
    refundSyncManager: RefundSyncManager,
    leadSyncManager: LeadSyncManager,
    userSyncManager: UserSyncManager,
    appPreferences: AppPreferences,
    routeHandler: (Any?, Any?, Any?, Any?) -> Any?,
    stateB: MutableState<Any?>,
    stateC: MutableState<Any?>,
    stateE: MutableState<Any?>,
    salesList: SnapshotStateList<Any?>,
    stateR: MutableState<Any?>,
    stateS: MutableState<Any?>,
    stateT: MutableState<Any?>,
    stateU: MutableState<Any?>,
    stateV: MutableState<Any?>,
    stateW: MutableState<Any?>,
    stateX: MutableState<Any?>,
    composer: Composer,
    changed: Int
): Any = composeWith(composer, changed) {
    // Read as state, so each navigation recomposes the bar with the new route; the route is ""
    // before any entry exists.
    val backStackEntry = navController.currentBackStackEntryAsState().value
    // Built once and kept for this composable's life; replacing any argument afterward does not
    // rebuild it.
    val content = remember {
        AppContentLambda2(
            routeHandler, coroutineScope, appPreferences, stateB, stateC, stateE, stateR, stateS, stateT, stateU, stateV,
            stateW, stateX, salesList, navController, userRepository, customerSyncManager, leadSyncManager,
            movementSyncManager, productSyncManager, refundSyncManager, saleSyncManager, userSyncManager
        )
    }
    // launchSingleTop keeps a second tap on the current tab from pushing another copy of that
    // destination. The content cast fails at runtime unless AppContentLambda2 is a (PaddingValues)
    // -> Unit composable.
    Scaffold(
        bottomBar = {
            BottomNavBar(backStackEntry?.destination?.route ?: "") { route ->
                navController.navigate(route) { launchSingleTop = true }
            }
        },
        content = content as @Composable (PaddingValues) -> Unit
    )
}

/**
 * Receives the Scaffold's inner padding, which is applied to the NavHost so screens are not drawn
 * under the bottom bar.
 */
fun mainContent(
    navController: NavHostController,
    userRepository: UserRepository,
    coroutineScope: CoroutineScope,
    productSyncManager: ProductSyncManager,
    movementSyncManager: MovementSyncManager,
    customerSyncManager: CustomerSyncManager,
    saleSyncManager: SaleSyncManager,
    refundSyncManager: RefundSyncManager,
    leadSyncManager: LeadSyncManager,
    userSyncManager: UserSyncManager,
    appPreferences: AppPreferences,
    routeHandler: (Any?, Any?, Any?, Any?) -> Any?,
    stateB: MutableState<Any?>,
    stateC: MutableState<Any?>,
    stateE: MutableState<Any?>,
    salesList: SnapshotStateList<Any?>,
    stateR: MutableState<Any?>,
    stateS: MutableState<Any?>,
    stateT: MutableState<Any?>,
    stateU: MutableState<Any?>,
    stateV: MutableState<Any?>,
    stateW: MutableState<Any?>,
    stateX: MutableState<Any?>,
    padding: PaddingValues,
    composer: Composer,
    changed: Int
): Any = composeWith(composer, changed) {
    // Remembered so the NavHost builder is created once, not on every recomposition of the
    // scaffold content.
    val graph = remember {
        AppNavGraphInitializer(
            routeHandler, coroutineScope, appPreferences, stateB, stateC, stateE, stateR, stateS, stateT, stateU, stateV,
            stateW, stateX, salesList, navController, userRepository, customerSyncManager, leadSyncManager,
            movementSyncManager, productSyncManager, refundSyncManager, saleSyncManager, userSyncManager
        )
    }
    // "/products" must be a route that the builder registers, since the host opens there first.
    NavHost(navController, startDestination = "/products", modifier = Modifier.padding(padding), builder = graph)
}
