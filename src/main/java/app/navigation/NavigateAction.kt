/*
 * Wraps a deferred call as a no-argument function: kind 0 casts target to NavHostController and
 * navigates to Routes.routeFor(value); any other kind passes target as a Brush, with value, to
 * AndroidTextPaint.a.
 */
package app.navigation

import app.routes.Routes
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.navigation.NavHostController

class NavigateAction(
    private val target: Any?,
    private val value: Long,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val value2 = value
        return when (kind) {
            0 -> (target as NavHostController).navigate(Routes.routeFor(value2))
            else -> AndroidTextPaint.a(target as Brush, value2)
        }
    }
}
