/*
 * Builds the reports screen and its three paged drill-downs: top products, slow-moving items and
 * top customers. Pure functions rank sales into TopProduct, TopCustomer, CategoryProfit and
 * SlowMovingItem lists. ReportsScreen injects the repositories and keeps its figures in remembered
 * states. Effects keyed on the period, on the trend length and on Unit are handed those states,
 * and the screen passes them to the app.sales pieces, which it invokes with the current composer.
 * The small composables that return Unit as Any are the card bodies, buttons and rows those pieces
 * call back into. Each drill-down screen loads its data once, ranks it in memory and shows
 * PAGE_SIZE rows per page through DetailBody.
 */
@file:JvmName("ReportsScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.sales.ReportDetailContent
import app.sales.ReportPeriod
import app.sales.ReportsAnalyticsLoader
import app.sales.ReportsChartLambda
import app.sales.ReportsContent2
import app.sales.ReportsContentLambda3
import app.sales.ReportsLazyItemContent
import app.sales.ReportsListContent
import app.sales.ReportsListLambda
import app.sales.ReportsSectionContent
import app.sales.ReportsSectionContent2
import app.sales.ReportsSummaryContent
import app.sales.StateAssignAction
import app.sales.loadProductSales
import app.sales.loadTrendData
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.compose.koinInject
import java.util.Locale

// The reports screen and its drill-downs. The Java pieces of app.sales call the members below as
// ReportsScreenKt.*; the screen draws its sections through those pieces.

/** A product's units and takings over the sales it is counted in. */
data class TopProduct(val product: Product, val quantity: Int, val revenue: Double)

/** A customer's purchases and spending over the sales counted. */
data class TopCustomer(val customer: CustomerProfile, val purchases: Int, val spent: Double)

/** Selling price (after item discounts) less cost price, summed per category. */
data class CategoryProfit(val category: String, val revenue: Double, val cost: Double) {
    /**
     * Negative when the summed cost exceeds the takings: revenue 800 and cost 950 give -150.
     * categoryProfits sorts on this value, so loss-making categories come last.
     */
    val profit: Double get() = revenue - cost
}

/** A product not sold since [lastSaleDate] (0: never sold). */
data class SlowMovingItem(val product: Product, val lastSaleDate: Long)

/**
 * 86,400,000 ms. Multiplied by SLOW_MOVING_DAYS it gives the cutoff of 1,296,000,000 ms, and the
 * product stays in Long because this constant is a Long.
 */
private const val DAY_MILLIS = 24L * 60 * 60 * 1000

/** Days without a sale after which a product counts as slow-moving, the window the last-sale query uses. */
const val SLOW_MOVING_DAYS = 15

/**
 * Rows per drill-down page. pageOf and the pages count in DetailBody both derive from it.
 */
private const val PAGE_SIZE = 20

/** Products by units sold, then by takings. */
fun topProducts(sales: List<Sale>): List<TopProduct> =
    sales.flatMap { it.products }.groupBy { it.product.id }.values.map { items ->
        TopProduct(items.first().product, items.sumOf { it.quantity }, items.sumOf { it.finalPrice })
    }.sortedWith(compareByDescending<TopProduct> { it.quantity }.thenByDescending { it.revenue })

/** Customers by the amount they spent; sales without a customer are left out. */
fun topCustomers(sales: List<Sale>): List<TopCustomer> =
    sales.filter { it.customer != null }.groupBy { it.customerId ?: it.customer!!.id }.values.map { own ->
        TopCustomer(own.first().customer!!, own.size, own.sumOf { it.totalAmount })
    }.sortedByDescending { it.spent }

/** Profit by category; items of a product without a cost price count at no cost. */
fun categoryProfits(sales: List<Sale>): List<CategoryProfit> =
    sales.flatMap { it.products }.groupBy { it.product.category ?: "Uncategorized" }.map { (category, items) ->
        CategoryProfit(category, items.sumOf { it.finalPrice }, items.sumOf { (it.product.costPrice ?: 0.0) * it.quantity })
    }.sortedByDescending { it.profit }

/** Products of [lastSaleDates] not sold in the last [SLOW_MOVING_DAYS] days, the longest unsold first. */
fun slowMovingItems(products: List<Product>, lastSaleDates: Map<Long, Long>, now: Long): List<SlowMovingItem> =
    products.mapNotNull { p -> lastSaleDates[p.id]?.let { SlowMovingItem(p, it) } }
        .filter { it.lastSaleDate < now - SLOW_MOVING_DAYS * DAY_MILLIS }
        .sortedWith(compareBy<SlowMovingItem> { it.lastSaleDate }.thenBy { it.product.name })

/**
 * Always two decimals with a dot, because Locale.US fixes the separator: 1234.5 gives ₹1234.50 and
 * -150 gives ₹-150.00.
 */
private fun money(amount: Double): String = "₹" + String.format(Locale.US, "%.2f", amount)

/**
 * Day and month only, each padded to two digits, in the system zone: the 5th of March gives 05/03.
 * The trend chart groups by these labels, so two timestamps on the same local day share a bar.
 */
private fun day(millis: Long): String =
    Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.currentSystemDefault()).date
        .let { "${it.dayOfMonth.toString().padStart(2, '0')}/${it.monthNumber.toString().padStart(2, '0')}" }

/**
 * Title and navigation icon are wrapped in lambdas that drop their Any results. content receives
 * the Scaffold padding and must apply it itself, as every caller's LazyColumn does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReportsScaffold(title: @Composable () -> Any, navigationIcon: @Composable () -> Any, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(
        topBar = { TopAppBar(title = { title() }, navigationIcon = { navigationIcon() }) },
        content = content
    )
}

/**
 * The title is weighted to fill the row, so the optional viewAll slot after it stays at the right
 * edge.
 */
@Composable
private fun ReportCard(title: String, viewAll: (@Composable () -> Any)? = null, content: @Composable ColumnScope.() -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                if (viewAll != null) viewAll()
            }
            content()
        }
    }
}

