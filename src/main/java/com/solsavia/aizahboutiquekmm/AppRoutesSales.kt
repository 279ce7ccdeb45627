/*
 * Draws the sales home, a new sale and a quick sale. The home reads the user and the shop name
 * from shared states. Its manual sync runs every sync manager through ManualDashboardSync and
 * bumps a counter that the screen uses as its refresh key. A new sale shares the cart list and the
 * chosen customer with customer_selection through states the graph hands in. A quick sale instead
 * keeps its customer as JSON in its own back-stack entry's saved state. The new-sale and
 * quick-sale routes show the splash screen until a user is loaded.
 */
@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.device.AuthRepository
import app.navigation.ManualDashboardSync
import app.sales.CartItem
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.auth.SplashScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The sales home. stateE carries the user, stateS the shop name, and stateR the customer for the
 * next sale, which the home also writes through onCustomerChange.
 */
@Composable
fun modernSalesRoute(
    coroutineScope: CoroutineScope,
    productSyncManager: ProductSyncManager,
    movementSyncManager: MovementSyncManager,
    customerSyncManager: CustomerSyncManager,
    saleSyncManager: SaleSyncManager,
    refundSyncManager: RefundSyncManager,
    leadSyncManager: LeadSyncManager,
    userSyncManager: UserSyncManager,
    navController: NavHostController,
    salesList: SnapshotStateList<Any?>,
    stateR: MutableState<Any?>,
    stateB: MutableState<Any?>,
    stateS: MutableState<Any?>,
    stateT: MutableState<Any?>,
    stateU: MutableState<Any?>,
    stateE: MutableState<Any?>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
): Any {
    // Null until the session sets the user; the screen receives null rather than a splash.
    val user = stateE.value as User?
    val isSyncing = remember { mutableStateOf(false) }
    val syncEmail = remember { mutableStateOf<String?>(null) }
    // Bumped by the manual sync once everything is pulled, which loads the home's lists again.
    val refreshCounter = remember { mutableStateOf(0L) }
    // Each tap builds a new ManualDashboardSync and launches it in the coroutineScope handed down
    // from the graph rather than a scope tied to this route, so a sync keeps running when the user
    // navigates away. The home's lists open all_sales with an empty filter, which shows every
    // sale.
    ModernSalesScreen(
        user = user,
        shopName = stateS.value as String? ?: "",
        isSyncing = isSyncing.value,
        refreshKey = refreshCounter.value,
        onSyncAll = {
            @Suppress("UNCHECKED_CAST")
            val manualSync = ManualDashboardSync(
                isSyncing, syncEmail, stateE as MutableState<User?>, productSyncManager, movementSyncManager,
                customerSyncManager, saleSyncManager, refundSyncManager, leadSyncManager, userSyncManager, refreshCounter
            )
            coroutineScope.launch { manualSync.run(this) }
        },
        onSaleClick = { sale -> navController.navigate("sale_detail/${sale.id}") },
        customer = stateR.value as CustomerProfile?,
        onSelectCustomer = { navController.navigate("customer_selection") },
        onCustomerChange = { stateR.value = it },
        onNewSale = { navController.navigate("new_sale") },
        onUpgrade = { navController.navigate("/subscription_info") },
        onQuickSale = { navController.navigate("/quick_sale") },
        onAmountDecoder = { navController.navigate("amount_code_decoder") },
        onViewAll = { navController.navigate("all_sales?filter=") },
        onRefunds = { navController.navigate("all_sales?filter=refunded") },
        onReports = { navController.navigate("reports") },
        onCustomers = { navController.navigate("customer_management") },
        onLeads = { navController.navigate("/leads") },
        onScan = { navController.navigate("/barcode_scanner") }
    )
    return Unit
}

/**
 * A new sale, drawn with the shared cart list and the customer held in customerState.
 */
@Composable
fun newSaleRoute(
    userRepository: UserRepository,
    salesList: SnapshotStateList<Any?>,
    navController: NavHostController,
    userState: MutableState<Any?>,
    customerState: MutableState<Any?>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
): Any {
    // Without a loaded user, the route shows SplashScreen instead of the sale.
    val user = userState.value as User? ?: return SplashScreen()
    // The cart is the same list object held above the graph, so its items survive leaving and
    // returning to this route. On completion, only the customer is cleared before popping back.
    @Suppress("UNCHECKED_CAST")
    NewSaleScreen(
        selectedCustomer = customerState.value as CustomerProfile?,
        user = user,
        cartItems = salesList as SnapshotStateList<CartItem>,
        onBack = { navController.popBackStack() },
        onSaleComplete = {
            customerState.value = null
            navController.popBackStack()
        },
        onSelectCustomer = { navController.navigate("customer_selection") }
    )
    return Unit
}

@Composable
fun quickSaleRoute(
    userRepository: UserRepository,
    navController: NavHostController,
    userState: MutableState<Any?>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
): Any {
    // Without a loaded user, the route shows SplashScreen instead of the quick sale.
    val user = userState.value as User? ?: return SplashScreen()
    // customer_selection hands the quick sale its pick in this entry's saved state, as JSON.
    val customerJson = entry.savedStateHandle.getStateFlow<String?>("selected_customer_json", null).collectAsState()
    // The JSON is decoded on every recomposition. onCustomerChange writes the encoded profile, or
    // null to clear it, under the same key, and the state flow feeds it back here. A string that
    // isn't valid CustomerProfile JSON makes decodeFromString throw during composition.
    QuickSaleScreen(
        user = user,
        selectedCustomer = customerJson.value?.let { Json.decodeFromString(CustomerProfile.serializer(), it) },
        onBack = { navController.popBackStack() },
        onViewAllSales = { navController.navigate("all_sales?filter=") },
        onSaleClick = { sale -> navController.navigate("sale_detail/${sale.id}") },
        onSelectCustomer = { navController.navigate("customer_selection") },
        onCustomerChange = { customer ->
            entry.savedStateHandle["selected_customer_json"] = customer?.let { Json.encodeToString(CustomerProfile.serializer(), it) }
        }
    )
    return Unit
}
