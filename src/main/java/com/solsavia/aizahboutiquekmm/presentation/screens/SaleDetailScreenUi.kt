@file:JvmName("SaleDetailScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Context
import android.graphics.Paint
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.sales.FullRefundAction
import app.sales.PaymentConfirmAction
import app.sales.PaymentSelectionAction
import app.sales.ProductUpdateAction
import app.sales.SaleDetailContent2
import app.sales.SaleDetailContentLambda
import app.sales.SaleItemLambda
import app.sales.SaleDetailSelectAction
import app.sales.SaleScreenContent
import app.sales.RefundSubmitAction
import app.sales.RefundSubmitHandler
import app.sales.SaleSubmitAction
import app.sales.loadSaleDetails
import app.sales.showRefundReasonPrompt
import app.sales.updatePaymentCoroutine
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo
import com.solsavia.aizahboutiquekmm.domain.model.DiscountType
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import java.io.File
import java.util.Locale
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletonsSaleDetailScreen as Pieces

/** An amount with two decimals, as the payment fields take it back ("1500.00"); the Java pieces call it on this facade. */
@JvmName("formatAmount")
fun formatSaleAmount(amount: Double): String = formatAmount(amount)

fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/** The shop's products, searched by name or SKU, to put in place of a sale line's product. */
@Composable
fun productSelectionDialog(productRepository: ProductRepository, onDismiss: () -> Unit, onSelect: (Product) -> Unit) {
    val query = remember { mutableStateOf("") }
    val products = remember { mutableStateOf<List<Product>?>(null) }
    LaunchedEffect(query.value) { products.value = productRepository.getProductsPagedFiltered(50, 0, query.value.ifBlank { null }, null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Select Product") },
        text = { Column { productPicker(query, products.value, onSelect) } },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}

/** The search field over the shop's [products] (null: still loading), each a card; a click picks it. */
@Composable
private fun productPicker(query: MutableState<String>, products: List<Product>?, onSelect: (Product) -> Unit) {
    OutlinedTextField(query.value, { query.value = it }, label = Pieces.`lambda-11`, leadingIcon = Pieces.`lambda-20`, singleLine = true,
        trailingIcon = { if (query.value.isNotEmpty()) IconButton(onClick = { query.value = "" }, content = Pieces.`lambda-30`) })
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (products == null) item(content = Pieces.`lambda-13`)
        else items(products) { product ->
            Card(Modifier.fillMaxWidth().clickable { onSelect(product) }) {
                Column(Modifier.padding(12.dp)) {
                    Text(product.name, fontWeight = FontWeight.Bold)
                    Text("SKU: ${product.sku} · ₹${formatAmount(product.price)} · Stock: ${product.quantity}", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/**
 * The product picker on a bottom sheet: [products] searched by [query] (the sheet's owner reloads them), Close; a pick
 * goes to [onSelect] and is kept in [selected], then the sheet hides and [onDismiss] runs.
 */
@Composable
fun itemsSheetContent(
    products: List<Product>,
    sheetState: SheetState,
    onSelect: (Product) -> Unit,
    onDismiss: () -> Unit,
    query: MutableState<String>,
    selected: MutableState<Product?>,
    scope: ColumnScope
): Any {
    val coroutineScope = rememberCoroutineScope()
    val hide = { coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }; Unit }
    Column(Modifier.padding(16.dp)) {
        productPicker(query, products) { product -> selected.value = product; onSelect(product); hide() }
        TextButton(onClick = hide, content = Pieces.`lambda-33`)
    }
    return Unit
}

/** A line's discount: fixed or percentage, its value, and what that takes off the line's [amount]. */
@Composable
fun discountEditor(
    amount: Double,
    text: String,
    discountType: DiscountType,
    onDiscountChange: (String) -> Unit,
    onMethodChange: (DiscountType) -> Unit,
    enabled: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text("Edit Discount") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val off = text.toDoubleOrNull()?.let { DiscountInfo(discountType, it).calculateDiscount(amount) } ?: 0.0
                Text("₹${formatAmount(off)} off ₹${formatAmount(amount)}", style = MaterialTheme.typography.bodySmall)
                discountCardContent(enabled, text, onDiscountChange, discountType, onMethodChange, onConfirm, onCancel, this)
            }
        },
        confirmButton = {}
    )
}

/** The discount's type, its value (an error unless [enabled]), Cancel and Save. */
@Composable
fun discountCardContent(
    enabled: Boolean,
    text: String,
    onDiscountChange: (String) -> Unit,
    discountType: DiscountType,
    onMethodChange: (DiscountType) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    scope: ColumnScope
): Any {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterChip(discountType == DiscountType.FIXED, { onMethodChange(DiscountType.FIXED) }, label = Pieces.`lambda-18`)
        FilterChip(discountType == DiscountType.PERCENTAGE, { onMethodChange(DiscountType.PERCENTAGE) }, label = Pieces.`lambda-6`)
    }
    OutlinedTextField(text, onDiscountChange, label = Pieces.`lambda-54`, singleLine = true, isError = !enabled)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
        TextButton(onClick = onCancel, content = Pieces.`lambda-45`)
        Button(onClick = onConfirm, enabled = enabled, content = Pieces.`lambda-38`)
    }
    return Unit
}

/** One line of the delete confirmation's "This will:" list. */
@Composable
fun deleteActionItemWrapper(text: String) {
    Text("• $text", color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodySmall)
}

/** One line of the restore confirmation's "This will:" list. */
@Composable
fun refundActionItemWrapper(text: String) {
    Text("• $text", color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.bodySmall)
}

/**
 * A sale (route sale_detail/{saleId}): its status, customer, payment, items with their refunds and totals;
 * edit the payment, change the customer, refund all or part of it with a reason, show its receipt, delete it
 * or, once deleted, restore it.
 */
@Composable
fun SaleDetailScreen(
    saleId: Long,
    onNavigateBack: () -> Unit,
    onViewPurchaseHistory: (Long) -> Unit,
    onChangeCustomer: (Long) -> Unit,
    onClearSelectedCustomer: () -> Unit,
    selectedCustomer: CustomerProfile?,
    onCustomerChanged: (CustomerProfile) -> Unit,
    saleRepository: SaleRepository = koinInject(),
    productRepository: ProductRepository = koinInject(),
    inventoryMovementRepository: InventoryMovementRepository = koinInject(),
    refundRepository: RefundRepository = koinInject(),
    currentUser: User? = null
) {
    val saleSyncManager = koinInject<SaleSyncManager>()
    val movementSyncManager = koinInject<MovementSyncManager>()
    val refundSyncManager = koinInject<RefundSyncManager>()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val isLoading = remember { mutableStateOf(true) }
    val saleState = remember { mutableStateOf<Sale?>(null) }
    val refundsState = remember { mutableStateOf<List<Refund>>(emptyList()) }
    val hasRefunds = remember { mutableStateOf(false) }
    val busyState = remember { mutableStateOf(false) }
    val dialog = remember { mutableStateOf("") }
    // The delete (or, for a deleted sale, restore) confirmation; the delete or restore clears it once done.
    val confirmState = remember { mutableStateOf(false) }
    // The line whose product is being swapped, and the product picker for it.
    val selectedIndex = remember { mutableStateOf<Int?>(null) }
    val showPicker = remember { mutableStateOf(false) }
    // The line whose discount is being edited.
    val discountIndex = remember { mutableStateOf<Int?>(null) }

    LaunchedEffect(saleId) { loadSaleDetails(saleRepository, saleId, refundRepository, isLoading, saleState, refundsState, hasRefunds) }
    // Back from the customer picker with a customer: the sale takes it.
    LaunchedEffect(selectedCustomer, saleState.value?.id) {
        val sale = saleState.value ?: return@LaunchedEffect
        if (selectedCustomer != null && selectedCustomer.id != sale.customerId) {
            val updated = sale.copy(customerId = selectedCustomer.id, customer = selectedCustomer)
            if (saleRepository.updateSale(updated)) {
                saleState.value = updated
                onCustomerChanged(selectedCustomer)
                snackbarHostState.showSnackbar("Customer updated")
            }
        }
        if (selectedCustomer != null) onClearSelectedCustomer()
    }

    val sale = saleState.value
    // Per product: the quantity refunded so far.
    val refunded = refundedQuantities(refundsState.value)
    Scaffold(
        topBar = {
            TopAppBar(
                title = Pieces.`lambda-1`,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = Pieces.`lambda-2`) },
                actions = { saleDetailRowContent(saleState, confirmState, this) }
            )
        },
        snackbarHost = { saleDetailSnackbar(snackbarHostState) }
    ) { padding ->
        SaleDetailScaffoldContent(saleState, refundsState, onNavigateBack, onViewPurchaseHistory, onChangeCustomer, isLoading, hasRefunds, busyState, dialog,
            confirmState, selectedIndex, showPicker, discountIndex, padding)
    }

    val close = { dialog.value = "" }
    if (confirmState.value && sale != null) {
        val reload = { scope.launch { loadSaleDetails(saleRepository, saleId, refundRepository, isLoading, saleState, refundsState, hasRefunds) }; Unit }
        val sheet = if (sale.isDeleted) SaleDetailContentLambda(1, saleId, reload, scope, snackbarHostState, confirmState, saleRepository)
            else SaleDetailContentLambda(0, saleId, onNavigateBack, scope, snackbarHostState, confirmState, saleRepository)
        AlertDialog(
            onDismissRequest = { confirmState.value = false },
            title = { Text(if (sale.isDeleted) "Restore Sale?" else "Delete Sale?") },
            text = { Column(content = sheet as @Composable ColumnScope.() -> Unit) },
            confirmButton = {}
        )
    }
    val discountLine = discountIndex.value?.let { sale?.products?.getOrNull(it) }
    if (sale != null && discountLine != null) {
        val lineAmount = discountLine.pricePerUnit * discountLine.quantity
        val type = remember(discountLine) { mutableStateOf(discountLine.discountInfo?.type ?: DiscountType.FIXED) }
        val text = remember(discountLine) { mutableStateOf(discountLine.discountInfo?.value?.let(::formatAmount) ?: formatAmount(discountLine.discount)) }
        val info = text.value.toDoubleOrNull()?.let { DiscountInfo(type.value, it) }
        discountEditor(lineAmount, text.value, type.value, { v: String -> text.value = v }, { t: DiscountType -> type.value = t }, info?.isValid(lineAmount) == true,
            onConfirm = {
                val index = discountIndex.value!!
                discountIndex.value = null
                // The line's discount is the amount off its price × quantity; the total is summed again from the lines.
                val lines = sale.products.toMutableList().apply { set(index, discountLine.copy(discount = info!!.calculateDiscount(lineAmount), discountInfo = info)) }
                val updated = sale.copy(products = lines, totalAmount = lines.sumOf { it.quantity * it.pricePerUnit - it.discount })
                scope.launch {
                    if (saleRepository.updateSale(updated)) {
                        saleState.value = updated
                        runCatching { saleSyncManager.syncSingleSale(updated.id) }
                        snackbarHostState.showSnackbar("Discount updated")
                    } else snackbarHostState.showSnackbar("Failed to update discount")
                }
            },
            onCancel = { discountIndex.value = null })
    }
    if (showPicker.value) productSelectionDialog(productRepository, onDismiss = { writeBooleanState(showPicker, false); selectedIndex.value = null }) { product ->
        writeBooleanState(showPicker, false)
        busyState.value = true
        val update = ProductUpdateAction(product, saleRepository, snackbarHostState, saleState, selectedIndex, busyState)
        scope.launch { update(this) }
    }
    when (dialog.value) {
        "payment" -> if (sale != null) editPaymentDialog(sale, close) { breakdown ->
            scope.launch { updatePaymentCoroutine(breakdown, saleRepository, saleSyncManager, snackbarHostState, saleState) }
        }
        "refundType" -> if (sale != null) showRefundTypeSelectionDialog(sale, busyState.value, close, onFull = { dialog.value = "fullRefund" }, onPartial = { dialog.value = "partialRefund" })
        "fullRefund" -> if (sale != null) refundConfirmationDialog(sale, close) { reason ->
            if (reason.isBlank()) scope.launch { showRefundReasonPrompt(snackbarHostState) }
            else {
                close()
                scope.launch {
                    FullRefundAction(productRepository, inventoryMovementRepository, reason, movementSyncManager, refundRepository,
                        refundSyncManager, saleId, snackbarHostState, saleState, refundsState, hasRefunds).run()
                }
            }
        }
        "partialRefund" -> if (sale != null) showPartialRefundDialog(sale, refunded, close) { hasItems, quantities, reason ->
            val submit = RefundSubmitHandler(scope, productRepository, inventoryMovementRepository, movementSyncManager, refundRepository,
                refundSyncManager, saleId, snackbarHostState, saleState, refundsState, hasRefunds, busyState)
            RefundSubmitAction(hasItems, scope, sale, { items: List<*>, text: String -> close(); submit(items, text) }, snackbarHostState, reason, quantities).invoke()
        }
        "receipt" -> if (sale != null) receiptDialog(sale, refundsState.value, close)
    }
}

