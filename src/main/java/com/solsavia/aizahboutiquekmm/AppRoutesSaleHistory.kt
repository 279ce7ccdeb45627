/*
 * Draws the sale history: all sales, the deleted sales and one sale's detail. Both lists open
 * sale_detail/{id} on click. The detail route works with customer_selection through two shared
 * states: one holds the customer that was picked, and the other holds the sale it was picked for.
 */
@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.sales.SalesFilter
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreen

/** all_sales?filter={filter}: "refunded" opens the history on the refunded sales. */
@Composable
fun routeScreen6(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // Only "refunded" changes the starting filter. An empty value (which the home sends), any
    // other value, or no value opens on ALL.
    AllSalesScreen(
        onNavigateBack = { navController.popBackStack() },
        onSaleClick = { navController.navigate("sale_detail/$it") },
        initialFilter = if (entry.arguments?.getString("filter") == "refunded") SalesFilter.REFUNDED else SalesFilter.ALL
    )
    return Unit
}

/** deleted_sales. */
@Composable
fun routeScreen1(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // Its click and back callbacks match those of the all-sales list.
    DeletedSalesScreen(onSaleClick = { navController.navigate("sale_detail/$it") }, onNavigateBack = { navController.popBackStack() })
    return Unit
}

/** sale_detail/{saleId}; the customer change goes through customer_selection. */
@Composable
fun saleDetailRoute(
    navController: NavHostController,
    userState: MutableState<*>,
    customerState: MutableState<*>,
    customerForSaleState: MutableState<*>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
): Any {
    // A missing or non-numeric saleId returns before drawing anything.
    val saleId = entry.arguments?.getString("saleId")?.toLongOrNull() ?: return Unit
    // Cast so this route can write to these states; their element type is not fixed by the graph.
    @Suppress("UNCHECKED_CAST") val customer = customerState as MutableState<Any?>
    @Suppress("UNCHECKED_CAST") val forSale = customerForSaleState as MutableState<Any?>
    // onChangeCustomer stores this sale's id before opening customer_selection. On return, the
    // picked customer is offered only while the stored value equals this saleId: with 42 stored,
    // sale 42 shows the pick and sale 7 gets null. onCustomerChanged clears the stored sale so the
    // pick is applied once.
    SaleDetailScreen(
        saleId = saleId,
        onNavigateBack = { navController.popBackStack() },
        onViewPurchaseHistory = { navController.navigate("customer_purchase_history/$it") },
        onChangeCustomer = { forSale.value = it; navController.navigate("customer_selection") },
        onClearSelectedCustomer = { customer.value = null },
        selectedCustomer = if (forSale.value == saleId) customer.value as? CustomerProfile else null,
        onCustomerChanged = { forSale.value = null },
        currentUser = userState.value as? User
    )
    return Unit
}
