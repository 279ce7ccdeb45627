@file:JvmMultifileClass
@file:JvmName("NewSaleScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.device.DateFormatter
import app.sales.AddProductToCart
import app.sales.CartItem
import app.sales.NewSaleScreenHandler
import app.sales.DiscountAppliedMessage
import app.sales.NewSaleEvent
import app.sales.PaymentAmountChangeHandler
import app.sales.RecordSaleAction
import app.sales.SaleRefundViewModel
import app.sales.SaleUiState
import app.sales.SaleAmountValidationCoroutine
import app.sales.addManualProduct
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.components.DiscountInputDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import network.ChannelFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** "1250.50": two decimals, as the sale screens print rupee amounts. */
fun formatAmount(amount: Double): String = String.format(Locale.US, "%.2f", amount)

/**
 * New sale: the product list that SaleRefundViewModel pages, the cart with quantities and per-item
 * discounts, the customer (a walk-in sale has none), manual items and the checkout.
 */
@Composable
fun NewSaleScreen(
    selectedCustomer: CustomerProfile?,
    user: User,
    cartItems: SnapshotStateList<CartItem>,
    onBack: () -> Unit,
    onSaleComplete: () -> Unit,
    onSelectCustomer: () -> Unit,
    handler: NewSaleScreenHandler = remember { NewSaleScreenHandler() }
) {
    val uiState by handler.viewModel.uiState.collectAsState()
    val onEvent: (ChannelFactory) -> Unit = handler.viewModel::onEvent
    val services = handler
    // The sale is recorded with the customer picked last, until the checkout removes it; a
    // walk-in sale has none.
    val customerState = remember(selectedCustomer) { mutableStateOf(selectedCustomer) }
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val showCheckout = remember { mutableStateOf(false) }
    val discountIndex = remember { mutableStateOf<Int?>(null) }
    val discountItem = remember { mutableStateOf<CartItem?>(null) }
    val paymentMethod = remember { mutableStateOf(PaymentMethod.CASH) }
    val paymentBreakdown = remember { mutableStateOf<PaymentBreakdown?>(null) }
    val saleDateTime = remember { mutableStateOf(Clock.System.now()) }
    val isRecording = remember { mutableStateOf(false) }
    val saleCompleted = remember { mutableStateOf(false) }
    val showManualItem = remember { mutableStateOf(false) }
    val isSavingManual = remember { mutableStateOf(false) }
    val totalAmount = cartItems.sumOf { it.product.price * it.quantity - it.discount }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { saleTitle(customerState) },
                navigationIcon = { IconButton(onClick = onBack, content = backIconContent) }
            )
        },
        snackbarHost = { newSaleSnackbarHost(snackbarHostState) },
        bottomBar = {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Total: ₹${formatAmount(totalAmount)}", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                Button(onClick = { showCheckout.value = true }, enabled = cartItems.isNotEmpty(), content = checkoutButtonContent)
            }
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                OutlinedTextField(
                    value = uiState.searchQuery,
                    onValueChange = { onEvent(ChannelFactory.SearchQueryChanged(it)) },
                    placeholder = searchProductsContent,
                    leadingIcon = searchIconContent,
                    trailingIcon = if (uiState.searchQuery.isEmpty()) null else {
                        { IconButton(onClick = { onEvent(ChannelFactory.SearchQueryChanged("")) }, content = clearIconContent) }
                    },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Customer: ${customerState.value?.name ?: "Walk-in Customer"}", modifier = Modifier.weight(1f))
                    TextButton(onClick = onSelectCustomer) { Text("Select Customer") }
                }
            }
            item {
                Column { actionScopeContent({ showManualItem.value = true }, isSavingManual, this) }
            }
            if (cartItems.isNotEmpty()) {
                item { showSaleText(currentComposer, 0, "Cart (${cartItems.size})") }
                items(cartItems.size) { index ->
                    val item = cartItems[index]
                    saleItemsPanel(cartItems, scope, index, item.product.price * item.quantity - item.discount, snackbarHostState, discountIndex, discountItem)
                }
            }
            item { showSaleText(currentComposer, 0, "Products") }
            val products = uiState.pagingState.items
            items(products.size) { index ->
                val product = products[index]
                val inCart = cartItems.firstOrNull { it.product.id == product.id }?.quantity ?: 0
                ProductItemCard(product, inCart > 0, inCart, product.quantity <= 0, product.quantity in 1..product.minQuantity, {
                    scope.launch { AddProductToCart(product, cartItems, snackbarHostState) }
                })
            }
            item(content = itemSpacerContent)
        }
    }

    discountIndex.value?.let { index ->
        val item = cartItems.getOrNull(index)
        if (item != null) {
            val lineAmount = item.product.price * item.quantity
            DiscountInputDialog(
                amount = lineAmount,
                index = index,
                discount = item.discountInfo,
                onConfirm = { info ->
                    // The discount applies to the line total, e.g. price 50 times quantity 3 gives a base of 150.
                    cartItems[index] = item.copy(discount = info.calculateDiscount(lineAmount), discountInfo = info)
                    discountIndex.value = null
                    discountItem.value = null
                    scope.launch { DiscountAppliedMessage(snackbarHostState, info)() }
                },
                onDismiss = { discountIndex.value = null; discountItem.value = null }
            )
        }
    }

    if (showManualItem.value) {
        AddManualItemDialog(
            onDismiss = { showManualItem.value = false },
            onAdd = { name, price, costPrice, quantity ->
                showManualItem.value = false
                scope.launch {
                    addManualProduct(
                        name, price, costPrice, quantity, services.productRepository,
                        { event -> if (event is NewSaleEvent.RefreshProducts) onEvent(ChannelFactory.OnRefresh) },
                        snackbarHostState, scope, isSavingManual, cartItems, services.productSyncManager
                    )
                }
            }
        )
    }

    if (showCheckout.value) {
        val recordSale = RecordSaleAction(
            totalAmount, scope, paymentMethod, paymentBreakdown, isRecording, cartItems, services.saleRepository, user,
            services.authRepository, {
                cartItems.clear()
                showCheckout.value = false
                onSaleComplete()
            }, customerState, saleDateTime, services.productRepository, services.movementRepository,
            services.saleSyncManager, services.productSyncManager, services.movementSyncManager, saleCompleted, snackbarHostState
        )
        CheckoutDialog(
            cartItems = cartItems,
            totalAmount = totalAmount,
            customer = customerState.value,
            paymentMethod = paymentMethod.value,
            paymentBreakdown = paymentBreakdown.value,
            onPaymentMethodChange = { paymentMethod.value = it },
            onPaymentBreakdownChange = { paymentBreakdown.value = it },
            onConfirm = { recordSale.invoke() },
            onDismiss = { showCheckout.value = false },
            isProcessing = isRecording.value,
            onSaleDateTimeChange = { saleDateTime.value = it },
            onCustomerChange = { customerState.value = it }
        )
    }
}

