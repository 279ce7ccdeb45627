/*
 * Shows this device's unsynced records and starts a full sync. SyncStatusScreen creates six
 * remembered list states (products, movements, sales, refunds, customers, leads) plus the loading
 * and syncing flags. It passes the same holders to the loader coroutine and to the Sync Now
 * action, so anything either one writes into them triggers a recomposition. The layout reads those
 * holders to show a pending total, a progress bar and a LazyColumn. In that list, each kind goes
 * through unsyncedSection: one header item from its syncStatus*Item function, then one card per
 * record. Every card ends in UnsyncedItemCard and unsyncedCardLines. The remaining Any-returning
 * composables draw other parts of a sync UI: the heading, message, error, footer and an expandable
 * count row.
 */
@file:JvmName("SyncStatusScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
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
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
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
    // This scope belongs to the screen's composition and is cancelled when the screen leaves it.
    // The loader and the Sync Now action both receive it.
    val scope = rememberCoroutineScope()
    // Remembered so the Scaffold's host and the code given this state share one instance across
    // recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Each kind's list starts empty and sits in a MutableState. Assigning a new list to .value
    // redraws the pending total and that kind's section.
    val products = remember { mutableStateOf(emptyList<Product>()) }
    val movements = remember { mutableStateOf(emptyList<InventoryMovement>()) }
    val sales = remember { mutableStateOf(emptyList<Sale>()) }
    val refunds = remember { mutableStateOf(emptyList<Refund>()) }
    val customers = remember { mutableStateOf(emptyList<CustomerProfile>()) }
    val leads = remember { mutableStateOf(emptyList<Lead>()) }
    // Starts true so the first frames show "Loading..." and the progress bar. Without that, the
    // empty lists would briefly read as "0 records not synced" and "All data is synced".
    val loading = remember { mutableStateOf(true) }
    // While true, Sync Now is disabled, its label reads "Syncing..." and the progress bar shows.
    val syncing = remember { mutableStateOf(false) }

    // Keyed on Unit, the effect runs once each time the screen enters composition; recompositions
    // do not restart it. The loader object must be a suspend CoroutineScope.() -> Unit, or the
    // cast throws on first composition.
    LaunchedEffect(Unit, block = SaleDataLoaderCoroutine(
        scope, productRepository, inventoryMovementRepository, saleRepository, refundRepository, customerRepository,
        leadRepository, snackbarHostState, products, movements, sales, refunds, customers, leads, loading, null
    ) as suspend CoroutineScope.() -> Unit)

    // Recomputed on every recomposition from the current lists. For example, 2 products, 0
    // movements, 3 sales, 1 refund, 0 customers and 0 leads give 6, shown as "6 records not
    // synced".
    val pending = products.value.size + movements.value.size + sales.value.size + refunds.value.size +
        customers.value.size + leads.value.size
    // The content column applies the Scaffold's padding so nothing is drawn under the top bar.
    Scaffold(
        topBar = { syncHeaderContent(onBackClick) },
        snackbarHost = { syncSnackbarHost(snackbarHostState) }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // SpaceBetween puts the count (or "Loading...") at the start of the row and Sync Now
            // at the end.
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The Row's own scope is passed as this to syncRowContent.
                if (loading.value) Text("Loading...", style = MaterialTheme.typography.titleMedium) else syncRowContent(pending, this)
                // The action is built again on each recomposition from the current holders and
                // cast to () -> Unit. If it is not that function type, the cast throws. While
                // syncing is true the button is disabled, so no second sync can start from it.
                Button(
                    onClick = SyncAllAction(
                        scope, authRepository, snackbarHostState, productSyncManager, movementSyncManager, saleSyncManager,
                        refundSyncManager, leadSyncManager, customerSyncManager, syncing, productRepository,
                        inventoryMovementRepository, saleRepository, refundRepository, customerRepository, leadRepository,
                        products, movements, sales, refunds, customers, leads, loading
                    ) as () -> Unit,
                    enabled = !syncing.value
                ) { statusContent(syncing) }
            }
            // A single bar covers both states; if loading and syncing are both true, still only
            // one bar shows.
            if (syncing.value || loading.value) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            // The list takes all the height left under the status row and the optional bar.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The order of these six calls sets the order of the sections on screen. The
                // header reads the state holder itself. Each card builds an UnsyncedProductItem
                // over the current list and invokes it with the item scope and the row index.
                unsyncedSection(products.value.size, { syncStatusFirstItem(products, loading, this) }) { UnsyncedProductItem(products.value).invoke(this, it) }
                unsyncedSection(movements.value.size, { syncStatusSecondItem(movements, loading, this) }) { UnsyncedMovementItem(movements.value).invoke(this, it) }
                unsyncedSection(sales.value.size, { syncStatusThirdItem(sales, loading, this) }) { UnsyncedSaleItem(sales.value).invoke(this, it) }
                unsyncedSection(refunds.value.size, { syncStatusFourthItem(refunds, loading, this) }) { UnsyncedRefundItem(refunds.value).invoke(this, it) }
                unsyncedSection(customers.value.size, { syncStatusFifthItem(customers, loading, this) }) { UnsyncedCustomerItem(customers.value).invoke(this, it) }
                // A kind with an empty list adds no items at all, so its header is hidden too.
                unsyncedSection(leads.value.size, { syncStatusSixthItem(leads, loading, this) }) { UnsyncedLeadItem(leads.value).invoke(this, it) }
                // This item is always in the list, even when every section is skipped. It draws
                // text only when its conditions hold.
                item { syncListItemZero(pending, loading, this) }
            }
        }
    }
}

