@file:JvmName("CustomerPurchaseHistoryScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sales.loadCustomerRefunds
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.presentation.components.ClickablePhoneNumber
import org.koin.compose.koinInject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The file is not named after its facade, so that the name of the compiler's singletons for it
// stays free for the screen's fixed pieces (ComposableSingletonsCustomerPurchaseHistoryScreen.kt).

private val Pieces = `ComposableSingletons$CustomerPurchaseHistoryScreenKt`

/**
 * A customer's purchases: who, the spending overview (total spent, orders, items, average order),
 * the most purchased items and the orders, newest first, each marked when (partly) refunded.
 * An order opens the sale ([onSaleClick] gets its id).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerPurchaseHistoryScreen(customerId: Long, onBack: () -> Unit, onSaleClick: (Long) -> Unit) {
    val saleRepository = koinInject<SaleRepository>()
    val refundRepository = koinInject<RefundRepository>()
    val customerRepository = koinInject<CustomerRepository>()
    val isLoading = remember { mutableStateOf(true) }
    val salesState = remember { mutableStateOf<List<Sale>>(emptyList()) }
    val customerState = remember { mutableStateOf<CustomerProfile?>(null) }
    val refundTotalsState = remember { mutableStateOf<Map<Long, Double>>(emptyMap()) }
    LaunchedEffect(customerId) {
        loadCustomerRefunds(saleRepository, customerId, refundRepository, isLoading, salesState, customerState, refundTotalsState)
        // A customer without sales is not on any sale: read it from the customers.
        if (customerState.value == null) customerState.value = customerRepository.getCustomerByIdIncludeDeleted(customerId)
    }
    val sales = salesState.value.sortedByDescending { it.createdAt }
    val totalSpent = sales.sumOf { it.totalAmount }
    val itemCount = sales.sumOf { sale -> sale.products.sumOf { it.quantity } }
    val mostPurchased = sales.flatMap { it.products }
        .groupBy { it.product.name }
        .mapValues { (_, items) -> items.sumOf { it.quantity } }
        .entries.sortedByDescending { it.value }.take(5)
    val itemContent = CustomerPurchaseHistoryItemContent(sales, onSaleClick, refundTotalsState)

    Scaffold(
        topBar = {
            TopAppBar(
                title = Pieces.purchaseHistoryTitle,
                navigationIcon = { purchaseHistoryBackButton(onBack) }
            )
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { renderCustomerProfileItem(customerState, this) }
            if (isLoading.value) {
                item { CircularProgressIndicator(modifier = Modifier.padding(16.dp)) }
            } else {
                item { renderPrimaryStatsItem(totalSpent, sales.size, this) }
                item { renderSecondaryStatsItem(if (sales.isEmpty()) 0.0 else totalSpent / sales.size, itemCount, this) }
                if (mostPurchased.isNotEmpty()) {
                    item { renderTopItemsListItem(mostPurchased, {}, this) }
                }
                item { historyItemContent(sales.size, this) }
                if (sales.isEmpty()) {
                    item { Column(modifier = Modifier.padding(16.dp)) { Pieces.emptyStateCard(this) } }
                } else {
                    items(sales.size) { index -> itemContent(this, index) }
                }
            }
        }
    }
}

/** The customer of [customerState] as a list item: a card with [renderCustomerProfileContent]. */
@Composable
fun renderCustomerProfileItem(customerState: MutableState<CustomerProfile?>, scope: LazyItemScope): Any =
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) { renderCustomerProfileContent(customerState.value, this) }
    }

/** The first row of the overview: what the customer spent in all ([totalSpent]) and their [orders]. */
@Composable
fun renderPrimaryStatsItem(totalSpent: Double, orders: Int, scope: LazyItemScope): Any =
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        statCard("Total Spent", formatRupees(totalSpent), Modifier.weight(1f))
        statCard("Orders", orders.toString(), Modifier.weight(1f))
    }

/** The second row of the overview: how many items the customer bought and their [averageOrder]. */
@Composable
fun renderSecondaryStatsItem(averageOrder: Double, items: Int, scope: LazyItemScope): Any =
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        statCard("Items Purchased", items.toString(), Modifier.weight(1f))
        statCard("Avg Order Value", formatRupees(averageOrder), Modifier.weight(1f))
    }

/** The orders' heading with how many there are ([orders]). */
@Composable
fun historyItemContent(orders: Int, scope: LazyItemScope): Any =
    Text("Order History ($orders)", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)

/** The top bar's back button, which calls [onBack]. */
@Composable
fun purchaseHistoryBackButton(onBack: () -> Unit): Any = IconButton(onClick = onBack, content = Pieces.backIcon)

/** A top bar action that reloads ([onRefresh]). */
@Composable
fun purchaseHistoryActionButton(onRefresh: () -> Unit): Any = IconButton(onClick = onRefresh) { Icon(Icons.Default.Refresh, "Refresh") }