/**
 * The label is weighted to fill, which pushes the bold value to the right edge.
 */
@Composable
private fun LabelValue(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(label, modifier = Modifier.weight(1f))
        Text(value, fontWeight = FontWeight.Bold)
    }
}

/**
 * Reports for the chosen period: revenue and refunds by cash and UPI, discounts, items sold, the
 * N-day trend, profit by category, and the top products, top customers and slow-moving items with
 * links to their drill-downs.
 */
@Composable
fun ReportsScreen(
    onBack: () -> Unit,
    onProductClick: (Long) -> Unit,
    onCustomerClick: (Long) -> Unit,
    onViewTopProducts: () -> Unit,
    onViewTopCustomers: () -> Unit,
    onViewSlowMoving: () -> Unit = {},
) {
    // Repositories come from Koin. The states below are remembered, so they survive recompositions
    // and are handed to the loader effects as shared objects.
    val saleRepository = koinInject<SaleRepository>()
    val productRepository = koinInject<ProductRepository>()
    val refundRepository = koinInject<RefundRepository>()
    val periodState = remember { mutableStateOf(ReportPeriod.ALL_TIME) }
    val loading = remember { mutableStateOf(true) }
    val sales = remember { mutableStateOf(emptyList<Sale>()) }
    val products = remember { mutableStateOf(emptyList<Product>()) }
    val periodSales = remember { mutableStateOf(emptyList<Sale>()) }
    val refunds = remember { mutableStateOf(emptyList<Refund>()) }
    val periodRefunds = remember { mutableStateOf(emptyList<Refund>()) }
    val refundCash = remember { mutableStateOf(0.0) }
    val refundUpi = remember { mutableStateOf(0.0) }
    val revenueCash = remember { mutableStateOf(0.0) }
    val revenueUpi = remember { mutableStateOf(0.0) }
    val cashCount = remember { mutableStateOf(0L) }
    val upiCount = remember { mutableStateOf(0L) }
    val discountSum = remember { mutableStateOf(0.0) }
    val discountCount = remember { mutableStateOf(0L) }
    val discountSales = remember { mutableStateOf(emptyList<Sale>()) }
    val itemsSold = remember { mutableStateOf(0L) }
    // Keyed on the period's value. A change of period cancels any load still running and starts a
    // new ReportsAnalyticsLoader over the same state objects.
    LaunchedEffect(periodState.value) {
        ReportsAnalyticsLoader(
            saleRepository, productRepository, refundRepository, loading, periodState, sales, products, periodSales,
            refunds, periodRefunds, refundCash, refundUpi, revenueCash, revenueUpi, cashCount, upiCount, discountSum,
            discountCount, discountSales, itemsSold
        ).load()
    }
    // Trend length in days, starting at 7. Its value keys the trend effect below, which is not
    // given the period, so the trend does not follow the period chips.
    val trendDays = remember { mutableStateOf(7) }
    val trendSales = remember { mutableStateOf(emptyList<Sale>()) }
    val trendRefunds = remember { mutableStateOf(emptyList<Refund>()) }
    LaunchedEffect(trendDays.value) { loadTrendData(saleRepository, refundRepository, trendDays, trendSales, trendRefunds) }
    // Keyed on Unit, so products and last-sale dates load once each time the screen is entered.
    // They do not follow the period or the trend choices.
    val stockLoading = remember { mutableStateOf(true) }
    val lastSaleDates = remember { mutableStateOf(emptyMap<Long, Long>()) }
    val allProducts = remember { mutableStateOf(emptyList<Product>()) }
    LaunchedEffect(Unit) { loadProductSales(productRepository, saleRepository, stockLoading, allProducts, lastSaleDates) }
    // Starts at SLOW_MOVING_DAYS, the same window slowMovingItems filters on below. salesListItem
    // shows its value in the card title.
    val slowDays = remember { mutableStateOf(SLOW_MOVING_DAYS) }

    ReportsScaffold({ salesReportsHeader() }, { reportsScreen(onBack) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The period chips come first, so they stay visible while loading.
            item { Column { headerCard(periodState, this) } }
            // While loading, only the header and the indicator are added. The early return leaves
            // the builder before any figure is read from the states.
            if (loading.value) {
                item { loadingIndicator(this) }
                return@LazyColumn
            }
            // Split-payment sales and refunds count here, though in neither method's sums below.
            val revenue = periodSales.value.sumOf { it.totalAmount }
            // The net passed below is revenue minus refunds: 10,000 in sales and 1,200 refunded
            // give 8,800.
            val refunded = periodRefunds.value.sumOf { it.totalRefundAmount }
            // The app.sales pieces are function objects. Invoking one with this item scope and
            // currentComposer emits its content inside this list item.
            item { ReportsContent2(revenue, refunded, revenue - refunded, 1).invoke(this, currentComposer, 0) }
            item {
                ReportsSectionContent(cashCount.value.toInt(), revenueCash.value, upiCount.value.toInt(), revenueUpi.value, 1)
                    .invoke(this, currentComposer, 0)
            }
            item {
                // Each per-method net subtracts that method's refunds from its takings: cash 6,000
                // less 500 in cash refunds gives 5,500.
                ReportsSummaryContent(revenue - refunded, revenueCash.value - refundCash.value, revenueUpi.value - refundUpi.value, refunded, 1)
                    .invoke(this, currentComposer, 0)
            }
            item {
                // The two values pair with the two labels by position, as metricCard zips them. A
                // null percentage hides the share line.
                MetricCard(
                    icon = Icons.Filled.ShoppingCart, title = "Discounts & Items", value = money(discountSum.value),
                    values = listOf(discountCount.value.toString(), itemsSold.value.toString()),
                    labels = listOf("Sales with discount", "Items sold"), percentage = null, enabled = true,
                    subtitle = "Total discount given"
                )
            }
            // The total sums every sale the trend effect loaded, whatever period is selected.
            item { ReportsChartLambda(trendSales.value.sumOf { it.totalAmount }, 1, trendDays).invoke(this, currentComposer, 0) }
            item {
                // Timestamps of both series are sorted before they become labels, and distinct
                // keeps the first occurrence. Labels therefore run oldest first, and a day that
                // has only refunds still gets a label.
                val days = (trendSales.value.map { it.createdAt } + trendRefunds.value.map { it.createdAt }).sorted().map { day(it) }.distinct()
                // Each series is summed per label by matching day(), so every value lines up with
                // its label by index; a day without sales or refunds gets 0.0 in that series.
                ReportsContentLambda3(
                    days, days.map { d -> trendSales.value.filter { day(it.createdAt) == d }.sumOf { it.totalAmount } },
                    days.map { d -> trendRefunds.value.filter { day(it.createdAt) == d }.sumOf { it.totalRefundAmount } },
                    Color(0xFF2E7D32).value.toLong(), Color(0xFFC62828).value.toLong(), 0
                ).invoke(currentComposer, 0)
            }
            // The cards from here rank periodSales, while the drill-downs reached through their
            // links rank all sales.
            item { ReportsListContent(categoryProfits(periodSales.value), 1).invoke(this, currentComposer, 0) }
            item {
                // Only the first five of the ranking reach the card; the full list is on the
                // drill-down.
                ReportsSectionContent2(topProducts(periodSales.value).take(5), onViewTopProducts, onProductClick, 2)
                    .invoke(this, currentComposer, 0)
            }
            item {
                ReportsSectionContent2(topCustomers(periodSales.value).take(5), onViewTopCustomers, onCustomerClick, 3)
                    .invoke(this, currentComposer, 0)
            }
            item {
                // The cutoff is read from the clock on every recomposition, so a product can enter
                // this list while the screen stays open, without a reload.
                ReportsListLambda(
                    slowMovingItems(allProducts.value, lastSaleDates.value, currentMillis()).take(5),
                    onViewSlowMoving, slowDays, onProductClick, 1
                ).invoke(this, currentComposer, 0)
            }
            item { spacer(this) }
        }
    }
}

