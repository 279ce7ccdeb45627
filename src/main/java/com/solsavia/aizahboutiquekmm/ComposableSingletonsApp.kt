package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import app.navigation.ComposeSingletonLambda
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.SuppliersScreen

/**
 * The graph's state-free destinations ("/stock" and "/suppliers"): each is one shared composable
 * lambda whose body ComposeSingletonLambda routes to [navDestinationContent] or [navDestinationContentAlt].
 */
@Suppress("ClassName")
object `ComposableSingletons$AppKt` {

    @JvmStatic
    @Composable
    fun navDestinationContent(scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
        StockScreen()
        return Unit
    }

    @JvmStatic
    @Composable
    fun navDestinationContentAlt(scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
        SuppliersScreen()
        return Unit
    }

    val stockContent: ComposableLambda = composableLambdaInstance(1016323745, false, ComposeSingletonLambda(0))

    val suppliersContent: ComposableLambda = composableLambdaInstance(-1582541630, false, ComposeSingletonLambda(1))
}