/** Per product: the quantity refunded so far. */
fun refundedQuantities(refunds: List<Refund>): Map<Long, Int> =
    refunds.flatMap { it.items }.groupBy { it.productId }.mapValues { (_, l) -> l.sumOf { it.refundedQuantity } }

/** A full refund, or every item refunded. */
fun isFullyRefunded(sale: Sale, refunds: List<Refund>): Boolean {
    val refunded = refundedQuantities(refunds)
    return refunds.any { it.refundType == RefundType.FULL } || sale.products.all { (refunded[it.product.id] ?: 0) >= it.quantity }
}

/**
 * The detail's body: while [saleState] is empty the spinner or "Sale not found", else the sale's header, customer,
 * payment, lines, totals and actions. A line of a manually entered item can be swapped for a product ([selectedIndex],
 * [showPicker]) and any line's discount edited ([discountIndex]) unless the sale is deleted or fully refunded; the
 * payment and refund dialogs open through [dialog], the delete or restore confirmation through [confirmState].
 */
@Composable
fun SaleDetailScaffoldContent(
    saleState: MutableState<Sale?>,
    refundsState: MutableState<List<Refund>>,
    onNavigateBack: () -> Unit,
    onViewPurchaseHistory: (Long) -> Unit,
    onChangeCustomer: (Long) -> Unit,
    isLoading: MutableState<Boolean>,
    hasRefunds: MutableState<Boolean>,
    busyState: MutableState<Boolean>,
    dialog: MutableState<String>,
    confirmState: MutableState<Boolean>,
    selectedIndex: MutableState<Int?>,
    showPicker: MutableState<Boolean>,
    discountIndex: MutableState<Int?>,
    padding: PaddingValues
): Any {
    val sale = saleState.value
    if (sale == null) {
        Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) { saleDetailColumnContent(isLoading, saleState, this) }
        return Unit
    }
    val fullyRefunded = isFullyRefunded(sale, refundsState.value)
    LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { saleDetailItemContent(saleState, refundsState, isLoading, hasRefunds, this) }
        item(content = Pieces.`lambda-32`)
        item { customerCard(sale, onViewPurchaseHistory, onChangeCustomer) }
        item { saleDetailContent(sale, fullyRefunded, refundsState.value) { dialog.value = "payment" } }
        item(content = Pieces.`lambda-52`)
        itemsIndexed(sale.products) { index, item ->
            // A manually entered line (SKU MANUAL-…) can be swapped for a product of the shop.
            val onChangeProduct = if (item.product.sku.startsWith("MANUAL-") && !sale.isDeleted && !fullyRefunded)
                SaleDetailSelectAction(index, selectedIndex, showPicker) as () -> Unit else null
            val onEditDiscount = if (!sale.isDeleted && !fullyRefunded) ({ discountIndex.value = index }) else null
            saleItemRow(item, refundsState.value, onChangeProduct, onEditDiscount)
        }
        item { saleDetailItemContent(saleState, refundsState, this) }
        item {
            saleActionButtons(sale, fullyRefunded, busyState.value,
                onRefund = { dialog.value = "refundType" },
                onReceipt = { dialog.value = "receipt" },
                onDelete = { confirmState.value = true },
                onRestore = { confirmState.value = true })
        }
    }
    return Unit
}

