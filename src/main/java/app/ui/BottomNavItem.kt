package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

/** One tab of the bottom navigation bar: the route it opens, its icon and its label. */
data class BottomNavItem(
    val route: String,
    val icon: ImageVector,
    val label: String,
)