/** The new sale's title, with the customer the sale is for, if one is picked. */
@Composable
fun saleTitle(customer: State<CustomerProfile?>): Any =
    Column {
        Text("New Sale", fontWeight = FontWeight.Bold)
        customer.value?.let { Text("For ${it.name}", style = MaterialTheme.typography.bodySmall) }
    }

/** The new sale's snackbars, drawn as the screen's snackbar. */
@Composable
@JvmName("snackbarHost")
fun newSaleSnackbarHost(hostState: SnackbarHostState): Any = SnackbarHost(hostState, snackbar = snackbarContent)

/** A heading of the new sale's list; Java callers pass the composer first and the text last. */
@Suppress("UNCHECKED_CAST")
fun showSaleText(composer: Composer, changed: Int, text: String): Any =
    (@Composable { Text(text, style = MaterialTheme.typography.titleMedium) } as (Composer, Int) -> Unit)(composer, changed)

/** "Add Quick Product", which opens the manual item form ([onAction]); off while one is saved ([isSaving]). */
@Composable
fun actionScopeContent(onAction: () -> Unit, isSaving: MutableState<Boolean>, scope: ColumnScope): Any =
    OutlinedButton(onClick = onAction, enabled = !isSaving.value) {
        shoppingCartAddContent()
        Spacer(modifier = Modifier.width(8.dp))
        addQuickProductContent()
    }