/**
 * Card shell with the same outer padding as ReportCard. The body is metricCard inside a padded
 * Column, whose scope it receives.
 */
@Composable
fun MetricCard(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    value: String,
    values: List<String>,
    labels: List<String>,
    percentage: Float?,
    enabled: Boolean,
    subtitle: String?,
) {
    Card(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Column(Modifier.padding(16.dp)) { metricCard(values, labels, value, icon, title, percentage, enabled, subtitle, this) }
    }
}

/** A metric's title, figure and subtitle, its share when given, and its labelled values when [enabled]. */
@Composable
fun metricCard(
    values: List<String>, labels: List<String>, value: String, icon: ImageVector, title: String, percentage: Float?,
    enabled: Boolean, subtitle: String?, scope: ColumnScope
): Any {
    // Icon and title share one vertically centred row. Value, subtitle, share and labelled values
    // follow in the caller's Column.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null)
        Spacer(Modifier.width(8.dp))
        reportTitle(title)
    }
    Text(value, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
    if (subtitle != null) reportCaption(subtitle)
    // The share is printed as given, with one decimal: 42.36 shows 42.4%. The caller therefore
    // passes a percentage, not a fraction.
    if (percentage != null) Text(String.format(Locale.US, "%.1f%%", percentage))
    // zip stops at the shorter list, so a label without a value, or a value without a label, is
    // dropped rather than failing.
    if (enabled) labels.zip(values).forEach { (label, v) -> LabelValue(label, v) }
    return Unit
}

/** The period chips: [periodState] holds the period the reports cover. */
@Composable
fun headerCard(periodState: MutableState<ReportPeriod>, scope: ColumnScope): Any {
    // Scrolls horizontally so every period fits on narrow screens. The order of the entries sets
    // the chip order, and the chip whose period equals periodState.value shows as selected.
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        ReportPeriod.entries.forEachIndexed { i, period ->
            FilterChip(
                selected = periodState.value == period,
                onClick = { StateAssignAction(period, periodState, i).invoke() },
                label = { Text(period.label) }
            )
        }
    }
    return Unit
}

@Composable
private fun reportTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium)
}

@Composable
private fun reportCaption(text: String) {
    Text(text, style = MaterialTheme.typography.bodySmall)
}

/** A metric's title; Java callers pass the composer first and the text last. */
@Suppress("UNCHECKED_CAST")
fun reportTextContent(composer: Composer, changed: Int, text: String): Any =
    (@Composable { reportTitle(text) } as (Composer, Int) -> Unit)(composer, changed)

/** A metric's caption; Java callers pass the composer first and the text last. */
@Suppress("UNCHECKED_CAST")
fun reportCaptionContent(composer: Composer, changed: Int, text: String): Any =
    (@Composable { reportCaption(text) } as (Composer, Int) -> Unit)(composer, changed)

// The "View All" buttons of the top products, top customers and slow-moving items cards.
@Composable fun topProductsScreen(onViewAll: () -> Unit): Any { TextButton(onClick = onViewAll) { viewAllLink(this) }; return Unit }
/**
 * detailSectionItem uses this button for View All on the Top Customers card.
 */
@Composable fun trendDetail(onViewAll: () -> Unit): Any { TextButton(onClick = onViewAll) { viewAllLinkAlt(this) }; return Unit }
/**
 * salesListItem uses this button for View All on the slow-moving card.
 */
@Composable fun salesDetailItem(onViewAll: () -> Unit): Any { TextButton(onClick = onViewAll) { viewAllButton(this) }; return Unit }

/** Reload the reports. */
@Composable
fun reportsScreenItem(onRefresh: () -> Unit): Any {
    // The icon's description, Refresh, is what accessibility services read. The reload itself is
    // whatever onRefresh does.
    IconButton(onClick = onRefresh) { Icon(Icons.Filled.Refresh, "Refresh") }
    return Unit
}

