@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation.NavigateAction2
import com.solsavia.aizahboutiquekmm.presentation.screens.ReportDetail
import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreen

// The reports routes, under the names and routes of AppScreenDispatcher and AppNavGraphInitializer.

/** Registers the reports screen (the bottom bar's "/analytics" and "reports") and its drill-downs. */
fun NavGraphBuilder.reportsRoutes(navController: NavHostController) {
    composable("/analytics") { reportsOverviewRoute(navController, this, it) }
    composable("reports") { routeScreen7(navController, this, it) }
    composable("top_products_detail") { routeScreen9(navController, this, it) }
    composable("top_customers_detail") { routeScreen10(navController, this, it) }
    composable("slow_moving_items_detail") { routeScreen11(navController, this, it) }
}

@Composable
fun reportsOverviewRoute(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    ReportsScreen(
        onBack = NavigateAction2(navController, 10),
        onProductClick = { id -> navController.navigate("product_detail/$id") },
        onCustomerClick = { id -> navController.navigate("customer_purchase_history/$id") },
        onViewTopProducts = NavigateAction2(navController, 11),
        onViewTopCustomers = NavigateAction2(navController, 12),
        onViewSlowMoving = NavigateAction2(navController, 13)
    )
    return Unit
}

@Composable
fun routeScreen7(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    reportsOverviewRoute(navController, scope, entry)

@Composable
fun routeScreen9(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    ReportDetail(NavigateAction2(navController, 14), { id -> navController.navigate("product_detail/$id") }, 2)
    return Unit
}

@Composable
fun routeScreen10(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    ReportDetail(NavigateAction2(navController, 14), { id -> navController.navigate("customer_purchase_history/$id") }, 0)
    return Unit
}

@Composable
fun routeScreen11(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    ReportDetail(NavigateAction2(navController, 14), { id -> navController.navigate("product_detail/$id") }, 1)
    return Unit
}