/** The checkout's Confirm, a spinner while the sale is recorded ([isProcessing]). */
@Composable
fun completeSaleButtonContent(isProcessing: Boolean, scope: RowScope): Any =
    if (isProcessing) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
    else confirmButtonContent.invoke(scope)

/**
 * One cart row: quantity controls (limited by stock), its discount and [lineTotal]. Discount opens
 * the discount dialog for this row through [discountIndex] and [discountItem].
 */
@Composable
fun saleItemsPanel(
    cartItems: SnapshotStateList<CartItem>,
    scope: CoroutineScope,
    index: Int,
    lineTotal: Double,
    snackbarHostState: SnackbarHostState,
    discountIndex: MutableState<Int?>,
    discountItem: MutableState<CartItem?>
): Any {
    val item = cartItems[index]
    // A new quantity keeps the chosen discount rule and recomputes its amount on the new line total.
    fun setQuantity(quantity: Int) {
        val discount = item.discountInfo?.calculateDiscount(item.product.price * quantity) ?: item.discount
        cartItems[index] = item.copy(quantity = quantity, discount = discount)
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(item.product.name, fontWeight = FontWeight.SemiBold)
                Text("₹${formatAmount(item.product.price)} × ${item.quantity}", style = MaterialTheme.typography.bodySmall)
                if (item.discount > 0) Text("Discount: -₹${formatAmount(item.discount)}", style = MaterialTheme.typography.bodySmall)
                Text("₹${formatAmount(lineTotal)}", fontWeight = FontWeight.Bold)
            }
            TextButton(onClick = { discountItem.value = item; discountIndex.value = index }) { Text("Discount") }
            IconButton(onClick = {
                if (item.quantity > 1) setQuantity(item.quantity - 1) else cartItems.removeAt(index)
            }, content = decreaseIconContent)
            Text(item.quantity.toString())
            IconButton(onClick = {
                if (item.quantity + 1 > item.product.quantity) {
                    scope.launch { snackbarHostState.showSnackbar("Only ${item.product.quantity} items available in stock") }
                } else setQuantity(item.quantity + 1)
            }, content = increaseIconContent)
        }
    }
    return Unit
}

/** The cart row as it shows while it appears or goes: the same row as [saleItemsPanel]. */
@Composable
fun saleItemsPanelScoped(
    cartItems: SnapshotStateList<CartItem>,
    scope: CoroutineScope,
    index: Int,
    lineTotal: Double,
    snackbarHostState: SnackbarHostState,
    discountIndex: MutableState<Int?>,
    discountItem: MutableState<CartItem?>,
    visibilityScope: AnimatedVisibilityScope
): Any = saleItemsPanel(cartItems, scope, index, lineTotal, snackbarHostState, discountIndex, discountItem)

/** The cart row as the list of a sale shows it: the same row as [saleItemsPanel]. */
@Composable
fun saleItemsList(
    cartItems: SnapshotStateList<CartItem>,
    scope: CoroutineScope,
    index: Int,
    lineTotal: Double,
    snackbarHostState: SnackbarHostState,
    discountIndex: MutableState<Int?>,
    discountItem: MutableState<CartItem?>
): Any = saleItemsPanel(cartItems, scope, index, lineTotal, snackbarHostState, discountIndex, discountItem)

/** A product of the list with its stock, how many of it the cart holds, and the add-to-cart button. */
@Composable
fun ProductItemCard(
    product: Product,
    isInCart: Boolean,
    cartQuantity: Int,
    isOutOfStock: Boolean,
    isLowStock: Boolean,
    onAdd: () -> Unit,
    onRemove: (() -> Unit)? = null
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(product.name, fontWeight = FontWeight.SemiBold)
                Text("SKU: ${product.sku}", style = MaterialTheme.typography.bodySmall)
                Text(
                    "₹${formatAmount(product.price)} · Stock: ${product.quantity}",
                    color = if (isOutOfStock || isLowStock) MaterialTheme.colorScheme.error else Color.Unspecified,
                    style = MaterialTheme.typography.bodySmall
                )
                if (isInCart) Text("In cart: $cartQuantity", style = MaterialTheme.typography.bodySmall)
            }
            if (isInCart && onRemove != null) IconButton(onClick = onRemove, content = removeIconContent)
            IconButton(onClick = onAdd, content = addToCartContent)
        }
    }
}

