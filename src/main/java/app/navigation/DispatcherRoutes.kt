package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Registers [route] with a route dispatcher of this package (AppScreenContent, AppScreenDispatcher,
 * NavRouteContent, ...) as its content: the dispatcher is the composable lambda in its compiled form,
 * called with the destination's scope and entry, the composer and no changed flags.
 */
fun NavGraphBuilder.composable(route: String, content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>) {
    composable(route) { entry -> content.invoke(this, entry, currentComposer, 0) }
}