/** The list's last item: "All data is synced" once the lists have loaded ([loading]) with nothing [pending]. */
@Composable
fun syncListItemZero(pending: Int, loading: MutableState<Boolean>, scope: LazyItemScope): Any {
    // Both checks are needed. While loading, every list is still empty and pending is 0, which
    // would otherwise show "All data is synced" too early.
    if (pending == 0 && !loading.value) Text("All data is synced", modifier = Modifier.padding(vertical = 24.dp))
    // It returns Unit as Any, so the result has the same shape as the other item functions here.
    return Unit
}

/**
 * A kind's header and its cards; a kind with nothing pending shows nothing. The Unsynced*Item
 * classes draw the cards; they are called by their own invoke, which takes the composer.
 */
private fun LazyListScope.unsyncedSection(count: Int, header: @Composable LazyItemScope.() -> Unit, card: @Composable LazyItemScope.(Int) -> Unit) {
    // With zero records no items are added, so there is neither a header nor an empty placeholder
    // for that kind.
    if (count == 0) return
    // The header is one item registered before the cards, so it scrolls with them.
    item(content = header)
    // Indices 0 until count are passed to card. count must match the size of the list the card
    // indexes, or an index goes out of range.
    items(count, itemContent = card)
}

/** A kind's header: [title] and how many of its records wait ([records]); none while the lists load ([loading]). */
@Composable
private fun unsyncedSectionHeader(title: String, records: MutableState<out List<*>>, loading: MutableState<Boolean>) {
    // For example, a sales list of 3 reads "Unsynced Sales (3)". Because unsyncedSection skips
    // empty kinds, the count shown in the list is at least 1.
    if (!loading.value) Text("$title (${records.value.size})", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
}

// The six kinds' headers as list items, under the names app.ui.callbacks.ScreenInvoker calls.

@Composable
fun syncStatusFirstItem(products: MutableState<List<Product>>, loading: MutableState<Boolean>, scope: LazyItemScope): Any =
    unsyncedSectionHeader("Unsynced Products", products, loading)

@Composable
fun syncStatusSecondItem(movements: MutableState<List<InventoryMovement>>, loading: MutableState<Boolean>, scope: LazyItemScope): Any =
    unsyncedSectionHeader("Unsynced Movements", movements, loading)

@Composable
fun syncStatusThirdItem(sales: MutableState<List<Sale>>, loading: MutableState<Boolean>, scope: LazyItemScope): Any =
    unsyncedSectionHeader("Unsynced Sales", sales, loading)

@Composable
fun syncStatusFourthItem(refunds: MutableState<List<Refund>>, loading: MutableState<Boolean>, scope: LazyItemScope): Any =
    unsyncedSectionHeader("Unsynced Refunds", refunds, loading)

@Composable
fun syncStatusFifthItem(customers: MutableState<List<CustomerProfile>>, loading: MutableState<Boolean>, scope: LazyItemScope): Any =
    unsyncedSectionHeader("Unsynced Customers", customers, loading)

@Composable
fun syncStatusSixthItem(leads: MutableState<List<Lead>>, loading: MutableState<Boolean>, scope: LazyItemScope): Any =
    unsyncedSectionHeader("Unsynced Leads", leads, loading)

/** The top bar: the title, and Back, which calls [onBackClick]. */
@Composable
fun syncHeaderContent(onBackClick: () -> Unit): Any =
    TopAppBar(
        title = syncStatusTitle,
        navigationIcon = { IconButton(onClick = onBackClick, content = syncStatusBackIcon) }
    )

/** The screen's snackbars (a failed sync, "Internet not available"). */
@Composable
fun syncSnackbarHost(snackbarHostState: SnackbarHostState): Any = SnackbarHost(snackbarHostState, snackbar = syncSnackbar)

/** How many records are not synced yet ([pending]). */
@Composable
fun syncRowContent(pending: Int, scope: RowScope): Any = Text("$pending records not synced", style = MaterialTheme.typography.titleMedium)

/** Sync Now's label; "Syncing..." while a sync runs ([syncing]). */
@Composable
fun statusContent(syncing: MutableState<Boolean>): Any = Text(if (syncing.value) "Syncing..." else "Sync Now")

/** A progress bar while a sync runs ([syncing]). */
@Composable
fun progressContent(syncing: MutableState<Boolean>): Any =
    if (syncing.value) LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) else Unit