/** Revenue, sales and the average sale over [sales]. */
@Composable
fun reportsCardContent(sales: MutableState<List<Sale>>, scope: ColumnScope): Any {
    // The average guards against zero sales. 900 over 3 sales gives 300.0, and no sales gives 0.0
    // instead of NaN. The count goes as a Double because salesFigures formats it with %.0f.
    val revenue = sales.value.sumOf { it.totalAmount }
    val count = sales.value.size
    salesFigures(revenue, count.toDouble(), if (count > 0) revenue / count else 0.0)
    return Unit
}

@Composable
fun summaryItem(sales: MutableState<List<Sale>>, scope: LazyItemScope): Any {
    // Wraps the same figures in a Summary card, read from the state on each recomposition.
    ReportCard("Summary") { reportsCardContent(sales, this) }
    return Unit
}

/** [sales] by payment method ([x]); split payments count in neither. */
@Composable
fun salesItem(sales: MutableState<List<Sale>>, scope: LazyItemScope): Any {
    // Sales with any other payment method fall into neither list, so the two counts can add up to
    // fewer than the sales given.
    val cash = sales.value.filter { it.paymentMethod == PaymentMethod.CASH }
    val upi = sales.value.filter { it.paymentMethod == PaymentMethod.UPI }
    ReportCard("Payment Methods") { x(cash.size, cash.sumOf { it.totalAmount }, upi.size, upi.sumOf { it.totalAmount }, this) }
    return Unit
}

@Composable
fun refundsItem(refunds: MutableState<List<Refund>>, scope: LazyItemScope): Any {
    // Count and total of every refund in the state; no period filter is applied here.
    ReportCard("Refunds") {
        LabelValue("Refunds", refunds.value.size.toString())
        LabelValue("Refunded", money(refunds.value.sumOf { it.totalRefundAmount }))
    }
    return Unit
}

@Composable
fun customersItem(sales: MutableState<List<Sale>>, scope: LazyItemScope): Any {
    // Both callbacks are empty, so tapping a row here has no effect.
    ReportCard("Top Customers") { detailSectionCard(topCustomers(sales.value).take(5), {}, {}, this) }
    return Unit
}

@Composable
fun productsItem(sales: MutableState<List<Sale>>, scope: LazyItemScope): Any {
    // As in customersItem, row clicks go to an empty callback.
    ReportCard("Top Selling Products") { sectionCard(topProducts(sales.value).take(5), {}, {}, this) }
    return Unit
}

/** How many stock movements of each kind [movements] holds. */
@Composable
fun movementsItem(movements: MutableState<List<InventoryMovement>>, scope: LazyItemScope): Any {
    ReportCard("Stock Movements") {
        // One row per change type that occurs, in the order groupBy first meets them. A type with
        // no movements gets no row.
        movements.value.groupBy { it.changeType }.forEach { (type, list) -> LabelValue(type.name, list.size.toString()) }
    }
    return Unit
}

/** A metric as a list item: [title], [value] over [count] sales, its [share] and [change] when given, and [labels] with [values]. */
@Composable
fun reportsScreenScoped(
    value: Double, labels: List<String>, share: Float?, title: String, count: Int, values: List<String>, change: Float?, scope: LazyItemScope
): Any {
    // The card title is the metric's title; the rest comes from metricFigures.
    ReportCard(title) { metricFigures(value, labels, share, count, values, change) }
    return Unit
}

/** [reportsScreenScoped] as a section of the list rather than a card. */
@Composable
fun reportsSectionScoped(
    value: Double, labels: List<String>, share: Float?, title: String, count: Int, values: List<String>, change: Float?, scope: LazyItemScope
): Any {
    // Same padding as a card but without the Card surface, so it reads as a plain section of the
    // list.
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        reportTitle(title)
        metricFigures(value, labels, share, count, values, change)
    }
    return Unit
}

@Composable
private fun metricFigures(value: Double, labels: List<String>, share: Float?, count: Int, values: List<String>, change: Float?) {
    // value is formatted as money, and count always reads as a number of sales.
    Text(money(value), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
    reportCaption("$count sales")
    if (share != null) Text(String.format(Locale.US, "%.1f%%", share))
    // %+ always prints the sign: 12.5 shows +12.5% and -3 shows -3.0%.
    if (change != null) Text(String.format(Locale.US, "%+.1f%% on the period before", change))
    // zip drops unpaired labels or values, as in metricCard.
    labels.zip(values).forEach { (label, v) -> LabelValue(label, v) }
}

/** Row [index] of a ranking of [entry] keys by their amount; a click hands on the key. */
@Composable
fun reportEntryItem(index: Int, entry: Map.Entry<String, Double>, onClick: (String) -> Unit, scope: ColumnScope): Any {
    // Ranks are shown one-based, so index 0 shows #1. The click hands on the entry's key, not its
    // amount.
    TopItemRow(index + 1, entry.key, money(entry.value), { onClick(entry.key) })
    return Unit
}

/** Row [index] of a list of products: stock and price; a click opens it. */
@Composable
fun reportProductItem(index: Int, product: Product, onProductClick: (Long) -> Unit, scope: ColumnScope): Any {
    // A product without an id is still drawn, but tapping it does nothing.
    TopItemRow(index + 1, product.name, "${product.quantity} in stock · ${money(product.price)}", { product.id?.let(onProductClick) })
    return Unit
}

// The back buttons of the reports screens' top bars.
@Composable fun reportsScreen(onBack: () -> Unit): Any { IconButton(onClick = onBack) { backIcon() }; return Unit }
/**
 * DetailList uses this back button for variant 0.
 */
@Composable fun topProductsDetail(onBack: () -> Unit): Any { IconButton(onClick = onBack) { topBarBackIcon() }; return Unit }
/**
 * DetailList uses this back button for variant 2 and for any value other than 0 and 1.
 */
@Composable fun topCustomersDetail(onBack: () -> Unit): Any { IconButton(onClick = onBack) { detailBackIcon() }; return Unit }
/**
 * DetailList uses this back button for variant 1.
 */
@Composable fun slowMovingItemsDetailItem(onBack: () -> Unit): Any { IconButton(onClick = onBack) { slowMovingBackIcon() }; return Unit }

/**
 * Color is a value class, so the JVM name is set explicitly to give Java callers a fixed method
 * name.
 */
@JvmName("PaymentMethodRow_qFjXxE8")
@Composable
fun PaymentMethodRow(icon: ImageVector, label: String, count: Int, amount: Double, color: Color) {
    // Icon tinted with the method's colour, the label with the sale count in brackets, and the
    // amount at the right edge: Cash (12) then ₹4500.00.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, tint = color)
        Spacer(Modifier.width(8.dp))
        Text("$label ($count)", modifier = Modifier.weight(1f))
        Text(money(amount), fontWeight = FontWeight.Bold)
    }
}