/** [SaleDetailScaffoldContent] for the Java pieces, which pass the composer and one changed argument. */
@Suppress("UNCHECKED_CAST")
fun saleDetailScreen(
    saleState: MutableState<Sale?>,
    refundsState: MutableState<List<Refund>>,
    onNavigateBack: () -> Unit,
    onViewPurchaseHistory: (Long) -> Unit,
    onChangeCustomer: (Long) -> Unit,
    isLoading: MutableState<Boolean>,
    hasRefunds: MutableState<Boolean>,
    busyState: MutableState<Boolean>,
    dialog: MutableState<String>,
    confirmState: MutableState<Boolean>,
    selectedIndex: MutableState<Int?>,
    showPicker: MutableState<Boolean>,
    discountIndex: MutableState<Int?>,
    padding: PaddingValues,
    composer: Composer,
    changed: Int
): Any = (@Composable {
    SaleDetailScaffoldContent(saleState, refundsState, onNavigateBack, onViewPurchaseHistory, onChangeCustomer, isLoading, hasRefunds, busyState,
        dialog, confirmState, selectedIndex, showPicker, discountIndex, padding)
} as (Composer, Int) -> Unit)(composer, changed)

/** While loading the spinner, else (no sale) "Sale not found". */
@Composable
fun saleDetailColumnContent(isLoading: MutableState<Boolean>, saleState: MutableState<Sale?>, scope: ColumnScope): Any {
    if (isLoading.value) CircularProgressIndicator() else if (saleState.value == null) Text("Sale not found", modifier = Modifier.padding(16.dp))
    return Unit
}