/** The sync's heading: "Syncing..." while it runs ([syncing]), else the screen's title. */
@Composable
fun headerContent(syncing: MutableState<Boolean>): Any =
    Text(if (syncing.value) "Syncing..." else "Sync Status", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)

/** The sync's message ([message]), if there is one. */
@Composable
fun detailsContent(message: MutableState<String?>): Any = message.value?.let { Text(it, style = MaterialTheme.typography.bodyMedium) } ?: Unit

/** Why the sync failed ([error]), in the error colour, if it did. */
@Composable
fun errorContent(error: MutableState<String?>): Any =
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium) } ?: Unit

/** Closes the sync's message: OK clears [message]. */
@Composable
fun actionsContent(message: MutableState<String?>): Any = TextButton(onClick = { message.value = null }) { Text("OK") }

/** What a sync does, under it; said while none runs ([syncing]). */
@Composable
fun footerContent(syncing: MutableState<Boolean>): Any =
    if (syncing.value) Unit else Text("Records made on this device are sent to the cloud when you sync.", style = MaterialTheme.typography.bodySmall)

/** A kind's pending count ([count]); tapping it shows or hides the kind's records ([expanded]). */
@Composable
fun statusSectionContent(count: Int, expanded: MutableState<Boolean>): Any =
    Row(modifier = Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) takes the width the icon leaves, which keeps the icon at the right end.
        Text("$count pending", modifier = Modifier.weight(1f))
        // Icon and description follow the flag: expanded true shows ExpandLess with "Hide", false
        // shows ExpandMore with "Show".
        Icon(if (expanded.value) Icons.Default.ExpandLess else Icons.Default.ExpandMore, contentDescription = if (expanded.value) "Hide" else "Show")
    }