/**
 * Explicit JVM name, for the same Color value-class reason as PaymentMethodRow.
 */
@JvmName("LegendDot")
@Composable
fun LegendDot(label: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A 10dp filled circle in the series colour serves as the legend key.
        Box(Modifier.size(10.dp).background(color, CircleShape))
        Spacer(Modifier.width(4.dp))
        Text(label, style = MaterialTheme.typography.bodySmall)
    }
}

/** Revenue, refunds and net of the period. */
@Composable
fun totalsContent(totalSales: Double, totalRefunds: Double, netTotal: Double, scope: ColumnScope): Any {
    // The net is shown as passed; it is not recomputed from the two figures above it.
    LabelValue("Revenue", money(totalSales))
    LabelValue("Refunds", money(totalRefunds))
    LabelValue("Net Revenue", money(netTotal))
    return Unit
}

@Composable
fun totalsItemContent(totalSales: Double, totalRefunds: Double, netTotal: Double, scope: LazyItemScope): Any {
    ReportCard("Overview") { totalsContent(totalSales, totalRefunds, netTotal, this) }
    return Unit
}

/** Sales and takings by payment method, with each method's share of the takings. */
@Composable
fun x(cashCount: Int, cashTotal: Double, upiCount: Int, upiTotal: Double, scope: ColumnScope): Any {
    // Shares are of the cash-plus-UPI total only. The guard skips the legend when that total is
    // zero, so there is no division by zero.
    val total = cashTotal + upiTotal
    PaymentMethodRow(Icons.Filled.AccountBox, "Cash", cashCount, cashTotal, Color(0xFF2E7D32))
    PaymentMethodRow(Icons.Filled.Star, "UPI", upiCount, upiTotal, Color(0xFF1565C0))
    if (total > 0) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Rounded to whole percent: cash 300 and UPI 100 give 75% and 25%, and 2 against 1
            // gives 67% and 33%.
            LegendDot(String.format(Locale.US, "Cash %.0f%%", cashTotal * 100 / total), Color(0xFF2E7D32))
            LegendDot(String.format(Locale.US, "UPI %.0f%%", upiTotal * 100 / total), Color(0xFF1565C0))
        }
    }
    return Unit
}

@Composable
fun percentageCard(cashCount: Int, cashTotal: Double, upiCount: Int, upiTotal: Double, scope: LazyItemScope): Any {
    ReportCard("Payment Methods") { x(cashCount, cashTotal, upiCount, upiTotal, this) }
    return Unit
}

/** The period's takings by method after the refunds paid out by that method. */
@Composable
fun summaryCard(netTotal: Double, cashNet: Double, upiNet: Double, refundTotal: Double, scope: ColumnScope): Any {
    // Values are printed as given, so a method whose refunds exceed its takings shows a negative
    // amount.
    LabelValue("Cash after refunds", money(cashNet))
    LabelValue("UPI after refunds", money(upiNet))
    LabelValue("Refunded", money(refundTotal))
    LabelValue("Net", money(netTotal))
    return Unit
}

@Composable
fun summaryItem(netTotal: Double, cashNet: Double, upiNet: Double, refundTotal: Double, scope: LazyItemScope): Any {
    ReportCard("After Refunds") { summaryCard(netTotal, cashNet, upiNet, refundTotal, this) }
    return Unit
}

/**
 * Titled card around salesFigures, for callers that already hold revenue, count and average.
 */
@Composable
fun w(title: String, revenue: Double, count: Double, avg: Double) {
    ReportCard(title) { salesFigures(revenue, count, avg) }
}

@Composable
private fun salesFigures(revenue: Double, count: Double, avg: Double) {
    LabelValue("Revenue", money(revenue))
    // %.0f rounds the count to a whole number: 3.0 shows 3.
    LabelValue("Sales", String.format(Locale.US, "%.0f", count))
    LabelValue("Average sale", money(avg))
}

@Composable
fun amountRow(topic: String, amount: Double, isVisible: Boolean = true) {
    if (isVisible) LabelValue(topic, money(amount))
}

@Composable
fun amountCard(topic: String, amount: Double, isVisible: Boolean = true) {
    // Same rule as amountRow: a hidden card takes no space at all.
    if (isVisible) ReportCard(topic) { Text(money(amount), style = MaterialTheme.typography.headlineSmall) }
}

/** Growth, counts and totals of a period against the one before it. */
@Composable
fun barChartCard(growthPct: Double, expenseCount: Int, profitCount: Int, totalSales: Double, totalRevenue: Double, scope: ColumnScope): Any {
    // Growth is printed as given, with one decimal.
    LabelValue("Growth", String.format(Locale.US, "%.1f%%", growthPct))
    LabelValue("Sales", money(totalSales))
    LabelValue("Revenue", money(totalRevenue))
    return Unit
}

@Composable
fun gaugeItem(growthPct: Double, expenseCount: Int, profitCount: Int, totalSales: Double, totalRevenue: Double, scope: LazyItemScope): Any {
    ReportCard("Growth") { barChartCard(growthPct, expenseCount, profitCount, totalSales, totalRevenue, this) }
    return Unit
}