/** The top bar's Delete, unless the sale is deleted already. */
@Composable
fun saleDetailRowContent(saleState: MutableState<Sale?>, confirmState: MutableState<Boolean>, scope: RowScope): Any {
    val sale = saleState.value
    if (sale != null && !sale.isDeleted) IconButton(onClick = { confirmState.value = true }, content = Pieces.`lambda-3`)
    return Unit
}

/** The detail's snackbars. */
@Composable
fun saleDetailSnackbar(snackbarHostState: SnackbarHostState): Any {
    SnackbarHost(snackbarHostState, snackbar = Pieces.`lambda-22`)
    return Unit
}

/** The delete (or, for a deleted sale, restore) confirmation's title. */
@Composable
fun saleDetailScreenContent(saleState: MutableState<Sale?>, confirmState: MutableState<Boolean>): Any {
    Text(if (saleState.value?.isDeleted == true) "Restore Sale?" else "Delete Sale?")
    return Unit
}

/** The header item: number, date, the refund badge once refunded, and the sale's status ([saleDetailStateContent]). */
@Composable
fun saleDetailItemContent(
    saleState: MutableState<Sale?>,
    refundsState: MutableState<List<Refund>>,
    isLoading: MutableState<Boolean>,
    hasRefunds: MutableState<Boolean>,
    scope: LazyItemScope
): Any {
    val sale = saleState.value ?: return Unit
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("Sale #${sale.id}", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                Text(formatSaleDate(sale.createdAt), style = MaterialTheme.typography.bodySmall)
                if (hasRefunds.value) showRefundType(if (isFullyRefunded(sale, refundsState.value)) RefundType.FULL else RefundType.PARTIAL)
            }
            saleDetailStateContent(saleState)
        }
    }
    return Unit
}

/** The sale's status badge: Deleted, else Completed. */
@Composable
fun saleDetailStateContent(saleState: MutableState<Sale?>): Any {
    val deleted = saleState.value?.isDeleted == true
    Row(Modifier.background(if (deleted) MaterialTheme.colorScheme.error else Color(0xFF2E7D32), RoundedCornerShape(12.dp))) {
        if (deleted) Pieces.`lambda-53`() else Pieces.`lambda-28`()
    }
    return Unit
}

/** The totals item. */
@Composable
fun saleDetailItemContent(saleState: MutableState<Sale?>, refundsState: MutableState<List<Refund>>, scope: LazyItemScope): Any {
    saleState.value?.let { totalsCard(it, refundsState.value) }
    return Unit
}

/** A refund as one line: its type, [amount] and [reason]. */
@Composable
fun saleHeaderCardContent(refundType: RefundType, amount: Long, reason: String): Any {
    Row(verticalAlignment = Alignment.CenterVertically) {
        refundTypeIcon(refundType)
        Text(" ${if (refundType == RefundType.FULL) "Full" else "Partial"} refund ₹$amount" + if (reason.isNotEmpty()) " · $reason" else "",
            style = MaterialTheme.typography.bodySmall)
    }
    return Unit
}

@Composable
fun customerCard(sale: Sale, onViewPurchaseHistory: (Long) -> Unit, onChangeCustomer: (Long) -> Unit) {
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)) {
        val customer = sale.customer
        saleDetailBody(customer?.name ?: "Walk-in customer", customer?.phone.orEmpty(), customer?.location.orEmpty(), !sale.isDeleted,
            { onChangeCustomer(sale.id) }, sale.customerId?.let { id -> { onViewPurchaseHistory(id) } }, this)
    }
}

/**
 * The customer card's content: [name], [phone] and [location]; while [editable] the button to add a customer, or to change
 * the one there is; with [onViewHistory] (a sale with a customer) the link to the customer's purchases.
 */
@Composable
fun saleDetailBody(
    name: String,
    phone: String,
    location: String,
    editable: Boolean,
    onChangeCustomer: () -> Unit,
    onViewHistory: (() -> Unit)?,
    scope: ColumnScope
): Any {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(name, fontWeight = FontWeight.Bold)
            if (phone.isNotEmpty()) Text(phone, style = MaterialTheme.typography.bodySmall)
            if (location.isNotEmpty()) Text(location, style = MaterialTheme.typography.bodySmall)
        }
        if (editable) IconButton(onClick = onChangeCustomer, content = if (onViewHistory == null) Pieces.`lambda-9` else Pieces.`lambda-25`)
        if (onViewHistory != null) IconButton(onClick = onViewHistory, content = Pieces.`lambda-47`)
    }
    return Unit
}

/**
 * The payment card: the method and its breakdown, the refunds paid back and by which method; [onEditPayment] while
 * [editable] (not for a deleted or fully refunded sale), else the notice that a refunded sale can't be edited.
 */
