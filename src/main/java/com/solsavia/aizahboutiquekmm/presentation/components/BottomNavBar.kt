package com.solsavia.aizahboutiquekmm.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PointOfSale
import androidx.compose.material.icons.filled.Warehouse
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.BottomNavItem

/**
 * Item order is the order shown in the bar. A route must equal selectedRoute exactly to be
 * highlighted, because selection is plain string equality.
 */
private val navItems: List<BottomNavItem> = listOf(
	BottomNavItem(
		route = "/products",
		icon = Icons.Default.Inventory2,
		label = "Products",
	),
	BottomNavItem(
		route = "/stock",
		icon = Icons.Default.Warehouse,
		label = "Stock",
	),
	BottomNavItem(
		route = "/sales",
		icon = Icons.Default.PointOfSale,
		label = "Sales",
	),
	BottomNavItem(
		route = "/analytics",
		icon = Icons.Default.Analytics,
		label = "Reports",
	),
	BottomNavItem(
		route = "/userProfile",
		icon = Icons.Default.Person,
		label = "Profile",
	),
)

@Composable
fun BottomNavBar(
	selectedRoute: String,
	onNavigate: (String) -> Unit,
) {
	NavigationBar {
		navItems.forEach { item ->
			val isSelected = selectedRoute == item.route
			// Keyed on onNavigate and item, so each item keeps the same click lambda across
			// recompositions until the callback changes.
			NavigationBarItem(
				selected = isSelected,
				onClick = remember(onNavigate, item) { action@{ onNavigate(item.route) } },
				icon = {
					Icon(
						imageVector = item.icon,
						contentDescription = item.label,
					)
				},
				label = {
					Text(text = item.label)
				},
			)
		}
	}
}