/** The takings of the last N days, with a choice of N. */
@Composable
fun trendCard(total: Double, daysState: MutableState<Int>, scope: ColumnScope): Any {
    // The choices are fixed at 7, 30 and 90 days. The selected chip is the one equal to
    // daysState.value, so any other value leaves none selected. A click only writes daysState;
    // when that is ReportsScreen's trendDays, its trend effect restarts.
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        listOf(7, 30, 90).forEach { days ->
            FilterChip(selected = daysState.value == days, onClick = { daysState.value = days }, label = { Text("$days days") })
        }
    }
    // The label reads daysState directly, while total comes from the caller.
    LabelValue("Last ${daysState.value} days", money(total))
    return Unit
}

@Composable
fun reportsScreenItem(total: Double, daysState: MutableState<Int>, scope: LazyItemScope): Any {
    ReportCard("Sales Trend") { trendCard(total, daysState, this) }
    return Unit
}

/** Bars of two series per label, each scaled to the largest value of both. */
@JvmName("dualBarChart")
@Composable
fun dualBarChart(labels: List<String>, values: List<Double>, otherValues: List<Double>, primaryColor: Color, secondaryColor: Color) {
    // Returns without drawing when both series are empty or their largest value is zero or below,
    // so the divisions below never divide by zero. Sales of 500 and refunds of 250 with a max of
    // 500 give bar widths of 1.0 and 0.5.
    val max = (values + otherValues).maxOrNull()?.takeIf { it > 0 } ?: return
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            LegendDot("Sales", primaryColor)
            LegendDot("Refunds", secondaryColor)
        }
        // values and otherValues are read by label position, so each must have at least as many
        // entries as labels.
        labels.forEachIndexed { i, label ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(label, modifier = Modifier.width(48.dp), style = MaterialTheme.typography.bodySmall)
                Column(Modifier.weight(1f)) {
                    // coerceAtLeast(0.01f) keeps a one-percent sliver for a zero value, so every
                    // label shows both bars.
                    Box(Modifier.fillMaxWidth((values[i] / max).toFloat().coerceAtLeast(0.01f)).height(6.dp).background(primaryColor))
                    Box(Modifier.fillMaxWidth((otherValues[i] / max).toFloat().coerceAtLeast(0.01f)).height(6.dp).background(secondaryColor))
                }
            }
        }
    }
}

/** Profit by category: selling price less cost. */
@Composable
fun reportListCard(items: List<CategoryProfit>, scope: ColumnScope): Any {
    // An empty list shows the placeholder, and the forEach below then draws nothing.
    if (items.isEmpty()) Text("No sales data")
    // The label carries the sold and cost amounts, and the value is the profit: sold 1000 and cost
    // 700 show ₹300.00.
    items.forEach { LabelValue("${it.category} (sold ${money(it.revenue)}, cost ${money(it.cost)})", money(it.profit)) }
    return Unit
}

@Composable
fun reportListItem(items: List<CategoryProfit>, scope: LazyItemScope): Any {
    ReportCard("Profit by Category") { reportListCard(items, this) }
    return Unit
}

/** Top selling products, with a link to all of them. */
@Composable
fun sectionCard(items: List<TopProduct>, onViewAll: () -> Unit, onItemClick: (Long) -> Unit, scope: ColumnScope): Any {
    // An empty list shows the placeholder. Each rank is the position in the given list plus one.
    if (items.isEmpty()) Text("No sales data")
    items.forEachIndexed { i, p ->
        TopItemRow(i + 1, p.product.name, "${p.quantity} sold · ${money(p.revenue)}", { p.product.id?.let(onItemClick) })
    }
    return Unit
}

@Composable
fun sectionItem(items: List<TopProduct>, onViewAll: () -> Unit, onItemClick: (Long) -> Unit, scope: LazyItemScope): Any {
    // The View All button in the title row calls onViewAll, and each row calls onItemClick with
    // its product id when the id is not null.
    ReportCard("Top Selling Products", { topProductsScreen(onViewAll) }) { sectionCard(items, onViewAll, onItemClick, this) }
    return Unit
}

/** Top customers by spending, with a link to all of them. */
@Composable
fun detailSectionCard(items: List<TopCustomer>, onViewAll: () -> Unit, onItemClick: (Long) -> Unit, scope: ColumnScope): Any {
    // A customer without a name shows an empty title rather than null.
    if (items.isEmpty()) Text("No customer data")
    items.forEachIndexed { i, c ->
        TopItemRow(i + 1, c.customer.name.orEmpty(), "${c.purchases} purchases · ${money(c.spent)}", { onItemClick(c.customer.id) })
    }
    return Unit
}

@Composable
fun detailSectionItem(items: List<TopCustomer>, onViewAll: () -> Unit, onItemClick: (Long) -> Unit, scope: LazyItemScope): Any {
    // View All here is trendDetail's button.
    ReportCard("Top Customers", { trendDetail(onViewAll) }) { detailSectionCard(items, onViewAll, onItemClick, this) }
    return Unit
}

/**
 * Any non-zero date is shown as day/month, without the year.
 */
private fun lastSold(item: SlowMovingItem): String =
    if (item.lastSaleDate == 0L) "Never sold" else "Last sold ${day(item.lastSaleDate)}"

/** Products unsold for [daysState] days, with a link to all of them. */
@Composable
fun salesList(items: List<SlowMovingItem>, onViewAll: () -> Unit, daysState: MutableState<Int>, onItemClick: (Long) -> Unit, scope: ColumnScope): Any {
    if (items.isEmpty()) Text("No slow-moving items")
    // Each row shows when the product last sold and its current stock.
    items.forEachIndexed { i, s ->
        TopItemRow(i + 1, s.product.name, "${lastSold(s)} · ${s.product.quantity} in stock", { s.product.id?.let(onItemClick) })
    }
    return Unit
}

