package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.interop.composeWith

/**
 * The sale_detail destination's content ([saleDetailRoute]) with the composer and changed flags of
 * the graph's content lambda that calls it (DeferredAction).
 */
fun saleDetailRoute(
    navController: NavHostController,
    userState: MutableState<*>,
    customerState: MutableState<*>,
    customerForSaleState: MutableState<*>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: Int
): Any = composeWith(composer, changed) {
    saleDetailRoute(navController, userState, customerState, customerForSaleState, scope, entry)
}