@Composable
fun saleDetailContent(
    sale: Sale,
    fullyRefunded: Boolean,
    refunds: List<Refund>,
    editable: Boolean = !sale.isDeleted && !fullyRefunded,
    onEditPayment: () -> Unit
) {
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                detailLabel("Payment Method")
                detailText(sale.paymentMethod.name)
                sale.paymentBreakdown?.let { Text(it.breakdownDetails, style = MaterialTheme.typography.bodySmall) }
                refunds.forEach { Text("Paid back ₹${formatAmount(it.totalRefundAmount)} by ${it.refundMethod.name}", style = MaterialTheme.typography.bodySmall) }
            }
            if (editable) IconButton(onClick = onEditPayment, content = Pieces.`lambda-40`)
        }
        if (fullyRefunded) Pieces.`lambda-56`()
    }
}

/** A line's product and SKU, then its amounts ([K]). */
@Composable
fun u(saleItem: SaleItem, scope: ColumnScope): Any {
    Text(saleItem.product.name, fontWeight = FontWeight.Bold)
    Text("SKU: ${saleItem.product.sku}", style = MaterialTheme.typography.bodySmall)
    Row(verticalAlignment = Alignment.CenterVertically, content = SaleItemLambda(saleItem, 1) as @Composable RowScope.() -> Unit)
    return Unit
}

/** A line's quantity × price, its discount and what it comes to. */
@Composable
fun K(saleItem: SaleItem, scope: RowScope): Any {
    Text("${saleItem.quantity} × ₹${formatAmount(saleItem.pricePerUnit)} · Discount: ${saleItem.discountDisplay} · ₹${formatAmount(saleItem.finalPrice)}")
    return Unit
}

/** An amount row of the totals: [bold] for the sum that counts, [negative] for what is taken off. */
@Composable
fun e(label: String, amount: Double, bold: Boolean = false, negative: Boolean = false) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f), fontWeight = if (bold) FontWeight.Bold else null)
        Text((if (negative) "−₹" else "₹") + formatAmount(amount), fontWeight = FontWeight.Bold,
            color = if (negative) MaterialTheme.colorScheme.error else Color.Unspecified)
    }
}

/** A line of the sale: product, quantity × price, discount, its total and what was refunded of it by [refunds]. */
@Composable
fun saleItemRow(item: SaleItem, refunds: List<Refund>, onChangeProduct: (() -> Unit)? = null, onEditDiscount: (() -> Unit)? = null) =
    saleItemRow(item, refundedQuantities(refunds)[item.product.id] ?: 0, onChangeProduct, onEditDiscount)

/** A line of the sale with [refundedQuantity] of it refunded. */
@Composable
fun saleItemRow(item: SaleItem, refundedQuantity: Int, onChangeProduct: (() -> Unit)? = null, onEditDiscount: (() -> Unit)? = null) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            (SaleItemLambda(item, 0) as @Composable ColumnScope.() -> Unit)(this)
            if (refundedQuantity > 0) Text("Refunded: $refundedQuantity of ${item.quantity}", color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.Bold)
            Row {
                if (onEditDiscount != null) TextButton(onClick = onEditDiscount) { Text("Edit Discount") }
                if (onChangeProduct != null) TextButton(onClick = onChangeProduct) { Text("Change Product") }
            }
        }
    }
}

@Composable
fun totalsCard(sale: Sale, refunds: List<Refund>) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            receiptRow("Items", "${sale.products.sumOf { it.quantity }}")
            e("Discount", sale.products.sumOf { it.discount }, negative = true)
            e("Total Amount", sale.totalAmount, bold = true)
            val refunded = refunds.sumOf { it.totalRefundAmount }
            if (refunded > 0) {
                e("Refunded", refunded, negative = true)
                e("Net Amount", sale.totalAmount - refunded, bold = true)
            }
        }
    }
}

@Composable
fun receiptRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f))
        Text(value, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun saleActionButtons(sale: Sale, fullyRefunded: Boolean, busy: Boolean, onRefund: () -> Unit, onReceipt: () -> Unit, onDelete: () -> Unit, onRestore: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (sale.isDeleted) {
            Button(onClick = onRestore, enabled = !busy, modifier = Modifier.fillMaxWidth(), content = Pieces.`lambda-4`)
            return
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (!fullyRefunded) Button(onClick = onRefund, enabled = !busy, modifier = Modifier.weight(1f), content = Pieces.`lambda-7`)
            Button(onClick = onReceipt, modifier = Modifier.weight(1f), content = Pieces.`lambda-12`)
        }
        OutlinedButton(onClick = onDelete, enabled = !busy, modifier = Modifier.fillMaxWidth(), content = Pieces.`lambda-5`)
    }
}

/** The cash amount of the payment editor, unless it is UPI only. */
@Composable
fun firstAmountSection(total: Double, enabled: Boolean, mode: MutableState<String>, cash: MutableState<String>, error: MutableState<String>, upi: MutableState<String>, scope: ColumnScope): Any {
    if (mode.value != "UPI_ONLY") OutlinedTextField(cash.value, { cash.value = it; error.value = "" }, enabled = enabled, label = Pieces.`lambda-23`, singleLine = true)
    return Unit
}

/** The UPI amount of the payment editor, unless it is cash only. */
@Composable
fun secondAmountSection(total: Double, enabled: Boolean, mode: MutableState<String>, cash: MutableState<String>, error: MutableState<String>, upi: MutableState<String>, scope: ColumnScope): Any {
    if (mode.value != "CASH_ONLY") OutlinedTextField(upi.value, { upi.value = it; error.value = "" }, enabled = enabled, label = Pieces.`lambda-14`, singleLine = true)
    return Unit
}