/** Who the customer is: name, phone (dials when tapped) and location. */
@Composable
fun renderCustomerProfileContent(customer: CustomerProfile?, scope: ColumnScope): Any {
    Text(customer?.name ?: "Unknown customer", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
    ClickablePhoneNumber(customer?.phone.orEmpty())
    if (!customer?.location.isNullOrBlank()) Text(customer?.location.orEmpty(), style = MaterialTheme.typography.bodySmall)
    return Unit
}

/**
 * The most purchased items as one list item: the heading, then the items with their quantities.
 * The items take no tap: [onItemClick] is not called.
 */
@Composable
fun renderTopItemsListItem(items: List<Map.Entry<String, Int>>, onItemClick: (String) -> Unit, scope: LazyItemScope): Any =
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Pieces.mostPurchasedHeader(scope)
        renderTopItemsCard(items, onItemClick, this)
    }

/** The most purchased items, each with how many were bought. */
@Composable
fun renderTopItemsCard(items: List<Map.Entry<String, Int>>, onItemClick: (String) -> Unit, scope: ColumnScope): Any {
    items.forEach { (name, quantity) ->
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(name)
            Text("× $quantity", fontWeight = FontWeight.SemiBold)
        }
    }
    return Unit
}

/** How the customer pays: how many orders were paid in cash, by UPI and combined. */
@Composable
fun renderPaymentPreferenceContent(cashOrders: Int, upiOrders: Int, combinedOrders: Int, scope: ColumnScope): Any {
    Text("Payment Preference", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    listOf("Cash" to cashOrders, "UPI" to upiOrders, "Combined" to combinedOrders).forEach { (method, orders) ->
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(method)
            Text("$orders orders", fontWeight = FontWeight.SemiBold)
        }
    }
    return Unit
}

/** The payment preference as a list item: a card with [renderPaymentPreferenceContent]. */
@Composable
fun renderPaymentPreferenceItem(cashOrders: Int, upiOrders: Int, combinedOrders: Int, scope: LazyItemScope): Any =
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) { renderPaymentPreferenceContent(cashOrders, upiOrders, combinedOrders, this) }
    }

/** A card with an icon, a title and a count; when [expanded], its [items] below, one a line. */
@JvmName("k")
@Composable
fun iconCountCard(modifier: Modifier = Modifier, icon: ImageVector, title: String, count: Int, items: List<Any?>, expanded: Boolean) {
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(12.dp)) { statCardContent(if (expanded) items else emptyList(), icon, title, count, this) }
    }
}

/** An icon-count card's content: [icon], [title] and [count], then [items], one a line. */
@Composable
fun statCardContent(items: List<Any?>, icon: ImageVector, title: String, count: Int, scope: ColumnScope): Any {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(title, style = MaterialTheme.typography.labelMedium, modifier = Modifier.weight(1f))
        Text(count.toString(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
    items.forEach { Text(it.toString(), style = MaterialTheme.typography.bodySmall) }
    return Unit
}

/** A list under [icon] and [title], with [subtitle] below them: each of [items] beside its entry of [values]. */
@JvmName("p")
@Composable
fun valuedListSection(items: List<Any?>, values: List<Any?>, title: String, icon: ImageVector, subtitle: String, scope: ColumnScope): Any {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
    Text(subtitle, style = MaterialTheme.typography.bodySmall)
    items.forEachIndexed { index, item ->
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(item.toString())
            Text(values.getOrNull(index)?.toString().orEmpty(), fontWeight = FontWeight.SemiBold)
        }
    }
    return Unit
}

@Composable
private fun statCard(title: String, value: String, modifier: Modifier) {
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(title, style = MaterialTheme.typography.labelMedium)
            Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * One order: date, items and total, marked "Refunded" when [quantity] (the refunds on the sale)
 * reaches its total and "Partially Refunded" when some of it was refunded.
 */
@JvmName("d")
@Composable
fun renderPurchaseCard(sale: Sale, quantity: Double = 0.0, onClick: () -> Any?) {
    Card(modifier = Modifier.fillMaxWidth().clickable { onClick() }) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(sale.createdAt)), style = MaterialTheme.typography.bodySmall)
                Text(formatRupees(sale.totalAmount), fontWeight = FontWeight.Bold)
            }
            AnimatedVisibility(visible = true) { renderSaleItemsSection(sale, this) }
            Text(sale.paymentMethod.name, style = MaterialTheme.typography.labelSmall)
            if (quantity > 0.0) {
                if (quantity >= sale.totalAmount) Pieces.refundedLabel() else Pieces.partiallyRefundedLabel()
            }
        }
    }
}

private fun formatRupees(amount: Double): String = "₹" + String.format(Locale.US, "%.2f", amount)

/** The order's items, each with its quantity. */
@Composable
fun renderSaleItemsSection(sale: Sale, scope: AnimatedVisibilityScope): Any {
    Column { sale.products.forEach { item -> Text("${item.product.name} × ${item.quantity}", style = MaterialTheme.typography.bodyMedium) } }
    return Unit
}

/** A discount of [amount], as a badge. */
@Composable
fun renderDiscountBadge(amount: Double): Any =
    Text("Discount ${formatRupees(amount)}", color = MaterialTheme.colorScheme.tertiary, style = MaterialTheme.typography.labelSmall)
