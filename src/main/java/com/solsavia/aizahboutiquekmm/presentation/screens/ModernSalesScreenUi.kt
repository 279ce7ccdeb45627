@file:JvmName("ModernSalesScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.AddShoppingCart
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.vector.ImageVector
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.device.DateFormatter
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.device.AuthRepository
import app.sales.loadSalesCoroutine
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.User
import org.koin.compose.koinInject

/**
 * The sales home: today's figures, the quick actions, the recent sales with their refund badges,
 * the Upgrade button for a user without a subscription, the manual sync of everything (its icon
 * tells when the device is offline), and a menu to the shop's other sales tools. The sales and
 * refunds load for [user] and again when [refreshKey] changes. [customer] is the one picked for the
 * next new sale ([onSelectCustomer] picks another, [onCustomerChange] with null makes it walk-in).
 */
@Composable
fun ModernSalesScreen(
    user: User?,
    shopName: String,
    isSyncing: Boolean,
    refreshKey: Long,
    onSyncAll: () -> Unit,
    onSaleClick: (Sale) -> Unit,
    customer: CustomerProfile?,
    onSelectCustomer: () -> Unit,
    onCustomerChange: (CustomerProfile?) -> Unit,
    onNewSale: () -> Unit,
    onUpgrade: (User) -> Unit,
    onQuickSale: () -> Unit,
    onAmountDecoder: () -> Unit,
    onViewAll: () -> Unit,
    onRefunds: () -> Unit,
    onReports: () -> Unit,
    onCustomers: () -> Unit,
    onLeads: () -> Unit,
    onScan: () -> Unit,
    authRepository: AuthRepository = koinInject()
) {
    val saleRepository = koinInject<SaleRepository>()
    val refundRepository = koinInject<RefundRepository>()
    val recentSales = remember { mutableStateListOf<Sale>() }
    val refunds = remember { mutableStateListOf<Refund>() }
    val todaySales = remember { mutableStateOf<List<Sale>>(emptyList()) }
    LaunchedEffect(user?.id, refreshKey) {
        loadSalesCoroutine(user?.id ?: 0L, saleRepository, recentSales, refundRepository, refunds, DateFormatter.startOfDayMillis(), todaySales)
    }
    val isOnline = remember(isSyncing, refreshKey) { mutableStateOf(authRepository.isOnline()) }
    val showMenu = remember { mutableStateOf(false) }
    // The latest refund of a sale decides its badge.
    val refundTypes = refunds.sortedBy { it.createdAt }.associate { it.saleId to it.refundType }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        appLogoRowLambda()
                        Spacer(modifier = Modifier.width(8.dp))
                        Column {
                            Text("Sales", fontWeight = FontWeight.Bold)
                            if (shopName.isNotEmpty()) Text(shopName, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                },
                actions = {
                    if (user != null && user.subscriptionId == null) {
                        Button(onClick = { onUpgrade(user) }, content = upgradeButtonLambda)
                    }
                    IconButton(onClick = onAmountDecoder, content = currencyIconLambda)
                    IconButton(onClick = onSyncAll, enabled = !isSyncing) { resetIconContent(isSyncing, isOnline) }
                    Box {
                        IconButton(onClick = { showMenu.value = true }) { Icon(Icons.Default.MoreVert, contentDescription = "More") }
                        DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                            listOfNotNull(
                                "Select Customer" to onSelectCustomer,
                                customer?.let { "Remove Customer" to { onCustomerChange(null) } },
                                "Customers" to onCustomers,
                                "Leads" to onLeads,
                                "Sales Report" to onReports,
                                "Refunded Sales" to onRefunds,
                                "Scan Barcode" to onScan
                            ).forEach { (text, action) ->
                                DropdownMenuItem(text = { textContent(currentComposer, 0, text) }, onClick = { showMenu.value = false; action() })
                            }
                        }
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    statCard("Today's Sales", "₹${formatAmount(todaySales.value.sumOf { it.totalAmount })}", Modifier.weight(1f))
                    statCard("Transactions", todaySales.value.size.toString(), Modifier.weight(1f))
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    showQuickActionCard(Modifier.weight(1f), Icons.Default.AddShoppingCart, "New Sale", MaterialTheme.colorScheme.primary, onNewSale, customer?.let { "For ${it.name}" } ?: "Cart and checkout")
                    showQuickActionCard(Modifier.weight(1f), Icons.Default.QrCodeScanner, "Quick Sale", MaterialTheme.colorScheme.tertiary, onQuickSale, "Add by SKU")
                }
            }
            item { modernSalesListItem(onViewAll, this) }
            if (recentSales.isEmpty()) {
                item(content = emptyStateItemLambda)
            } else {
                val itemContent = ModernSalesItemLambda(recentSales, refundTypes, onSaleClick)
                items(recentSales.size) { index -> itemContent.invoke(this, index) }
            }
            item(content = spacerItemLambda)
        }
    }
}