/**
 * The checkout: items, total and customer (removable, for a walk-in sale), the payment method
 * (cash, UPI or both split, checked by SaleAmountValidationCoroutine as it is typed), the sale's
 * date and time (now, unless changed: each change goes to [onSaleDateTimeChange]) and the
 * confirmation.
 */
@Composable
fun CheckoutDialog(
    cartItems: List<CartItem>,
    totalAmount: Double,
    customer: CustomerProfile?,
    paymentMethod: PaymentMethod,
    paymentBreakdown: PaymentBreakdown?,
    onPaymentMethodChange: (PaymentMethod) -> Unit,
    onPaymentBreakdownChange: (PaymentBreakdown?) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    isProcessing: Boolean,
    onSaleDateTimeChange: (Instant) -> Unit,
    onCustomerChange: (CustomerProfile?) -> Unit
) {
    val cashAmount = remember { mutableStateOf("") }
    val upiAmount = remember { mutableStateOf("") }
    val validationMessage = remember { mutableStateOf("") }
    val showDateTimePicker = remember { mutableStateOf(false) }
    val saleDateTime = remember { mutableStateOf(Clock.System.now()) }
    val setSaleDateTime: (Instant) -> Unit = { saleDateTime.value = it; onSaleDateTimeChange(it) }
    LaunchedEffect(Unit) { onSaleDateTimeChange(saleDateTime.value) }
    LaunchedEffect(cashAmount.value, upiAmount.value, totalAmount,
        block = SaleAmountValidationCoroutine(totalAmount, cashAmount, upiAmount, validationMessage, null)
            as suspend CoroutineScope.() -> Unit)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Checkout") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Items: ${cartItems.sumOf { it.quantity }}")
                Text("Total: ₹${formatAmount(totalAmount)}", fontWeight = FontWeight.Bold)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Customer: ${customer?.name ?: "Walk-in Customer"}", modifier = Modifier.weight(1f))
                    if (customer != null) IconButton(onClick = { onCustomerChange(null) }) {
                        Icon(Icons.Default.Close, contentDescription = "Remove customer")
                    }
                }
                paymentMethodChips(paymentMethod, paymentBreakdown, onPaymentBreakdownChange, { method ->
                    cashAmount.value = ""; upiAmount.value = ""; validationMessage.value = ""
                    onPaymentMethodChange(method)
                }, this)
                // Faded in rather than expanded: with its size animating, the dialog kept laying
                // itself out again and never settled.
                AnimatedVisibility(visible = paymentMethod == PaymentMethod.COMBINED, enter = fadeIn(), exit = fadeOut()) {
                    paymentBreakdownVisibility(totalAmount, onPaymentBreakdownChange, paymentBreakdown, cashAmount, upiAmount, validationMessage, this)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Sale time: ${DateFormatter.formatDateTime(saleDateTime.value.toEpochMilliseconds())}", modifier = Modifier.weight(1f))
                    TextButton(onClick = { showDateTimePicker.value = true }) { Text("Change") }
                    IconButton(onClick = { setSaleDateTime(Clock.System.now()) }, content = resetDateTimeContent)
                }
            }
        },
        confirmButton = { Button(onClick = onConfirm, enabled = !isProcessing) { completeSaleButtonContent(isProcessing, this) } },
        dismissButton = { TextButton(onClick = onDismiss, content = cancelDialogContent) }
    )
    if (showDateTimePicker.value) {
        DateTimePickerDialog(saleDateTime.value, { setSaleDateTime(it); showDateTimePicker.value = false }) {
            showDateTimePicker.value = false
        }
    }
}

