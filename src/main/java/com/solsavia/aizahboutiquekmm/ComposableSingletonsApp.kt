package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.navigation.ComposeSingletonLambda
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.SuppliersScreen

/**
 * The graph's state-free destinations ("/stock" and "/suppliers"): each is one shared composable
 * lambda whose body ComposeSingletonLambda routes to [navDestinationContent] or [navDestinationContentAlt]; and the
 * app's snackbar as the navigation snackbar dispatchers call it.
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

    /** A snackbar of the app's screens, with its message ([appSnackbar]). */
    @JvmStatic
    @Composable
    fun snackbarContent(data: SnackbarData): Any {
        Snackbar(modifier = Modifier.padding(12.dp)) { appSnackbar(data) }
        return Unit
    }

    /** A snackbar's message. */
    @JvmStatic
    @Composable
    fun appSnackbar(data: SnackbarData): Any {
        Text(data.visuals.message)
        return Unit
    }

    val stockContent: ComposableLambda = composableLambdaInstance(1016323745, false, ComposeSingletonLambda(0))

    val suppliersContent: ComposableLambda = composableLambdaInstance(-1582541630, false, ComposeSingletonLambda(1))
}
