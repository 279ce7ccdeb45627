package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.device.DateFormatter
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.User

/**
 * The sales home: today's figures, the quick actions, the recent sales with their refund badges,
 * the Upgrade button for a user without a subscription and the manual sync of everything.
 */
@Composable
fun ModernSalesScreen(
    user: User?,
    recentSales: List<Sale>,
    refunds: List<Refund>,
    todaySales: List<Sale>,
    isSyncing: Boolean,
    onNewSale: () -> Unit,
    onQuickSale: () -> Unit,
    onAmountDecoder: () -> Unit,
    onViewAll: () -> Unit,
    onSaleClick: (Sale) -> Unit,
    onUpgrade: () -> Unit,
    onSyncAll: () -> Unit
) {
    // The latest refund of a sale decides its badge.
    val refundTypes = refunds.sortedBy { it.createdAt }.associate { it.saleId to it.refundType }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        appLogoRowLambda()
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("Sales", fontWeight = FontWeight.Bold)
                    }
                },
                actions = {
                    if (user != null && user.subscriptionId == null) {
                        Button(onClick = onUpgrade, content = upgradeButtonLambda)
                    }
                    IconButton(onClick = onAmountDecoder, content = currencyIconLambda)
                    IconButton(onClick = onSyncAll, enabled = !isSyncing) {
                        if (isSyncing) CircularProgressIndicator(modifier = Modifier.padding(12.dp))
                        else Icon(Icons.Default.Sync, contentDescription = "Sync all")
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
                    statCard("Today's Sales", "₹${formatAmount(todaySales.sumOf { it.totalAmount })}", Modifier.weight(1f))
                    statCard("Transactions", todaySales.size.toString(), Modifier.weight(1f))
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    showQuickActionCard(Modifier.weight(1f), Icons.Default.AddShoppingCart, "New Sale", MaterialTheme.colorScheme.primary, onNewSale, "Cart and checkout")
                    showQuickActionCard(Modifier.weight(1f), Icons.Default.QrCodeScanner, "Quick Sale", MaterialTheme.colorScheme.tertiary, onQuickSale, "Add by SKU")
                }
            }
            item {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text("Recent Transactions", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                    TextButton(onClick = onViewAll, content = viewAllLambda)
                }
            }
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
            Text("₹${formatAmount(sale.totalAmount)}", fontWeight = FontWeight.Bold)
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