/**
 * The checkout's payment methods: cash, UPI, or both split. Picking one tells [onPaymentMethodChange];
 * the split starts from an empty [PaymentBreakdown], to be filled in before the sale is recorded,
 * and the others have none ([onPaymentBreakdownChange]). [paymentMethod] is the one picked.
 */
@Composable
@JvmName("c")
fun paymentMethodChips(
    paymentMethod: PaymentMethod,
    paymentBreakdown: PaymentBreakdown?,
    onPaymentBreakdownChange: (PaymentBreakdown?) -> Unit,
    onPaymentMethodChange: (PaymentMethod) -> Unit,
    scope: ColumnScope
): Any {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(PaymentMethod.CASH to "CASH", PaymentMethod.UPI to "UPI", PaymentMethod.COMBINED to "CASH + UPI").forEach { (method, label) ->
            FilterChip(
                selected = paymentMethod == method,
                onClick = {
                    onPaymentMethodChange(method)
                    onPaymentBreakdownChange(if (method == PaymentMethod.COMBINED) PaymentBreakdown() else null)
                },
                label = { Text(label) }
            )
        }
    }
    return Unit
}

/**
 * What the sale is paid with, as the checkout states it: [paymentMethod], or for a split the parts
 * of [paymentBreakdown] once both are entered. "Pay all in cash" drops the split: it tells
 * [onPaymentMethodChange] and clears the breakdown through [onPaymentBreakdownChange].
 */
@Composable
@JvmName("F")
fun paymentSummary(
    paymentMethod: PaymentMethod,
    paymentBreakdown: PaymentBreakdown?,
    onPaymentBreakdownChange: (PaymentBreakdown?) -> Unit,
    onPaymentMethodChange: (PaymentMethod) -> Unit,
    scope: ColumnScope
): Any {
    val split = paymentBreakdown?.takeIf { paymentMethod == PaymentMethod.COMBINED && it.cash > 0 && it.upi > 0 }
    if (split == null) {
        Text("Paid by ${paymentMethod.name}", style = MaterialTheme.typography.bodyMedium)
    } else {
        Text("Paid by ${split.breakdownDetails}", style = MaterialTheme.typography.bodyMedium)
        TextButton(onClick = {
            onPaymentMethodChange(PaymentMethod.CASH)
            onPaymentBreakdownChange(null)
        }) { Text("Pay all in cash") }
    }
    return Unit
}

/**
 * The split's two amounts, shown while the split is picked: typing one part fills the other with
 * the rest of [totalAmount] and hands the new breakdown to [onPaymentBreakdownChange];
 * [validationMessage] tells what is wrong with the amounts. A [paymentBreakdown] already entered
 * fills the fields when they show again.
 */