/** One card around [content]. */
@Composable
private fun UnsyncedItemCard(content: @Composable ColumnScope.() -> Unit) {
    // Cards span the list's width, so every row lines up whatever its text length.
    Card(modifier = Modifier.fillMaxWidth()) {
        // The content gets the Column's scope, so its lines stack inside 12dp of padding.
        Column(modifier = Modifier.padding(12.dp), content = content)
    }
}

/** A card: a title line and the detail lines under it. */
@Composable
private fun UnsyncedItemCard(title: String, vararg details: String) = UnsyncedItemCard { unsyncedCardLines(title, *details) }

/**
 * This is shared by the vararg overload and by the product and customer content functions, so all
 * six cards format their lines the same way.
 */
@Composable
private fun unsyncedCardLines(title: String, vararg details: String) {
    // The first argument is always shown as the bold title, even when it is blank.
    Text(title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.SemiBold)
    // Blank details are dropped, so callers pass "" for missing optional fields. For example, a
    // movement with a null note shows only its title and the quantity line.
    details.filter { it.isNotBlank() }.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
}

/**
 * This uses the content overload and passes the card's ColumnScope as this to the line function.
 */
@Composable
fun UnsyncedProductCard(product: Product) = UnsyncedItemCard { unsyncedProductCardContent(product, this) }

/** The product card's lines (the card's content, as ProductScopedContent calls it). */
@Composable
fun unsyncedProductCardContent(product: Product, scope: ColumnScope): Any =
    unsyncedCardLines(product.name, "SKU: ${product.sku}", "Qty: ${product.quantity} · Price: ${product.price}")

/**
 * With oldQuantity 10, newQuantity 7 and quantityDelta -3, the detail line reads "10 → 7 (-3)".
 * The ?: "" turns a null note into a line that unsyncedCardLines drops.
 */
@Composable
fun UnsyncedMovementCard(movement: InventoryMovement) =
    UnsyncedItemCard(
        "${movement.changeType} · product #${movement.productId}",
        "${movement.oldQuantity} → ${movement.newQuantity} (${movement.quantityDelta})", movement.note ?: ""
    )

/**
 * The if-expression is the right operand of +, so " (deleted)" is appended only for deleted sales,
 * for example "Sale #12 (deleted)". The items figure is the number of entries in sale.products,
 * not a sum of quantities.
 */
@Composable
fun UnsyncedSaleCard(sale: Sale) =
    UnsyncedItemCard(
        "Sale #${sale.id}" + if (sale.isDeleted) " (deleted)" else "",
        "Total: ${sale.totalAmount} · ${sale.paymentMethod}", "${sale.products.size} items"
    )

/**
 * A blank reason leaves the card with its title and the type and amount line.
 */
@Composable
fun UnsyncedRefundCard(refund: Refund) =
    UnsyncedItemCard("Refund #${refund.id} for sale #${refund.saleId}", "${refund.refundType} · ${refund.totalRefundAmount}", refund.reason)

/**
 * A null name becomes "". A deleted customer without a name is therefore titled " (deleted)", and
 * a null phone or location adds no line.
 */
@Composable
fun UnsyncedCustomerCard(customer: CustomerProfile) = UnsyncedItemCard { unsyncedCustomerCardContent(customer, this) }

/** The customer card's lines (the card's content, as CustomerActionLambda calls it). */
@Composable
fun unsyncedCustomerCardContent(customer: CustomerProfile, scope: ColumnScope): Any =
    unsyncedCardLines((customer.name ?: "") + if (customer.isDeleted) " (deleted)" else "", customer.phone ?: "", customer.location ?: "")

/**
 * The title shows only the lead's and customer's ids. A blank description leaves the title alone.
 */
@Composable
fun UnsyncedLeadCard(lead: Lead) =
    UnsyncedItemCard("Lead #${lead.id} · customer #${lead.customerId}", lead.description)