@Composable
fun salesListItem(items: List<SlowMovingItem>, onViewAll: () -> Unit, daysState: MutableState<Int>, onItemClick: (Long) -> Unit, scope: LazyItemScope): Any {
    // The title reads the window from daysState on each recomposition: 15 gives Slow Moving Items
    // (15+ days).
    ReportCard("Slow Moving Items (${daysState.value}+ days)", { salesDetailItem(onViewAll) }) { salesList(items, onViewAll, daysState, onItemClick, this) }
    return Unit
}

@Composable
fun TopItemRow(rank: Int, title: String, subtitle: String, onClick: () -> Unit, modifier: Modifier = Modifier, badge: Int? = null) {
    // clickable comes before padding, so the whole row, vertical padding included, takes the tap.
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The fixed rank width keeps titles aligned from row to row.
        Text("#$rank", modifier = Modifier.width(36.dp), fontWeight = FontWeight.Bold)
        Column(Modifier.weight(1f)) {
            Text(title)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        // The optional badge is a bare number at the row's end; slowMovingItem passes the stock
        // quantity.
        if (badge != null) Text(badge.toString(), fontWeight = FontWeight.Bold)
    }
}

/** Row [index] of the current page of top products. */
@Composable
fun reportListItem(items: List<TopProduct>, pageSize: Int, page: MutableState<Int>, onItemClick: (Long) -> Unit, scope: LazyItemScope, index: Int): Any {
    // The rank counts the rows of earlier pages: page 2, index 0 and page size 20 give #41. index
    // is therefore a position within the current page, and items[index] must exist.
    val p = items[index]
    TopItemRow(page.value * pageSize + index + 1, p.product.name, "${p.quantity} sold · ${money(p.revenue)}", { p.product.id?.let(onItemClick) }, Modifier.padding(horizontal = 16.dp))
    return Unit
}

@Composable
fun slowMovingItem(items: List<SlowMovingItem>, pageSize: Int, page: MutableState<Int>, onItemClick: (Long) -> Unit, scope: LazyItemScope, index: Int): Any {
    val s = items[index]
    // Same ranking, with the stock quantity repeated as the badge.
    TopItemRow(page.value * pageSize + index + 1, s.product.name, "${lastSold(s)} · ${s.product.quantity} in stock", { s.product.id?.let(onItemClick) }, Modifier.padding(horizontal = 16.dp), s.product.quantity)
    return Unit
}

@Composable
fun topCustomerItem(items: List<TopCustomer>, pageSize: Int, page: MutableState<Int>, onItemClick: (Long) -> Unit, scope: LazyItemScope, index: Int): Any {
    val c = items[index]
    // Same ranking as the product rows, with purchases and spending as the subtitle.
    TopItemRow(page.value * pageSize + index + 1, c.customer.name.orEmpty(), "${c.purchases} purchases · ${money(c.spent)}", { onItemClick(c.customer.id) }, Modifier.padding(horizontal = 16.dp))
    return Unit
}

/** The top bar of drill-down [variant] (0 top products, 1 slow-moving items, else top customers) over [body]. */
@Composable
private fun DetailList(onBack: () -> Unit, variant: Int, body: @Composable (PaddingValues) -> Unit) {
    // Variants 0 and 1 pick the top products and slow-moving titles, and any other value picks top
    // customers. The back button follows the same mapping.
    val title: @Composable () -> Any = when (variant) { 0 -> { { topSellingProductsTitle() } }; 1 -> { { slowMovingItemsTitle() } }; else -> { { topCustomersTitle() } } }
    val navigationIcon: @Composable () -> Any = when (variant) {
        0 -> { { topProductsDetail(onBack) } }; 1 -> { { slowMovingItemsDetailItem(onBack) } }; else -> { { topCustomersDetail(onBack) } }
    }
    ReportsScaffold(title, navigationIcon, body)
}

/**
 * Page p holds items p*20 through p*20+19. With 45 items, page 2 holds the last 5, and a page past
 * the end gives an empty list.
 */
private fun <T> pageOf(items: List<T>, page: MutableState<Int>): List<T> = items.drop(page.value * PAGE_SIZE).take(PAGE_SIZE)

/**
 * A drill-down's paged list: [variant] picks the row as ReportsLazyItemContent does (0 top products,
 * 1 slow-moving items, else top customers), and the loading and empty items and buttons that go with it.
 */
@Composable
private fun DetailBody(
    items: List<*>, pageItems: List<*>, onItemClick: (Long) -> Unit, pageSize: Int, page: MutableState<Int>, loading: Boolean,
    variant: Int, padding: PaddingValues
) {
    // Ceiling division: 45 items at 20 per page give (45 + 19) / 20 = 3 pages, and 0 items give 0.
    val pages = (items.size + pageSize - 1) / pageSize
    LazyColumn(Modifier.fillMaxSize().padding(padding)) {
        // Loading is checked first, so the indicator shows even when items already exist; the
        // empty message needs loading to be false.
        when {
            loading -> item {
                when (variant) { 0 -> salesLoadingIndicator(this); 1 -> slowMovingLoadingIndicator(this); else -> customersLoadingIndicator(this) }
            }
            items.isEmpty() -> item {
                when (variant) { 0 -> noSalesDataMessage(this); 1 -> noSlowMovingItemsMessage(this); else -> noCustomerDataMessage(this) }
            }
            else -> {
                // The row count is the current page's size, so only that page is laid out.
                items(pageItems.size) { index ->
                    ReportsLazyItemContent(pageItems, pageSize, page, onItemClick, variant).invoke(this, index, currentComposer, 0)
                }
                // Page controls appear only when there is more than one page.
                if (pages > 1) item {
                    when (variant) { 0 -> topProductsDetailItem(pages, page, this); 1 -> slowMovingPageItem(pages, page, this); else -> topCustomerRow(pages, page, this) }
                }
            }
        }
    }
}

// The drill-downs' bodies, under the names ReportsSectionLambda calls: [items] and the page of them shown, [page]
// of [pageSize] rows, while [loading] the loading item; [records] are what the screen loaded the items from.