@Composable
fun paymentBreakdownVisibility(
    totalAmount: Double,
    onPaymentBreakdownChange: (PaymentBreakdown?) -> Unit,
    paymentBreakdown: PaymentBreakdown?,
    cashAmount: MutableState<String>,
    upiAmount: MutableState<String>,
    validationMessage: MutableState<String>,
    scope: AnimatedVisibilityScope
): Any {
    val cashError = remember { mutableStateOf("") }
    val upiError = remember { mutableStateOf("") }
    // A checkout opened again on a split already entered shows its parts again.
    LaunchedEffect(Unit) {
        if (paymentBreakdown != null && paymentBreakdown.total() > 0 && cashAmount.value.isEmpty() && upiAmount.value.isEmpty()) {
            cashAmount.value = formatAmount(paymentBreakdown.cash)
            upiAmount.value = formatAmount(paymentBreakdown.upi)
        }
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = cashAmount.value,
            onValueChange = { PaymentAmountChangeHandler(totalAmount, { onPaymentBreakdownChange(it as PaymentBreakdown) }, cashAmount, cashError, upiAmount, 0)(it) },
            label = cashAmountContent,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )
        OutlinedTextField(
            value = upiAmount.value,
            onValueChange = { PaymentAmountChangeHandler(totalAmount, { onPaymentBreakdownChange(it as PaymentBreakdown) }, upiAmount, upiError, cashAmount, 1)(it) },
            label = upiAmountContent,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )
        if (validationMessage.value.isNotEmpty()) {
            Text(validationMessage.value, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
    return Unit
}

/** Picks the date and time of a backdated sale. */
@Composable
fun DateTimePickerDialog(initialTime: Instant, onTimeSelected: (Instant) -> Unit, onDismiss: () -> Unit) {
    DateTimePickerContent(initialTime, onTimeSelected, onDismiss)
}

/** The date (dd/MM/yyyy) and time (HH:mm) of the sale, typed. */
@Composable
fun DateTimePickerContent(initialTime: Instant, onTimeSelected: (Instant) -> Unit, onDismiss: () -> Unit) {
    val format = remember { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).apply { isLenient = false } }
    val initial = remember(initialTime) { format.format(Date(initialTime.toEpochMilliseconds())).split(" ") }
    val date = remember { mutableStateOf(initial[0]) }
    val time = remember { mutableStateOf(initial[1]) }
    val error = remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Sale Date & Time") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(value = date.value, onValueChange = { date.value = it; error.value = null }, label = { Text("Date (dd/MM/yyyy)") }, singleLine = true)
                OutlinedTextField(value = time.value, onValueChange = { time.value = it; error.value = null }, label = { Text("Time (HH:mm)") }, singleLine = true)
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            }
        },
        confirmButton = {
            Button(onClick = {
                val millis = runCatching { format.parse("${date.value.trim()} ${time.value.trim()}")!!.time }.getOrNull()
                if (millis == null) error.value = "Invalid date or time" else onTimeSelected(Instant.fromEpochMilliseconds(millis))
            }, content = confirmButtonContent)
        },
        dismissButton = { TextButton(onClick = onDismiss, content = cancelDialogContent) }
    )
}

/**
 * The product at [index] of [products] as a lazy list item, with how many of it [cartItems] holds;
 * its add button puts it in the cart (a snackbar on [snackbarHostState] tells when stock runs out).
 */
@Composable
fun saleItemsGrid(
    products: List<Product>,
    cartItems: SnapshotStateList<CartItem>,
    scope: CoroutineScope,
    selection: androidx.compose.runtime.snapshots.SnapshotStateMap<*, *>,
    snackbarHostState: SnackbarHostState,
    itemScope: androidx.compose.foundation.lazy.LazyItemScope,
    index: Int
): Any {
    val product = products[index]
    val inCart = cartItems.firstOrNull { it.product.id == product.id }?.quantity ?: 0
    ProductItemCard(product, inCart > 0, inCart, product.quantity <= 0, product.quantity in 1..product.minQuantity, {
        scope.launch { AddProductToCart(product, cartItems, snackbarHostState) }
    })
    return Unit
}

/** Whether the camera is reading a SKU ([isScanning]: a spinner), or its camera icon. */
@Composable
fun skuScanIndicator(isScanning: Boolean): Any =
    if (isScanning) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
    else scanSkuContent.invoke()

/**
 * The SKU card: the typed [sku], looked up in [knownSkus] by Search (a known one goes to
 * [onSkuFound], an unknown one sets [error]), whether the camera [isScanning], and "Use Manual
 * Entry" ([showManualEntry]).
 */
@Composable
fun skuScanContent(
    onSkuFound: (String) -> Unit,
    isScanning: Boolean,
    knownSkus: Set<String>,
    sku: MutableState<String>,
    error: MutableState<String?>,
    showManualEntry: MutableState<Boolean>,
    scope: ColumnScope
): Any {
    OutlinedTextField(
        value = sku.value,
        onValueChange = { sku.value = it; error.value = null },
        label = enterSkuContent,
        trailingIcon = { skuScanIndicator(isScanning) },
        isError = error.value != null,
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = { showManualEntry.value = true }, content = manualEntryContent)
        Button(onClick = {
            val typed = sku.value.trim()
            if (typed in knownSkus) onSkuFound(typed) else error.value = "No product found with SKU: $typed"
        }, enabled = sku.value.isNotBlank(), content = searchButtonContent)
    }
    return Unit
}