@Composable
private fun statCard(title: String, value: String, modifier: Modifier) {
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.bodySmall)
            Text(value, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        }
    }
}

/** The card shown while there are no sales yet. */
@Composable
fun previewEmptyStateCard() {
    Card(modifier = Modifier.fillMaxWidth().height(200.dp), content = emptyStateCardLambda)
}

/** One recent sale: its number, time, items, payment, total and refund badge. */
@Composable
fun previewModernTransactionCard(sale: Sale, refundType: RefundType?, onClick: () -> Unit) {
    saleRefundContent(sale, refundType, onClick)
}

/** The card of a recent sale, opening its detail when clicked. */
@Composable
fun saleRefundContent(sale: Sale, refundType: RefundType?, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        transactionCardContent(sale, DateFormatter.formatDateTime(sale.createdAt), refundType, this)
    }
}

/** The body of a sale's card; [note] is the line under its number (the time of the sale). */
@Composable
fun transactionCardContent(sale: Sale, note: String, refundType: RefundType?, scope: ColumnScope): Any {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text("Sale #${sale.id}", fontWeight = FontWeight.SemiBold)
            Text(note, style = MaterialTheme.typography.bodySmall)
            Text(
                "${sale.products.sumOf { it.quantity }} items · ${sale.paymentBreakdown?.takeIf { sale.paymentMethod == PaymentMethod.COMBINED }?.displayText ?: sale.paymentMethod.name}",
                style = MaterialTheme.typography.bodySmall
            )
            Text(sale.customer?.name ?: "Walk-in Customer", style = MaterialTheme.typography.bodySmall)
        }
        Column(horizontalAlignment = Alignment.End) {
            transactionAmountContent(sale.totalAmount)
            if (refundType != null) showRefundBadge(refundType)
        }
    }
    return Unit
}

/** "Refunded" for a full refund, "Partial Refund" for a partial one. */
@Composable
fun showRefundBadge(refundType: RefundType) {
    if (refundType == RefundType.FULL) refundBadgeContent("Refunded", MaterialTheme.colorScheme.error)
    else refundBadgeContent("Partial Refund", Color(0xFFE65100))
}

