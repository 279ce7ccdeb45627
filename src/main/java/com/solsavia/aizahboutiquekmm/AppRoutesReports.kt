/*
 * Draws the reports overview and its three detail lists. Back and "view" links use NavigateAction2
 * actions built on the nav controller, while product and customer clicks navigate directly to
 * product_detail or customer_purchase_history. routeScreen7 delegates to the overview body, so
 * both names draw the same screen.
 */
@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.NavigateAction2
import com.solsavia.aizahboutiquekmm.presentation.screens.ReportDetail
import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreen

// The reports routes, under the names and routes of AppScreenDispatcher and AppNavGraphInitializer.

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

/**
 * The three detail routes differ only in ReportDetail's last argument and in their click target.
 * The detail built with 0 opens a customer's purchase history; those built with 2 and 1 open a
 * product's detail.
 */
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

/**
 * Shares its back action and its product click with routeScreen9; only the last argument, 1, sets
 * it apart.
 */
@Composable
fun routeScreen11(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    ReportDetail(NavigateAction2(navController, 14), { id -> navController.navigate("product_detail/$id") }, 1)
    return Unit
}
