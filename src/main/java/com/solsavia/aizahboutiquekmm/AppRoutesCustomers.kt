/*
 * Routes for the customer, lead and purchase-history screens, plus the profile's stats row, merged
 * into AppKt. Navigation uses literal route strings, some with a leading slash and some without.
 * The customer picker returns its result either by writing into MutableState holders passed in by
 * the caller or through the previous entry's savedStateHandle. The new-lead route keeps its chosen
 * customer in its screenState and clears it when leaving.
 */
@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.navigation.CustomerCountLoader
import app.navigation.LeadCountLoader
import app.navigation.productCountLoader
import app.navigation.saleCountLoader
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.presentation.auth.statsContent
import org.koin.compose.koinInject
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerSelectionScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.NewLeadScreen
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.serialization.json.Json

@Composable
fun customerManagementRoute(navController: NavHostController, screenState: MutableState<Any?>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // currentUser is read with as?, so a state that holds no User gives the screen null instead of
    // failing.
    CustomerManagementScreen(
        onBack = { navController.popBackStack() },
        onViewHistory = { customerId -> navController.navigate("customer_purchase_history/$customerId") },
        currentUser = screenState.value as? User,
        onDeletedCustomers = { navController.navigate("deleted_customers") }
    )
    return Unit
}

/** The profile's four counts (products, sales, customers, leads), each opening its screen. */
@Composable
fun profileStatsRow(navController: NavHostController) {
    // All four counts start at 0 and are drawn straight away; they change once their loaders write
    // into these states.
    val products = remember { mutableStateOf(0) }
    val sales = remember { mutableStateOf(0) }
    val customers = remember { mutableStateOf(0) }
    val leads = remember { mutableStateOf(0) }
    productCountLoader(koinInject<ProductRepository>(), products)
    saleCountLoader(koinInject<SaleRepository>(), sales)
    val customerRepository = koinInject<CustomerRepository>()
    val leadRepository = koinInject<LeadRepository>()
    // Keyed on Unit, the effect runs once when the row enters composition. The lead count loads
    // only after the customer load returns, because both run one after the other in the same
    // coroutine.
    LaunchedEffect(Unit) {
        CustomerCountLoader(customerRepository, customers).load()
        LeadCountLoader(leadRepository, leads).load()
    }
    // The counts go in the order products, sales, customers, leads, followed by their four
    // navigation actions in the same order; customers navigates to customer_management, without
    // the slash the other three use.
    statsContent(
        products.value, sales.value, customers.value, leads.value,
        { navController.navigate("/products") }, { navController.navigate("/sales") },
        { navController.navigate("customer_management") }, { navController.navigate("/leads") }
    )
}

@Composable
fun deletedCustomersRoute(navController: NavHostController, screenState: MutableState<Any?>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // Only a back action is wired; this route does not touch screenState.
    DeletedCustomersScreen(onBack = { navController.popBackStack() })
    return Unit
}

/**
 * The customer picker. The picked customer goes back to the screen that asked: a sale's detail
 * when it set [selectionState] (the sale's id) gets it in [searchState]; the lead screens get it
 * in [dataSource]; the quick sale through its saved state as JSON ("selected_customer_json"); any
 * other (the new sale) in [itemsState].
 */
@Composable
fun multiStateRoute(
    navController: NavHostController,
    selectionState: MutableState<Any?>,
    searchState: MutableState<Any?>,
    dataSource: MutableState<Any?>,
    itemsState: MutableState<Any?>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
): Any {
    CustomerSelectionScreen(
        onCustomerSelected = { profile ->
            val previousRoute = navController.previousBackStackEntry?.destination?.route
            when {
                // This branch is checked first: while selectionState holds any value, the pick
                // goes to searchState, whichever screen opened the picker.
                selectionState.value != null -> searchState.value = profile
                // The route strings must match exactly: a lead screen registered under any other
                // route falls through to itemsState.
                previousRoute == "/new_lead" || previousRoute == "/leads" -> dataSource.value = profile
                // The quick sale gets JSON in its SavedStateHandle rather than a shared state;
                // with no previous entry the set is skipped, but the pop below still runs.
                previousRoute == "/quick_sale" -> navController.previousBackStackEntry?.savedStateHandle
                    ?.set("selected_customer_json", Json.encodeToString(CustomerProfile.serializer(), profile))
                else -> itemsState.value = profile
            }
            navController.popBackStack()
        },
        onBack = { navController.popBackStack() }
    )
    return Unit
}

@Composable
fun leadsRoute(navController: NavHostController, screenState: MutableState<Any?>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // Adding a lead navigates to /new_lead, one of the two routes the picker recognises for
    // sending the chosen customer to dataSource.
    LeadsScreen(onBack = { navController.popBackStack() }, onAddLead = { navController.navigate("/new_lead") })
    return Unit
}

@Composable
fun newLeadRoute(navController: NavHostController, screenState: MutableState<Any?>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // The selected customer lives in screenState. Both back and lead creation set it to null
    // before popping, so the next visit starts with no customer, and onCustomerChange replaces it
    // with the screen's new value.
    NewLeadScreen(
        onBack = { screenState.value = null; navController.popBackStack() },
        onSelectCustomer = { navController.navigate("customer_selection") },
        selectedCustomer = screenState.value as? CustomerProfile,
        onCustomerChange = { screenState.value = it },
        onLeadCreated = { screenState.value = null; navController.popBackStack() }
    )
    return Unit
}

/** "customer_purchase_history/{customerId}": the customer's purchases; an order opens its sale. */
@Composable
fun routeScreen12(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // A missing or non-numeric customerId, such as "customer_purchase_history/abc", becomes -1L
    // and is passed to the screen as is.
    CustomerPurchaseHistoryScreen(
        customerId = entry.arguments?.getString("customerId")?.toLongOrNull() ?: -1L,
        onBack = { navController.popBackStack() },
        onSaleClick = { saleId -> navController.navigate("sale_detail/$saleId") }
    )
    return Unit
}