/** Cash only, UPI only or both: the amounts must add up to the sale's total ([PaymentConfirmAction]). */
@Composable
fun editPaymentDialog(sale: Sale, onDismiss: () -> Unit, onConfirm: (PaymentBreakdown) -> Unit) {
    val total = sale.totalAmount
    val mode = remember { mutableStateOf(when (sale.paymentMethod) { PaymentMethod.CASH -> "CASH_ONLY"; PaymentMethod.UPI -> "UPI_ONLY"; PaymentMethod.COMBINED -> "COMBINED" }) }
    val cash = remember { mutableStateOf(sale.paymentBreakdown?.cash?.let(::formatAmount) ?: if (sale.paymentMethod == PaymentMethod.CASH) formatAmount(total) else "") }
    val upi = remember { mutableStateOf(sale.paymentBreakdown?.upi?.let(::formatAmount) ?: if (sale.paymentMethod == PaymentMethod.UPI) formatAmount(total) else "") }
    val error = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Edit Payment") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Total: ₹${formatAmount(total)}")
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    FilterChip(mode.value == "CASH_ONLY", PaymentSelectionAction(total, mode, cash, upi, error, 0) as () -> Unit, { Text("Cash") })
                    FilterChip(mode.value == "UPI_ONLY", PaymentSelectionAction(total, mode, upi, cash, error, 1) as () -> Unit, { Text("UPI") })
                    FilterChip(mode.value == "COMBINED", { mode.value = "COMBINED"; error.value = "" }, { Text("Cash + UPI") })
                }
                (SaleDetailContent2(total, true, mode, cash, error, upi, 0) as @Composable ColumnScope.() -> Unit)(this)
                (SaleDetailContent2(total, true, mode, cash, error, upi, 1) as @Composable ColumnScope.() -> Unit)(this)
                if (error.value.isNotEmpty()) Text(error.value, color = MaterialTheme.colorScheme.error)
            }
        },
        confirmButton = { TextButton(onClick = PaymentConfirmAction(total, onConfirm, onDismiss, mode, cash, error, upi) as () -> Unit) { Text("Save") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}

@Composable
fun showRefundTypeSelectionDialog(sale: Sale, busy: Boolean, onDismiss: () -> Unit, onFull: () -> Unit, onPartial: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Select Refund Type") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                    content = SaleScreenContent(sale, RefundType.FULL, !busy, busy, onFull) as @Composable ColumnScope.() -> Unit)
                Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
                    content = SaleScreenContent(sale, RefundType.PARTIAL, !busy, busy, onPartial) as @Composable ColumnScope.() -> Unit)
            }
        },
        confirmButton = {},
        dismissButton = { refundDetailContent(onDismiss) }
    )
}

/** One refund type's card content: a full refund of the sale's total, or a partial one; a click picks it. */
@Composable
fun refundCardContent(sale: Sale, refundType: RefundType, enabled: Boolean, busy: Boolean, onConfirm: () -> Unit, scope: ColumnScope): Any {
    Column(Modifier.fillMaxWidth().clickable(enabled = enabled && !busy, onClick = onConfirm)) {
        if (refundType == RefundType.FULL) Pieces.`lambda-36`(this) else Pieces.`lambda-29`(this)
        if (refundType == RefundType.FULL) Text("₹${formatAmount(sale.totalAmount)}", Modifier.padding(start = 20.dp, bottom = 12.dp), fontWeight = FontWeight.Bold)
    }
    return Unit
}

/** The full refund of [sale]: every item back to stock, once a reason is given. */
@Composable
fun refundConfirmationDialog(sale: Sale, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    val reason = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Full Refund") },
        text = {
            Column {
                Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                    refundConfirmationCardContent(sale, this)
                }
                OutlinedTextField(reason.value, { reason.value = it }, label = Pieces.`lambda-34`, placeholder = Pieces.`lambda-35`)
            }
        },
        confirmButton = { Button(onClick = { onConfirm(reason.value) }, content = Pieces.`lambda-48`) },
        dismissButton = { refundDetailContent(onDismiss) }
    )
}

/** What the full refund of [sale] does, and its amount. */
@Composable
fun refundConfirmationCardContent(sale: Sale, scope: ColumnScope): Any {
    Column(Modifier.padding(12.dp)) {
        Text("All items of this sale go back to stock and the full amount is refunded.")
        Text("Refund: ₹${formatAmount(sale.totalAmount)}", fontWeight = FontWeight.Bold)
    }
    return Unit
}

/** A refund dialog's Cancel. */
@Composable
fun refundDetailContent(onDismiss: () -> Unit): Any {
    TextButton(onClick = onDismiss) { Text("Cancel") }
    return Unit
}

/** Per item, how many of those not yet refunded to refund now, and the reason ([RefundSubmitAction]). */
@Composable
fun showPartialRefundDialog(
    sale: Sale,
    refunded: Map<Long, Int>,
    onDismiss: () -> Unit,
    onSubmit: (Boolean, androidx.compose.runtime.snapshots.SnapshotStateMap<Long?, Int>, MutableState<String>) -> Unit
) {
    val quantities = remember { mutableStateMapOf<Long?, Int>() }
    val reason = remember { mutableStateOf("") }
    // The lines with something left to refund, each with what is left as its quantity.
    val refundable = sale.products.map { it.copy(quantity = it.quantity - (refunded[it.product.id] ?: 0)) }.filter { it.quantity > 0 }
    val rows = remember(refundable) { PartialRefundLazyItem(refundable, quantities) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Partial Refund") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                LazyColumn(Modifier.heightIn(max = 320.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(refundable.size) { rows(this, it) }
                }
                OutlinedTextField(reason.value, { reason.value = it }, label = Pieces.`lambda-51`, placeholder = Pieces.`lambda-21`)
            }
        },
        confirmButton = { Button(onClick = { onSubmit(quantities.values.any { it > 0 }, quantities, reason) }, content = Pieces.`lambda-16`) },
        dismissButton = { refundDetailContent(onDismiss) }
    )
}