@Composable
fun productTrendSection(
    items: List<TopProduct>, pageItems: List<TopProduct>, onItemClick: (Long) -> Unit, pageSize: Int, page: MutableState<Int>,
    loading: MutableState<Boolean>, records: MutableState<List<Sale>>, padding: PaddingValues
): Any {
    // Variant 0 selects the product rows, indicator, empty message and page labels.
    DetailBody(items, pageItems, onItemClick, pageSize, page, loading.value, 0, padding)
    return Unit
}

@Composable
fun categoryProfitSection(
    items: List<SlowMovingItem>, pageItems: List<SlowMovingItem>, onItemClick: (Long) -> Unit, pageSize: Int, page: MutableState<Int>,
    loading: MutableState<Boolean>, records: MutableState<List<Product>>, padding: PaddingValues
): Any {
    // Variant 1 selects the slow-moving rows and their messages.
    DetailBody(items, pageItems, onItemClick, pageSize, page, loading.value, 1, padding)
    return Unit
}

@Composable
fun categoryGaugeSection(
    items: List<TopCustomer>, pageItems: List<TopCustomer>, onItemClick: (Long) -> Unit, pageSize: Int, page: MutableState<Int>,
    loading: MutableState<Boolean>, records: MutableState<List<Sale>>, padding: PaddingValues
): Any {
    // Variant 2 selects the customer rows and their messages.
    DetailBody(items, pageItems, onItemClick, pageSize, page, loading.value, 2, padding)
    return Unit
}

@Composable
fun TopProductsDetailScreen(onBack: () -> Unit, onProductClick: (Long) -> Unit = {}) {
    val saleRepository = koinInject<SaleRepository>()
    val loading = remember { mutableStateOf(true) }
    val sales = remember { mutableStateOf(emptyList<Sale>()) }
    val page = remember { mutableStateOf(0) }
    // Loads every sale once on entry and then clears the flag, so this drill-down has no period
    // filter.
    LaunchedEffect(Unit) { sales.value = saleRepository.getAllSales(); loading.value = false }
    // Ranked again on every recomposition, page changes included, from the loaded sales.
    val items = topProducts(sales.value)
    DetailList(onBack, 0) { productTrendSection(items, pageOf(items, page), onProductClick, PAGE_SIZE, page, loading, sales, it) }
}

@Composable
fun TopCustomersDetailScreen(onBack: () -> Unit, onCustomerClick: (Long) -> Unit = {}) {
    val saleRepository = koinInject<SaleRepository>()
    val loading = remember { mutableStateOf(true) }
    val sales = remember { mutableStateOf(emptyList<Sale>()) }
    val page = remember { mutableStateOf(0) }
    LaunchedEffect(Unit) { sales.value = saleRepository.getAllSales(); loading.value = false }
    val items = topCustomers(sales.value)
    // Variant 2 gives the customer title and back button in DetailList.
    DetailList(onBack, 2) { categoryGaugeSection(items, pageOf(items, page), onCustomerClick, PAGE_SIZE, page, loading, sales, it) }
}

@Composable
fun SlowMovingItemsDetailScreen(onBack: () -> Unit, onProductClick: (Long) -> Unit = {}) {
    val saleRepository = koinInject<SaleRepository>()
    val productRepository = koinInject<ProductRepository>()
    val loading = remember { mutableStateOf(true) }
    val products = remember { mutableStateOf(emptyList<Product>()) }
    val lastSaleDates = remember { mutableStateOf(emptyMap<Long, Long>()) }
    val page = remember { mutableStateOf(0) }
    // The same loader the reports screen uses, given this screen's own loading state.
    LaunchedEffect(Unit) { loadProductSales(productRepository, saleRepository, loading, products, lastSaleDates) }
    // The cutoff uses the clock on each recomposition, as on the reports screen.
    val items = slowMovingItems(products.value, lastSaleDates.value, currentMillis())
    DetailList(onBack, 1) { categoryProfitSection(items, pageOf(items, page), onProductClick, PAGE_SIZE, page, loading, products, it) }
}

/** Draws the drill-down [variant] (0 top customers, 1 slow-moving items, else top products) through its piece. */
@Composable
fun ReportDetail(onBack: () -> Unit, onItemClick: (Long) -> Unit, variant: Int) {
    // The piece is invoked with the current composer, like the list items of ReportsScreen.
    ReportDetailContent(onBack, onItemClick, 0, 0, variant).invoke(currentComposer, 0)
}

/** Previous and next page of a drill-down; [previous] and [next] are the buttons' labels. */
@Composable
private fun PageControls(pages: Int, page: MutableState<Int>, previous: @Composable RowScope.() -> Any, next: @Composable RowScope.() -> Any) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Previous is disabled on page 0 and next on the last page, so these buttons keep page
        // within 0 to pages - 1. With 3 pages, next is disabled on page 2.
        TextButton(onClick = { page.value-- }, enabled = page.value > 0) { previous() }
        // Shown one-based, so page 0 reads Page 1 of 3.
        Text("Page ${page.value + 1} of $pages", Modifier.weight(1f))
        TextButton(onClick = { page.value++ }, enabled = page.value < pages - 1) { next() }
    }
}

@Composable
fun topProductsDetailItem(pages: Int, page: MutableState<Int>, scope: LazyItemScope): Any {
    // Labels for the top products list; slowMovingPageItem and topCustomerRow differ from this
    // only in their labels.
    PageControls(pages, page, { previousButton(this) }, { nextButton(this) })
    return Unit
}

@Composable
fun slowMovingPageItem(pages: Int, page: MutableState<Int>, scope: LazyItemScope): Any {
    PageControls(pages, page, { slowMovingPreviousButton(this) }, { slowMovingNextButton(this) })
    return Unit
}

@Composable
fun topCustomerRow(pages: Int, page: MutableState<Int>, scope: LazyItemScope): Any {
    PageControls(pages, page, { customersPreviousButton(this) }, { customersNextButton(this) })
    return Unit
}
