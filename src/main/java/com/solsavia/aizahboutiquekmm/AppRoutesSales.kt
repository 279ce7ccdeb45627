@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.device.AuthRepository
import app.device.DateFormatter
import app.navigation.ManualDashboardSync
import app.sales.CartItem
import app.sales.NewSaleScreenHandler
import app.sales.loadSalesCoroutine
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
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
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.auth.SplashScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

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
    val user = stateE.value as User?
    val saleRepository = koinInject<SaleRepository>()
    val refundRepository = koinInject<RefundRepository>()
    val recentSales = remember { mutableStateListOf<Sale>() }
    val refunds = remember { mutableStateListOf<Refund>() }
    val todaySales = remember { mutableStateOf<List<Sale>>(emptyList()) }
    val isSyncing = remember { mutableStateOf(false) }
    val syncEmail = remember { mutableStateOf<String?>(null) }
    // Bumped by the manual sync once everything is pulled, which loads the lists again.
    val refreshCounter = remember { mutableStateOf(0L) }
    LaunchedEffect(user?.id, refreshCounter.value) {
        loadSalesCoroutine(user?.id ?: 0L, saleRepository, recentSales, refundRepository, refunds, DateFormatter.startOfDayMillis(), todaySales)
    }
    ModernSalesScreen(
        user = user,
        recentSales = recentSales,
        refunds = refunds,
        todaySales = todaySales.value,
        isSyncing = isSyncing.value,
        onNewSale = { navController.navigate("new_sale") },
        onQuickSale = { navController.navigate("/quick_sale") },
        onAmountDecoder = { navController.navigate("amount_code_decoder") },
        onViewAll = { navController.navigate("all_sales?filter=") },
        onSaleClick = { sale -> navController.navigate("sale_detail/${sale.id}") },
        onUpgrade = { navController.navigate("/subscription_info") },
        onSyncAll = {
            @Suppress("UNCHECKED_CAST")
            val manualSync = ManualDashboardSync(
                isSyncing, syncEmail, stateE as MutableState<User?>, productSyncManager, movementSyncManager,
                customerSyncManager, saleSyncManager, refundSyncManager, leadSyncManager, userSyncManager, refreshCounter
            )
            coroutineScope.launch { manualSync.run(this) }
        }
    )
    return Unit
}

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
    val user = userState.value as User? ?: return SplashScreen()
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
    val user = userState.value as User? ?: return SplashScreen()
    QuickSaleScreen(
        user = user,
        onBack = { navController.popBackStack() },
        onViewAllSales = { navController.navigate("all_sales?filter=") },
        onSaleClick = { sale -> navController.navigate("sale_detail/${sale.id}") },
        onNewSale = { navController.navigate("new_sale") }
    )
    return Unit
}