/** One line of the partial refund, on its card. */
@Composable
fun partialRefundItemCard(item: SaleItem, quantity: Int, onQuantityChange: (Int) -> Unit) {
    Card(Modifier.fillMaxWidth()) { saleItemRow(quantity, item, onQuantityChange, this) }
}

/** A partial refund line's content: the product, how many can be refunded, and the stepper of [quantity]. */
@Composable
fun saleItemRow(quantity: Int, item: SaleItem, onQuantityChange: (Int) -> Unit, scope: ColumnScope): Any {
    Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(item.product.name, fontWeight = FontWeight.Bold)
            Text("Refundable: ${item.quantity}", style = MaterialTheme.typography.bodySmall)
        }
        TextButton(onClick = { onQuantityChange(quantity - 1) }) { Text("−") }
        Text("$quantity")
        TextButton(onClick = { onQuantityChange(quantity + 1) }) { Text("+") }
    }
    return Unit
}

/** The delete confirmation: what deleting does, Cancel and Delete ([SaleSubmitAction] kind 1, then [onBack]). */
@Composable
fun saleDetailSheet(
    coroutineScope: CoroutineScope,
    saleRepository: SaleRepository,
    saleId: Long,
    onBack: () -> Unit,
    confirmState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    scope: ColumnScope
): Any = saleConfirmation(
    MaterialTheme.colorScheme.errorContainer, Pieces.`lambda-44`, Pieces.`lambda-42`, Pieces.`lambda-5`,
    SaleSubmitAction(1, saleId, onBack, coroutineScope, snackbarHostState, confirmState, saleRepository), confirmState
)

/** The restore confirmation of a deleted sale: what restoring does, Cancel and Restore ([SaleSubmitAction] kind 0). */
@Composable
fun saleDetailRefundAction(
    coroutineScope: CoroutineScope,
    saleRepository: SaleRepository,
    saleId: Long,
    onBack: () -> Unit,
    confirmState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    scope: ColumnScope
): Any = saleConfirmation(
    MaterialTheme.colorScheme.primaryContainer, Pieces.`lambda-15`, Pieces.`lambda-50`, Pieces.`lambda-37`,
    SaleSubmitAction(0, saleId, onBack, coroutineScope, snackbarHostState, confirmState, saleRepository), confirmState
)

/** A confirmation of the detail: [message] on a card of [container], then Cancel (closes it) and [confirm]. */
@Composable
private fun saleConfirmation(
    container: androidx.compose.ui.graphics.Color,
    message: @Composable ColumnScope.() -> Unit,
    cancelLabel: @Composable RowScope.() -> Unit,
    confirmLabel: @Composable RowScope.() -> Unit,
    confirm: SaleSubmitAction,
    confirmState: MutableState<Boolean>
): Any {
    Card(colors = CardDefaults.cardColors(containerColor = container), content = message)
    Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = { confirmState.value = false }, modifier = Modifier.weight(1f), content = cancelLabel)
        Button(onClick = confirm as () -> Unit, modifier = Modifier.weight(1f), content = confirmLabel)
    }
    return Unit
}

/** The receipt, shared as an image through the system's share sheet. */
@Composable
fun receiptDialog(sale: Sale, refunds: List<Refund>, onDismiss: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { SaleReceiptCard(sale, refunds) },
        confirmButton = { Button(onClick = { shareReceiptImage(context, sale, refunds) }, content = Pieces.`lambda-8`) },
        dismissButton = { TextButton(onClick = onDismiss, content = Pieces.`lambda-33`) }
    )
}

/** The receipt's lines, as the card shows them, one under the other. */
fun receiptLines(sale: Sale, refunds: List<Refund>): List<String> = buildList {
    add("Aizah Boutique")
    add("Receipt · Sale #${sale.id}")
    add(formatSaleDate(sale.createdAt))
    sale.customer?.let { add("Customer: ${it.name}") }
    sale.products.forEach { add("${it.product.name} × ${it.quantity}   ₹${formatAmount(it.finalPrice)}") }
    add("Total   ₹${formatAmount(sale.totalAmount)}")
    add("Paid by ${sale.paymentBreakdown?.breakdownDetails?.takeIf { it.isNotEmpty() } ?: sale.paymentMethod.name}")
    refunds.forEach { add("Refunded ₹${formatAmount(it.totalRefundAmount)} (${it.refundType.name.lowercase()}): ${it.reason}") }
    add("Thank you for shopping with us!")
}

/** Draws the receipt into a PNG in the cache and offers it to the apps that take images. */
fun shareReceiptImage(context: Context, sale: Sale, refunds: List<Refund>) {
    val lines = receiptLines(sale, refunds)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = android.graphics.Color.BLACK; textSize = 28f }
    val bitmap = Bitmap.createBitmap(640, 48 + lines.size * 40, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        drawColor(android.graphics.Color.WHITE)
        lines.forEachIndexed { i, line -> drawText(line, 24f, 56f + i * 40, paint) }
    }
    val file = File(context.cacheDir, "receipts/receipt_${sale.id}.png").apply { parentFile?.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, "Share Receipt"))
}

/** Line [index] of the receipt: [item]'s product and quantity, and what it came to. */
@Composable
fun saleItemContent(index: Int, item: SaleItem): Any {
    Row(Modifier.fillMaxWidth()) {
        Text("${item.product.name} × ${item.quantity}", Modifier.weight(1f), color = Color.Black)
        Text("₹${formatAmount(item.finalPrice)}", color = Color.Black)
    }
    return Unit
}

