package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.device.AuthRepository
import app.sales.SaleDataLoaderCoroutine
import app.sales.SyncAllAction
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.koinInject

/**
 * The records of this device that are not in the cloud store yet, by kind, and the sync of
 * everything ("Sync Now"). The lists load once on entry (SaleDataLoaderCoroutine) and again after
 * each sync.
 */
@Composable
fun SyncStatusScreen(
    onBackClick: () -> Unit,
    productRepository: ProductRepository = koinInject(),
    inventoryMovementRepository: InventoryMovementRepository = koinInject(),
    saleRepository: SaleRepository = koinInject(),
    refundRepository: RefundRepository = koinInject(),
    customerRepository: CustomerRepository = koinInject(),
    leadRepository: LeadRepository = koinInject(),
    productSyncManager: ProductSyncManager = koinInject(),
    movementSyncManager: MovementSyncManager = koinInject(),
    saleSyncManager: SaleSyncManager = koinInject(),
    refundSyncManager: RefundSyncManager = koinInject(),
    leadSyncManager: LeadSyncManager = koinInject(),
    customerSyncManager: CustomerSyncManager = koinInject(),
    authRepository: AuthRepository = koinInject()
) {
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val products = remember { mutableStateOf(emptyList<Product>()) }
    val movements = remember { mutableStateOf(emptyList<InventoryMovement>()) }
    val sales = remember { mutableStateOf(emptyList<Sale>()) }
    val refunds = remember { mutableStateOf(emptyList<Refund>()) }
    val customers = remember { mutableStateOf(emptyList<CustomerProfile>()) }
    val leads = remember { mutableStateOf(emptyList<Lead>()) }
    val loading = remember { mutableStateOf(true) }
    val syncing = remember { mutableStateOf(false) }

    LaunchedEffect(Unit, block = SaleDataLoaderCoroutine(
        scope, productRepository, inventoryMovementRepository, saleRepository, refundRepository, customerRepository,
        leadRepository, snackbarHostState, products, movements, sales, refunds, customers, leads, loading, null
    ) as suspend CoroutineScope.() -> Unit)

    val pending = products.value.size + movements.value.size + sales.value.size + refunds.value.size +
        customers.value.size + leads.value.size
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Sync Status", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(if (loading.value) "Loading..." else "$pending records not synced", style = MaterialTheme.typography.titleMedium)
                Button(
                    onClick = SyncAllAction(
                        scope, authRepository, snackbarHostState, productSyncManager, movementSyncManager, saleSyncManager,
                        refundSyncManager, leadSyncManager, customerSyncManager, syncing, productRepository,
                        inventoryMovementRepository, saleRepository, refundRepository, customerRepository, leadRepository,
                        products, movements, sales, refunds, customers, leads, loading
                    ) as () -> Unit,
                    enabled = !syncing.value
                ) { Text(if (syncing.value) "Syncing..." else "Sync Now") }
            }
            if (syncing.value || loading.value) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                unsyncedSection("Unsynced Products", products.value.size) { UnsyncedProductItem(products.value).invoke(this, it) }
                unsyncedSection("Unsynced Movements", movements.value.size) { UnsyncedMovementItem(movements.value).invoke(this, it) }
                unsyncedSection("Unsynced Sales", sales.value.size) { UnsyncedSaleItem(sales.value).invoke(this, it) }
                unsyncedSection("Unsynced Refunds", refunds.value.size) { UnsyncedRefundItem(refunds.value).invoke(this, it) }
                unsyncedSection("Unsynced Customers", customers.value.size) { UnsyncedCustomerItem(customers.value).invoke(this, it) }
                unsyncedSection("Unsynced Leads", leads.value.size) { UnsyncedLeadItem(leads.value).invoke(this, it) }
                item { syncListItemZero(pending, loading, this) }
            }
        }
    }
}

/** The list's last item: "All data is synced" once the lists have loaded ([loading]) with nothing [pending]. */
@Composable
fun syncListItemZero(pending: Int, loading: MutableState<Boolean>, scope: LazyItemScope): Any {
    if (pending == 0 && !loading.value) Text("All data is synced", modifier = Modifier.padding(vertical = 24.dp))
    return Unit
}

/**
 * A kind's header and its cards; a kind with nothing pending shows nothing. The Unsynced*Item
 * classes draw the cards; they are called by their own invoke, which takes the composer.
 */
private fun LazyListScope.unsyncedSection(title: String, count: Int, card: @Composable LazyItemScope.(Int) -> Unit) {
    if (count == 0) return
    item { Text("$title ($count)", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold) }
    items(count, itemContent = card)
}

/** One card around [content]. */
@Composable
private fun UnsyncedItemCard(content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), content = content)
    }
}

/** A card: a title line and the detail lines under it. */
@Composable
private fun UnsyncedItemCard(title: String, vararg details: String) = UnsyncedItemCard { unsyncedCardLines(title, *details) }

@Composable
private fun unsyncedCardLines(title: String, vararg details: String) {
    Text(title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.SemiBold)
    details.filter { it.isNotBlank() }.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
}

@Composable
fun UnsyncedProductCard(product: Product) =
    UnsyncedItemCard(product.name, "SKU: ${product.sku}", "Qty: ${product.quantity} · Price: ${product.price}")

@Composable
fun UnsyncedMovementCard(movement: InventoryMovement) =
    UnsyncedItemCard(
        "${movement.changeType} · product #${movement.productId}",
        "${movement.oldQuantity} → ${movement.newQuantity} (${movement.quantityDelta})", movement.note ?: ""
    )

@Composable
fun UnsyncedSaleCard(sale: Sale) =
    UnsyncedItemCard(
        "Sale #${sale.id}" + if (sale.isDeleted) " (deleted)" else "",
        "Total: ${sale.totalAmount} · ${sale.paymentMethod}", "${sale.products.size} items"
    )

@Composable
fun UnsyncedRefundCard(refund: Refund) =
    UnsyncedItemCard("Refund #${refund.id} for sale #${refund.saleId}", "${refund.refundType} · ${refund.totalRefundAmount}", refund.reason)

@Composable
fun UnsyncedCustomerCard(customer: CustomerProfile) = UnsyncedItemCard { unsyncedCustomerCardContent(customer, this) }

/** The customer card's lines (the card's content, as CustomerActionLambda calls it). */
@Composable
fun unsyncedCustomerCardContent(customer: CustomerProfile, scope: ColumnScope): Any =
    unsyncedCardLines((customer.name ?: "") + if (customer.isDeleted) " (deleted)" else "", customer.phone ?: "", customer.location ?: "")

@Composable
fun UnsyncedLeadCard(lead: Lead) =
    UnsyncedItemCard("Lead #${lead.id} · customer #${lead.customerId}", lead.description)