/**
 * What is left to pay of [totalAmount] after the split's parts ([paymentBreakdown]); the rest can
 * go to UPI in one tap ([onPaymentBreakdownChange]), and a split whose cash covers the total is
 * paid in cash ([onPaymentMethodChange]).
 */
@Composable
@JvmName("I")
fun splitPaymentBalance(
    paymentBreakdown: PaymentBreakdown,
    onPaymentBreakdownChange: (PaymentBreakdown?) -> Unit,
    onPaymentMethodChange: (PaymentMethod) -> Unit,
    totalAmount: Double,
    scope: ColumnScope
): Any {
    val remaining = totalAmount - paymentBreakdown.total()
    if (paymentBreakdown.cash >= totalAmount) {
        TextButton(onClick = {
            onPaymentMethodChange(PaymentMethod.CASH)
            onPaymentBreakdownChange(null)
        }) { Text("Pay all in cash") }
    } else if (remaining > 0) {
        Text("Remaining: ₹${formatAmount(remaining)}", style = MaterialTheme.typography.bodySmall)
        TextButton(onClick = { onPaymentBreakdownChange(paymentBreakdown.copy(upi = totalAmount - paymentBreakdown.cash)) }) {
            Text("Rest by UPI")
        }
    }
    return Unit
}

/** The sale's date and time ([saleDateTime]), with the reset to now. */
@Composable
fun newSaleCardContent(saleDateTime: MutableState<Instant>, scope: ColumnScope): Any =
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Sale time: ${DateFormatter.formatDateTime(saleDateTime.value.toEpochMilliseconds())}", modifier = Modifier.weight(1f))
        IconButton(onClick = { saleDateTime.value = Clock.System.now() }, content = resetDateTimeContent)
    }

/** Which step of the checkout is shown ([step], from 0). */
@Composable
fun checkoutStep(step: MutableState<Int>): Any =
    Text("Step ${step.value + 1} of 2", style = MaterialTheme.typography.labelSmall)

/** Why the sale could not be recorded ([error]), until OK clears it. */
@Composable
fun saleErrorDialog(error: MutableState<String?>): Any {
    val message = error.value ?: return Unit
    AlertDialog(
        onDismissRequest = { error.value = null },
        title = { Text("Sale not recorded") },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = { error.value = null }) { Text("OK") } }
    )
    return Unit
}

/** The close button of the dialog of a product found by its SKU. */
@Composable
fun ocrProductDialog(onDismiss: () -> Unit): Any = IconButton(onClick = onDismiss, content = closeIconDialogContent)

/** A product's cart buttons: take one out ([onRemove]) and add one ([onAdd]). */
@Composable
fun newSaleItemContent(onRemove: () -> Unit, onAdd: () -> Unit): Any =
    Row {
        IconButton(onClick = onRemove, content = removeIconContent)
        IconButton(onClick = onAdd, content = addToCartContent)
    }

/**
 * The category filter at [index] of the product list's filters: "All" first, then the categories
 * of [uiState]; picking one tells [viewModel].
 */
@Composable
fun saleLazyItems(viewModel: SaleRefundViewModel, uiState: State<SaleUiState>, itemScope: LazyItemScope, index: Int): Any {
    val category = uiState.value.categories.getOrNull(index - 1)
    FilterChip(
        selected = uiState.value.selectedCategoryId == category?.id,
        onClick = { viewModel.onEvent(ChannelFactory.CategoryFilterChanged(category?.id)) },
        label = if (category == null) allFilterContent else { { Text(category.name) } }
    )
    return Unit
}

/** The foot of the product list: a spinner while more load, else how many products it shows. */
@Composable
fun saleSummaryItem(uiState: State<SaleUiState>, itemScope: LazyItemScope): Any {
    val paging = uiState.value.pagingState
    if (paging.isLoadingMore) CircularProgressIndicator(modifier = Modifier.padding(16.dp))
    else if (paging.items.isNotEmpty()) Text("${paging.items.size} products", style = MaterialTheme.typography.bodySmall)
    return Unit
}
