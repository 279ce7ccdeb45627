package app.sales

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.presentation.screens.renderPaymentPreferenceItem
import com.solsavia.aizahboutiquekmm.presentation.screens.renderPurchaseCard
import com.solsavia.aizahboutiquekmm.presentation.screens.renderTopItemsCard
import kotlinx.coroutines.launch
import java.util.Locale

// The pieces of a customer's purchase history list (PurchaseHistoryListContent), over the purchase
// history screen's own pieces where it has them.

/** A customer's purchase: the sale. */
typealias Purchase = Sale

/** When the purchase was made. */
val Purchase.date: Long get() = createdAt

/** The list's title; once the list ([listState]) has scrolled, Top brings it back to the start. */
@Composable
fun PurchaseHistoryTopBar(listState: MutableState<LazyListState>) {
    val scope = rememberCoroutineScope()
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("Purchase History", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
        if (listState.value.firstVisibleItemIndex > 0) {
            TextButton(onClick = { scope.launch { listState.value.animateScrollToItem(0) } }) { Text("Top") }
        }
    }
}

/** The overview's heading. */
@Composable
fun PurchaseHistoryHeader() {
    Text("Overview", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
}

/** What the customer spent in all and in how many orders. */
@Composable
fun SpendingOverviewRow(totalSpent: Double, totalOrders: Int) {
    overviewRow("Total Spent" to formatRupees(totalSpent), "Orders" to totalOrders.toString())
}

/** How many items the customer bought and what an order is worth on average. */
@Composable
fun ItemsOverviewRow(itemsPurchased: Int, avgOrderValue: Double) {
    overviewRow("Items Purchased" to itemsPurchased.toString(), "Avg Order Value" to formatRupees(avgOrderValue))
}

@Composable
private fun overviewRow(vararg stats: Pair<String, String>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        stats.forEach { (title, value) ->
            Card(modifier = Modifier.weight(1f)) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(title, style = MaterialTheme.typography.labelMedium)
                    Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

private fun formatRupees(amount: Double): String = "₹" + String.format(Locale.US, "%.2f", amount)

/** How the customer pays, as a list item: orders paid in cash, by UPI and combined. */
@Composable
fun LazyItemScope.PurchaseHistoryLambda(rowSpan: Int, columnSpan: Int, padding: Int) {
    renderPaymentPreferenceItem(rowSpan, columnSpan, padding, this)
}

/**
 * The five items bought most over [purchases], each with how many; a tap on one hands
 * [onItemClick] the latest purchase that has it.
 */
@Composable
fun MostPurchasedItems(onItemClick: (Purchase) -> Unit, purchases: List<Purchase>) {
    val mostPurchased = purchases.flatMap { it.products }
        .groupBy { it.product.name }
        .mapValues { (_, items) -> items.sumOf { it.quantity } }
        .entries.sortedByDescending { it.value }.take(5)
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            renderTopItemsCard(mostPurchased, { name ->
                purchases.filter { purchase -> purchase.products.any { it.product.name == name } }
                    .maxByOrNull { it.date }?.let(onItemClick)
            }, this)
        }
    }
}

/** The orders' heading, with how many there are. */
@Composable
fun OrderHistoryHeader(orderCount: Int) {
    Text("Order History ($orderCount)", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
}

/** What the order list shows without orders. */
@Composable
fun EmptyPurchaseHistory() {
    Text("No purchases yet", modifier = Modifier.padding(16.dp))
}

/** One order ([renderPurchaseCard]); a tap selects it ([selectedItem]) and hands it to [onSelect]. */
@Composable
fun PurchaseHistoryItem(purchase: Purchase, onSelect: (Purchase) -> Unit, selectedItem: MutableState<Purchase?>) {
    renderPurchaseCard(purchase, onClick = { selectedItem.value = purchase; onSelect(purchase) })
}
