package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.sales.AuthRepository
import app.sales.CartItem

// The pieces of the sales cart list (ModernSalesListContent): its summary card, the picked items
// section, the cart lines, the empty cart and the list's end.

/**
 * The cart's summary: [title] and [total], smaller when [isCompact]; what the list is narrowed to
 * ([searchQuery], [selectedProduct]) and, when the device is offline ([network]), that the sale
 * syncs later. A tap opens the cart's dialog ([showDialog]).
 */
@Composable
fun statCardContent(
    isCompact: Boolean,
    title: String,
    total: Double,
    network: AuthRepository,
    searchQuery: MutableState<String>,
    selectedProduct: MutableState<String>,
    showDialog: MutableState<Boolean>
) {
    Card(modifier = Modifier.fillMaxWidth().clickable { showDialog.value = true }) {
        Column(modifier = Modifier.padding(if (isCompact) 12.dp else 16.dp)) {
            Text(title, style = MaterialTheme.typography.labelMedium)
            Text(
                "₹${formatAmount(total)}",
                style = if (isCompact) MaterialTheme.typography.titleMedium else MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
            listOf(searchQuery.value, selectedProduct.value).filter { it.isNotBlank() }.forEach {
                Text("Showing: $it", style = MaterialTheme.typography.bodySmall)
            }
            if (!network.isNetworkAvailable()) {
                Text("Offline: the sale syncs when back online", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * The picked items' section: [amount] in all and the [items] (sorted by name when [sortMode] is 1),
 * with the price range [minPrice] to [maxPrice] when one is set; a tap on an item hands its name to
 * [itemContent], Search calls [onSearch]. [layoutSpec] holds the items' width share and their spacing.
 */
@Composable
fun lazyListItem(
    amount: Double,
    items: List<Any>,
    maxPrice: Float?,
    sortMode: Int,
    minPrice: Float?,
    onSearch: () -> Unit,
    layoutSpec: Pair<Float, Dp>,
    itemContent: (String) -> Unit
) {
    val names = items.map { it.toString() }.let { if (sortMode == 1) it.sorted() else it }
    Column(verticalArrangement = Arrangement.spacedBy(layoutSpec.second)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Items (₹${formatAmount(amount)})", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            TextButton(onClick = onSearch) { Text("Search") }
        }
        if (minPrice != null || maxPrice != null) {
            Text("Price: ${minPrice ?: 0f} – ${maxPrice ?: "any"}", style = MaterialTheme.typography.bodySmall)
        }
        names.forEach { name ->
            Text(name, modifier = Modifier.fillMaxWidth(layoutSpec.first).clickable { itemContent(name) })
        }
    }
}

/** What the cart list shows while the cart is empty. */
@Composable
fun showEmptyStateCard() {
    Text("The cart is empty", modifier = Modifier.padding(16.dp))
}

/**
 * A line of the cart: the product, its quantity and price and its discount, named as [labels] say
 * (by key "quantity", "price", "discount"); a tap hands the line to [footerContent].
 */
@Composable
fun lazyItemContent(cartItem: CartItem, labels: Map<String, String>, footerContent: (CartItem) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable { footerContent(cartItem) }) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(cartItem.product.name, fontWeight = FontWeight.Bold)
            Text("${labels["quantity"] ?: "Qty"}: ${cartItem.quantity} · ${labels["price"] ?: "Price"}: ₹${formatAmount(cartItem.product.price)}", style = MaterialTheme.typography.bodySmall)
            if (cartItem.discount > 0) Text("${labels["discount"] ?: "Discount"}: ₹${formatAmount(cartItem.discount)}", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The cart list's end. */
@Composable
fun lazyFooterContent() {
    Text("End of cart", style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(vertical = 16.dp))
}