/** A small badge of [color] saying [text]. */
@Composable
@JvmName("refundBadgeContent")
fun refundBadgeContent(text: String, color: Color): Any {
    Surface(color = color.copy(alpha = 0.12f), shape = RoundedCornerShape(8.dp)) {
        Text(text, color = color, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
    }
    return Unit
}

/** One of the home's quick actions: an icon in a tinted circle, a title and a subtitle. */
@Composable
@JvmName("showQuickActionCard")
fun showQuickActionCard(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    color: Color,
    onClick: () -> Unit,
    subtitle: String
) {
    Card(modifier = modifier.clickable(onClick = onClick)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Surface(color = color.copy(alpha = 0.15f), shape = CircleShape, modifier = Modifier.size(40.dp)) {
                quickActionIconContent(icon, title, color)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Text(title, fontWeight = FontWeight.SemiBold)
                Text(subtitle, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The icon of a quick action, tinted [color] and described by [text]. */
@Composable
@JvmName("quickActionIconContent")
fun quickActionIconContent(icon: ImageVector, text: String, color: Color): Any {
    Box(contentAlignment = Alignment.Center) {
        Icon(icon, contentDescription = text, tint = color, modifier = Modifier.padding(8.dp))
    }
    return Unit
}

/** An icon of the home, tinted with the color whose packed value is [tint]. */
@Composable
fun salesIcon(icon: ImageVector, tint: Long): Any {
    Icon(icon, contentDescription = null, tint = Color(tint.toULong()))
    return Unit
}

/**
 * A figure of the home ([title], [value] in rupees) as it appears: below it, whether the figures are
 * being synced ([isSyncing]), the device is offline ([authRepository]), or for which account
 * ([syncEmail]) they were synced last; [refreshCounter] counts the syncs that reloaded them.
 */
@Composable
fun animatedStatContent(
    title: String,
    value: Double,
    authRepository: AuthRepository,
    isSyncing: MutableState<Boolean>,
    syncEmail: MutableState<String?>,
    refreshCounter: MutableState<Long>,
    scope: AnimatedVisibilityScope
): Any {
    val isOnline = remember(isSyncing.value, refreshCounter.value) { authRepository.isOnline() }
    Column(modifier = Modifier.padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.bodySmall)
        Text("₹${formatAmount(value)}", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        val note = syncNote(isSyncing.value, isOnline, refreshCounter.value, syncEmail.value)
        if (note != null) Text(note, style = MaterialTheme.typography.labelSmall)
    }
    return Unit
}

/** How the home's figures stand: being synced, offline, or synced (for [syncEmail]) once [refreshCounter] counts a sync. */
private fun syncNote(isSyncing: Boolean, isOnline: Boolean, refreshCounter: Long, syncEmail: String?): String? = when {
    isSyncing -> "Syncing…"
    !isOnline -> "Offline"
    refreshCounter > 0 -> syncEmail?.let { "Synced for $it" } ?: "Synced"
    else -> null
}

/**
 * A stat card's body: [icon] and [title], the [value] (larger when [highlighted]), the [caption],
 * how many of [sales] were refunded ([refunds]), and a bar for [progress] (0 to 1) when given.
 */
@Composable
fun gradientStatCardContent(
    sales: List<Sale>,
    refunds: List<Refund>,
    title: String,
    icon: ImageVector,
    caption: String,
    progress: Float?,
    highlighted: Boolean,
    value: String,
    scope: ColumnScope
): Any {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(title, style = MaterialTheme.typography.bodySmall)
    }
    Text(value, style = if (highlighted) MaterialTheme.typography.headlineSmall else MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
    if (caption.isNotEmpty()) Text(caption, style = MaterialTheme.typography.bodySmall)
    val refundedIds = refunds.map { it.saleId }.toSet()
    val refunded = sales.count { it.id in refundedIds }
    if (refunded > 0) Text("$refunded of ${sales.size} refunded", style = MaterialTheme.typography.labelSmall)
    if (progress != null) LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
    return Unit
}

/** Sync all's icon: a spinner while [isSyncing], else the sync icon, or the offline one when [isOnline] is false. */
@Composable
fun resetIconContent(isSyncing: Boolean, isOnline: State<Boolean>): Any =
    if (isSyncing) CircularProgressIndicator(modifier = Modifier.padding(12.dp))
    else Icon(if (isOnline.value) Icons.Default.Sync else Icons.Default.CloudOff, contentDescription = "Sync all")

/** The head of the recent sales, with View All ([onViewAll]). */
@Composable
fun modernSalesListItem(onViewAll: () -> Unit, itemScope: LazyItemScope): Any =
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("Recent Transactions", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        modernSalesActionButton(onViewAll)
    }

/** View All, which opens the sales history ([onViewAll]). */
@Composable
fun modernSalesActionButton(onViewAll: () -> Unit): Any = TextButton(onClick = onViewAll, content = viewAllLambda)

/** A quick action's label on a button. */
@Composable
fun quickActionLabelContent(label: String, scope: RowScope): Any = Text(label, fontWeight = FontWeight.SemiBold)

/** A sale's total. */
@Composable
fun transactionAmountContent(amount: Double): Any = Text("₹${formatAmount(amount)}", fontWeight = FontWeight.Bold)

/** A figure of the home: [label] and its [amount]; clicking it runs [onClick] (nothing by default). */
@Composable
@JvmName("x")
fun amountLine(label: String, amount: Double, onClick: () -> Unit = {}) {
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        transactionAmountContent(amount)
    }
}

/** A sale's actions in a list: how many items it has ([itemCount]), Open ([onOpen]), Refund ([onRefund]) and Delete ([onDelete]). */
@Composable
fun saleItemContent(onOpen: () -> Unit, onRefund: () -> Unit, itemCount: Int, onDelete: () -> Unit, itemScope: LazyItemScope): Any =
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("$itemCount items", style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f))
        TextButton(onClick = onOpen) { Text("Open") }
        TextButton(onClick = onRefund) { Text("Refund") }
        TextButton(onClick = onDelete) { Text("Delete") }
    }

/** A text of the home; Java callers pass the composer first and the text last. */
@Suppress("UNCHECKED_CAST")
fun textContent(composer: Composer, changed: Int, text: String): Any =
    (@Composable { Text(text) } as (Composer, Int) -> Unit)(composer, changed)

/**
 * The day in one row: [todayTotal], how the figures stand (being synced, offline by
 * [authRepository], or synced for [syncEmail] once [refreshCounter] counts a sync), and New Sale
 * ([onNewSale]), Quick Sale ([onQuickSale]) and Sync all ([onSyncAll], off while [isSyncing]).
 */
@Composable
fun summaryContent(
    onNewSale: () -> Unit,
    onQuickSale: () -> Unit,
    authRepository: AuthRepository,
    onSyncAll: () -> Unit,
    isSyncing: Boolean,
    syncEmail: MutableState<String?>,
    refreshCounter: MutableState<Long>,
    todayTotal: State<Double>,
    scope: RowScope
): Any {
    val isOnline = remember(isSyncing, refreshCounter.value) { mutableStateOf(authRepository.isOnline()) }
    with(scope) {
        Column(modifier = Modifier.weight(1f)) {
            Text("Today: ₹${formatAmount(todayTotal.value)}", fontWeight = FontWeight.Bold)
            syncNote(isSyncing, isOnline.value, refreshCounter.value, syncEmail.value)?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
        }
    }
    IconButton(onClick = onNewSale, content = addToCartIconLambda)
    IconButton(onClick = onQuickSale, content = quickSaleLambda)
    IconButton(onClick = onSyncAll, enabled = !isSyncing) { resetIconContent(isSyncing, isOnline) }
    return Unit
}