/** The sale's receipt: number and date, customer, one line per item, totals, payment and refunds. */
@Composable
fun SaleReceiptCard(sale: Sale, refunds: List<Refund>) {
    Column(Modifier.background(Color.White).padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Aizah Boutique", fontWeight = FontWeight.Bold, color = Color.Black, style = MaterialTheme.typography.titleLarge)
        Text("Receipt · Sale #${sale.id}", color = Color.Black)
        Text(formatSaleDate(sale.createdAt), color = Color.Black, style = MaterialTheme.typography.bodySmall)
        sale.customer?.let { Text("Customer: ${it.name}", color = Color.Black) }
        HorizontalDivider()
        sale.products.forEachIndexed { index, item -> saleItemContent(index, item) }
        HorizontalDivider()
        Row(Modifier.fillMaxWidth()) {
            Text("Total", Modifier.weight(1f), fontWeight = FontWeight.Bold, color = Color.Black)
            Text("₹${formatAmount(sale.totalAmount)}", fontWeight = FontWeight.Bold, color = Color.Black)
        }
        Text("Paid by ${sale.paymentBreakdown?.breakdownDetails?.takeIf { it.isNotEmpty() } ?: sale.paymentMethod.name}", color = Color.Black)
        refunds.forEach { Text("Refunded ₹${formatAmount(it.totalRefundAmount)} (${it.refundType.name.lowercase()}): ${it.reason}", color = Color.Black) }
        Spacer(Modifier.width(1.dp))
        Text("Thank you for shopping with us!", color = Color.Black, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
private fun detailLabel(text: String) {
    Text(text, style = MaterialTheme.typography.labelMedium)
}

@Composable
private fun detailText(text: String) {
    Text(text, fontWeight = FontWeight.Bold)
}

/** A value of the detail in bold; Java callers pass the composer first and the text last. */
@Suppress("UNCHECKED_CAST")
fun saleDetailText(composer: Composer, changed: Int, text: String): Any =
    (@Composable { detailText(text) } as (Composer, Int) -> Unit)(composer, changed)

/** A label of the detail; Java callers pass the composer first and the text last. */
@Suppress("UNCHECKED_CAST")
fun saleDetailLabel(composer: Composer, changed: Int, text: String): Any =
    (@Composable { detailLabel(text) } as (Composer, Int) -> Unit)(composer, changed)

/** [label] over [value] in bold, beside [icon], with [caption] under them when there is one. */
@Composable
fun infoSection(label: String, value: String, caption: String, icon: @Composable () -> Unit): Any {
    Row(verticalAlignment = Alignment.CenterVertically) {
        icon()
        Spacer(Modifier.width(8.dp))
        Column {
            detailLabel(label)
            detailText(value)
            if (caption.isNotEmpty()) Text(caption, style = MaterialTheme.typography.bodySmall)
        }
    }
    return Unit
}

/** An [infoSection] card's content; a click runs [onClick] and shows or hides [caption]. */
@Composable
fun infoCardContent(
    title: String,
    icon: @Composable () -> Unit,
    value: String,
    caption: String,
    onClick: () -> Unit,
    expanded: MutableState<Boolean>,
    scope: ColumnScope
): Any {
    Row(Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value; onClick() }.padding(16.dp)) {
        infoSection(title, value, if (expanded.value) caption else "", icon)
    }
    return Unit
}

/**
 * The sale's actions on a card: Receipt and Refund open their dialogs through [dialog] (a deleted sale's refund is refused
 * with a message), Delete runs [onDelete]; a sale with a customer links to the customer's purchases.
 */
@Composable
fun saleActionsCardContent(
    snackbarHostState: SnackbarHostState,
    sale: Sale,
    dialog: MutableState<String>,
    onDelete: () -> Unit,
    onViewPurchaseHistory: (Long) -> Unit,
    coroutineScope: CoroutineScope,
    scope: ColumnScope
): Any {
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { dialog.value = "receipt" }) { Text("Receipt") }
        TextButton(onClick = {
            if (sale.isDeleted) coroutineScope.launch { snackbarHostState.showSnackbar("A deleted sale can't be refunded") }
            else dialog.value = "refundType"
        }) { Text("Refund") }
        if (!sale.isDeleted) TextButton(onClick = onDelete) { Text("Delete") }
        sale.customerId?.let { id -> TextButton(onClick = { onViewPurchaseHistory(id) }) { Text("History") } }
    }
    return Unit
}

/** The split payment's check, shown with its fields: what [cash] and [upi] leave of [total], or the [error]. */
@Composable
fun U(total: Double, cash: MutableState<String>, upi: MutableState<String>, error: MutableState<String>, scope: AnimatedVisibilityScope): Any {
    val left = total - (cash.value.toDoubleOrNull() ?: 0.0) - (upi.value.toDoubleOrNull() ?: 0.0)
    if (error.value.isNotEmpty()) Text(error.value, color = MaterialTheme.colorScheme.error)
    else Text("Remaining: ₹${formatAmount(left)}", style = MaterialTheme.typography.bodySmall)
    return Unit
}

/** Retry after a failed load: clears [error] and counts [retries], which the loader is keyed on, then runs [onRetry]. */
@Composable
@JvmName("actionContent")
fun saleDetailRetryButton(onRetry: () -> Unit, retries: MutableState<Int>, error: MutableState<String?>): Any {
    TextButton(onClick = { error.value = null; retries.value++; onRetry() }) { Text("Retry") }
    return Unit
}

/** While [busy], a progress bar. */
@Composable
@JvmName("stateContent")
fun saleDetailBusyIndicator(busy: MutableState<Boolean>): Any {
    if (busy.value) LinearProgressIndicator(Modifier.fillMaxWidth())
    return Unit
}
