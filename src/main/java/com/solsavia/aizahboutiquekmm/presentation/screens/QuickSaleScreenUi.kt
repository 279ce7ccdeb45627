/*
 * Builds the quick sale screen in Compose: products are added to a cart by typed SKU, their
 * quantities are adjusted against stock, and the cart is checked out in cash or UPI, after which
 * the recorded sale and the recent sales are listed with refund badges. QuickSaleScreen owns its
 * state as remembered MutableState values and lists. It passes them to action objects such as
 * AddProductBySkuAction, QuickSaleLaunchAction and SaleSyncCheckSuspend, which receive the same
 * state objects, so anything they write triggers recomposition. The composable lambdas at the top
 * are reusable pieces of the layout, and the functions at the end delegate to the home screen's
 * card and badge composables. The file-level JvmName sets the JVM facade class name to
 * QuickSaleScreenKt.
 */
@file:JvmName("QuickSaleScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.CameraFront
import androidx.compose.material.icons.filled.CameraRear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.sales.AddProductBySkuAction
import app.sales.CartItem
import app.sales.CartItemSerializer
import app.sales.NewSaleScreenHandler
import app.sales.QuickSaleLaunchAction
import app.sales.SaleSyncCheckSuspend
import app.sales.StockWarningCoroutine
import app.ui.ToastDuration
import kotlinx.coroutines.CoroutineScope
import app.sales.ToastEvent
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.koin.compose.koinInject

/**
 * Title block of the quick sale top bar.
 */
internal val quickSaleTitle: @Composable () -> Unit = {
    Column {
        // The first line is the bold screen name; the second is a smaller subtitle beneath it.
        Text(
            text = "Quick Sale",
            fontWeight = FontWeight.Bold,
        )
        // onSurfaceVariant and bodySmall make the hint visibly secondary to the title above.
        Text(
            text = "Scan products to add",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Private and shared: topBarBackButton and quickSaleBackIcon both draw this same lambda, so the
 * back icon and its "Back" description are defined in one place.
 */
private val backIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack,
        contentDescription = "Back",
    )
}

/**
 * The icon and label are tinted black whatever the theme, so they keep the same color in both
 * light and dark schemes.
 */
internal val quickSaleCheckoutButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Default.ShoppingCart,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Black,
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = "Checkout",
        color = Color.Black,
    )
}

// Placeholder of the manual SKU input
internal val skuPlaceholder: @Composable () -> Unit = {
    Text("Enter SKU Code")
}

/**
 * The icon is decorative (null description); the placeholder text already says what the field is
 * for.
 */
internal val skuLeadingIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.QrCode,
        contentDescription = null,
    )
}

/**
 * Uses the theme's secondary text color so the status reads as a hint rather than content.
 */
internal val scanningText: @Composable () -> Unit = {
    Text(
        text = "Scanning...",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * The icon alone fills the button, so its "Add" description is what screen readers announce.
 */
internal val addButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Default.Add,
        contentDescription = "Add",
    )
}

/**
 * The arrow is decorative; the "View All" text is the accessible label.
 */
internal val viewAllButtonContent: @Composable RowScope.() -> Unit = {
    Text("View All")
    Spacer(modifier = Modifier.width(4.dp))
    Icon(
        Icons.Default.ArrowForward,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
}

// Centered scanner icon filling the available area
internal val scannerPlaceholder: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // A 48dp icon in the primary color, centered by the surrounding Box.
        Icon(
            Icons.Default.QrCodeScanner,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}

// Extra space at the end of a lazy list
internal val productListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
}

/**
 * Passed as the content of the cart header's TextButton.
 */
internal val clearAllButtonContent: @Composable RowScope.() -> Unit = {
    Text("Clear All")
}

// Extra space at the end of a lazy list
internal val cartListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
}

/**
 * The description matters because the button shows only this icon; the primary tint matches the
 * increase icon.
 */
internal val decreaseIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Remove,
        contentDescription = "Decrease",
        tint = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Paired with decreaseIcon around the quantity text of each cart line.
 */
internal val increaseIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Add,
        contentDescription = "Increase",
        tint = MaterialTheme.colorScheme.primary,
    )
}

/** Shows [message] as the quick sale's toast. */
fun updateToastState(state: MutableState<Any?>, message: String, duration: ToastDuration) {
    // Wraps the message and duration in a new ToastEvent; QuickSaleScreen's LaunchedEffect is
    // keyed on toast.value, so the snackbar is shown only when the stored value changes.
    state.value = ToastEvent(message, duration)
}

/** Sets a flag of the screen. */
fun updateFlagState(state: MutableState<Boolean>, value: Boolean) {
    // Writing the MutableState recomposes every composable that reads this flag.
    state.value = value
}

/** Sets a screen flag, as QuickSaleLaunchAction marks the checkout as running. */
fun recallState(state: MutableState<Boolean>, value: Boolean) {
    // Same write as updateFlagState; any button gated on the flag, like checkout's enabled check,
    // recomposes with it.
    state.value = value
}

/** Keeps the quick sale's cart, as JSON, while customer_selection is open over it. */
private val cartSaver = listSaver<SnapshotStateList<CartItem>, String>(
    save = { items -> items.map { Json.encodeToString(CartItemSerializer, it) } },
    restore = { saved -> mutableStateListOf<CartItem>().apply { addAll(saved.map { Json.decodeFromString(CartItemSerializer, it) }) } }
)

/** The quick sale's back button in its top bar. */
@Composable
fun topBarBackButton(onBack: () -> Unit): Any {
    // The click goes straight to the caller's onBack; this button keeps no state of its own.
    IconButton(onClick = onBack, content = backIcon)
    // The declared return type is Any, so Unit is returned explicitly.
    return Unit
}

/** The back arrow of the top bar, for ComposableSingletons$QuickSaleScreenKt. */
@Composable
internal fun quickSaleBackIcon() {
    // Invokes the shared backIcon lambda so this function draws exactly what the top bar's back
    // button shows.
    backIcon.invoke()
}

/**
 * The cart's summary above the checkout: the payment method ([paymentMethod]: cash or UPI), the
 * [totalAmount] to pay and how many pieces ([itemCount]) the cart holds.
 */
@Composable
fun summaryCardContent(itemCount: Int, totalAmount: Double, paymentMethod: MutableState<PaymentMethod>): Any {
    // The payment chips come first in the Row, and the total column takes the width that remains.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Each chip is selected when it equals paymentMethod.value; a tap writes that shared
        // state, and the same state object is what QuickSaleLaunchAction receives at checkout.
        listOf(PaymentMethod.CASH to "CASH", PaymentMethod.UPI to "UPI").forEach { (method, label) ->
            FilterChip(selected = paymentMethod.value == method, onClick = { paymentMethod.value = method }, label = { Text(label) })
        }
        // weight(1f) lets the total and count stretch over whatever width the chips leave.
        Column(modifier = Modifier.weight(1f)) {
            // totalAmount arrives already net of line discounts, as computed in QuickSaleScreen.
            Text("Total: ₹${formatAmount(totalAmount)}", fontWeight = FontWeight.Bold)
            // itemCount is the caller's figure; QuickSaleScreen passes the sum of quantities, so
            // lines of 2 and 3 pieces read "5 items".
            Text("$itemCount items", style = MaterialTheme.typography.bodySmall)
        }
    }
    // Unit is returned explicitly because the declared return type is Any.
    return Unit
}

/** The SKU field: what is typed ([skuInput]); typing clears the [error]. */
@Composable
fun quickSaleRowContent(skuInput: MutableState<Any?>, error: MutableState<Any?>, scope: RowScope): Any =
    with(scope) {
        // with(scope) is needed because weight(1f) exists only in RowScope. The value is cast to
        // String, so skuInput must always hold a String or this throws. Any edit also clears
        // error, so a stale message disappears as soon as the user types.
        OutlinedTextField(
            value = skuInput.value as String,
            onValueChange = { skuInput.value = it; error.value = null },
            placeholder = skuPlaceholder,
            leadingIcon = skuLeadingIcon,
            singleLine = true,
            modifier = Modifier.weight(1f)
        )
    }

/** Why the typed SKU added nothing ([error]), while there is a reason. */
@Composable
fun manualEntryErrorText(error: MutableState<Any?>): Any =
    (error.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) } ?: Unit

/** The cart's summary as it appears and goes: [summaryCardContent]. */
@Composable
fun animatedSummaryContent(itemCount: Int, totalAmount: Double, paymentMethod: MutableState<PaymentMethod>, scope: AnimatedVisibilityScope): Any =
    summaryCardContent(itemCount, totalAmount, paymentMethod)

/** The customer of the sale ([customer]), or walk-in; a picked one can be removed. */
@Composable
fun customerSelectorCard(customer: MutableState<CustomerProfile?>, scope: ColumnScope): Any =
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null customer is shown as "Walk-in Customer".
        Text("Customer: ${customer.value?.name ?: "Walk-in Customer"}", modifier = Modifier.weight(1f))
        // The remove button appears only when a customer is set, and it clears this local state
        // directly rather than going through a callback.
        if (customer.value != null) IconButton(onClick = { customer.value = null }) {
            // The icon needs a description because it is the button's only content.
            Icon(Icons.Default.Close, contentDescription = "Remove customer")
        }
    }

/** A line's discount as a badge. */
@Composable
fun discountBadge(discount: Double): Any = refundBadgeContent("-₹${formatAmount(discount)}", Color(0xFF2E7D32))

/** Retry after a failed load: clears the [error], counts the try ([retryTrigger]) and runs [onRetry]. */
@Composable
@JvmName("actionContent")
fun quickSaleRetryAction(onRetry: () -> Unit, retryTrigger: MutableState<Int>, error: MutableState<Any?>): Any =
    TextButton(onClick = {
        error.value = null
        retryTrigger.value += 1
        onRetry()
    }) { Text("Retry") }

/** Which camera the scanner uses ([useFrontCamera]). */
@Composable
fun cameraFacingIconLabel(useFrontCamera: MutableState<Boolean>): Any =
    Text(if (useFrontCamera.value) "Front camera" else "Back camera", style = MaterialTheme.typography.labelSmall)

/** The scanner's camera switch, showing the camera in use ([useFrontCamera]). */
@Composable
fun cameraSwitchIcon(useFrontCamera: MutableState<Boolean>): Any =
    Icon(if (useFrontCamera.value) Icons.Default.CameraFront else Icons.Default.CameraRear, contentDescription = "Switch camera")

/** The switch between typing the SKU ([showKeyboard]) and scanning it. */
@Composable
fun keyboardToggleIcon(showKeyboard: MutableState<Boolean>): Any =
    if (showKeyboard.value) Icon(Icons.Default.QrCodeScanner, contentDescription = "Scan SKU")
    else Icon(Icons.Default.Keyboard, contentDescription = "Type SKU")

/** An icon of the quick sale, tinted with the color whose packed value is [tint]. */
@Composable
fun quickSaleIcon(icon: ImageVector, tint: Long): Any {
    // tint is converted with toULong and passed as Color's packed value, not read as an ARGB Long.
    Icon(icon, contentDescription = null, tint = Color(tint.toULong()))
    // Unit is returned explicitly to satisfy the declared Any return type.
    return Unit
}

/**
 * Quick sale: products are added by SKU (typed or scanned), then paid in cash or UPI in one step,
 * for [selectedCustomer] (picked on customer_selection through [onSelectCustomer]; a change or a
 * recorded sale goes to [onCustomerChange]) or walk-in. The cart starts with [initialCartItems].
 * The last sale and the recent ones stay on the screen with their refund badges; "View All" opens
 * the sales history.
 */
@Composable
fun QuickSaleScreen(
    user: User,
    selectedCustomer: CustomerProfile? = null,
    initialCartItems: List<CartItem> = emptyList(),
    onBack: () -> Unit,
    onViewAllSales: () -> Unit,
    onSaleClick: (Sale) -> Unit,
    onSelectCustomer: () -> Unit,
    onCustomerChange: (CustomerProfile?) -> Unit
) {
    // Remembered so one handler, with its sale, product and movement repositories and sync
    // managers, survives recompositions and is shared by every action below.
    val services = remember { NewSaleScreenHandler() }
    // RefundRepository is resolved from Koin rather than from the handler and is passed to both
    // the startup load and checkout.
    val refundRepository = koinInject<RefundRepository>()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Saved with cartSaver, so the cart survives activity recreation and a round trip to customer
    // selection. initialCartItems is used only when no saved cart exists; after a restore the
    // saved list wins.
    val cartItems = rememberSaveable(saver = cartSaver) { mutableStateListOf<CartItem>().apply { addAll(initialCartItems) } }
    // A plain set, not snapshot state, so changes to it never recompose anything. Checkout fills
    // it with the cart's product ids, and Clear All empties it.
    val selectedProductIds = remember { mutableSetOf<Long>() }
    // Typed Any? but always read with "as String", so only strings may be stored here; it starts
    // empty.
    val skuInput = remember { mutableStateOf<Any?>("") }
    // Handed only to AddProductBySkuAction; nothing on this screen reads it.
    val lastAdded = remember { mutableStateOf<Any?>(null) }
    val error = remember { mutableStateOf<Any?>(null) }
    // Holds the latest ToastEvent; the effect keyed on this value turns it into a snackbar.
    val toast = remember { mutableStateOf<Any?>(null) }
    // Initialized when the screen is first composed and reset to the current time on each checkout
    // click, so a sale is timed at checkout rather than at screen entry.
    val saleDate = remember { mutableStateOf<Instant>(Clock.System.now()) }
    // Keyed on selectedCustomer: when the caller passes a different customer, the state is
    // recreated with it and any local change is dropped.
    val customer = remember(selectedCustomer) { mutableStateOf(selectedCustomer) }
    // Defaults to cash; the summary chips change it.
    val paymentMethod = remember { mutableStateOf(PaymentMethod.CASH) }
    // While true the checkout button is disabled.
    val processing = remember { mutableStateOf(false) }
    // Starts null; once a sale is recorded it drives the confirmation card and the effect that
    // resets the customer.
    val lastSale = remember { mutableStateOf<Sale?>(null) }
    // Shown in red under the customer row whenever it is non-null.
    val checkoutError = remember { mutableStateOf<String?>(null) }
    val recentSales = remember { mutableStateListOf<Sale>() }
    val refunds = remember { mutableStateListOf<Refund>() }
    // Only QuickSaleLaunchAction receives this flag; the screen draws nothing from it.
    val dialog = remember { mutableStateOf(false) }
    // Recomputed on every recomposition from the snapshot list, as each line's price times
    // quantity minus its discount. Example: a 250.0 product with quantity 3 and discount 50.0 adds
    // 700.0.
    val totalAmount = cartItems.sumOf { it.product.price * it.quantity - it.discount }
    // The latest refund of a sale decides its badge.
    val refundTypes = remember { derivedStateOf { refunds.sortedBy { it.createdAt }.associate { it.saleId to it.refundType } } }

    // Passed only to SaleSyncCheckSuspend; this screen shows no loading indicator based on it.
    val loadingSales = remember { mutableStateOf(false) }
    // Keyed on Unit, so the load runs once when the screen enters composition and is cancelled
    // when it leaves. recentSales is passed twice and refunds once; the lambda is cast to the
    // suspend type LaunchedEffect expects.
    LaunchedEffect(Unit, block = SaleSyncCheckSuspend(
        recentSales, scope, services.saleRepository, refundRepository, recentSales, refunds, loadingSales, null
    ) as suspend CoroutineScope.() -> Unit)
    // A recorded sale leaves the next one walk-in (QuickSaleCheckout clears the customer).
    LaunchedEffect(lastSale.value) { if (lastSale.value != null) onCustomerChange(null) }
    // A new toast value cancels this effect and restarts it. showSnackbar suspends until the
    // snackbar is dismissed, and values that are not ToastEvent show nothing.
    LaunchedEffect(toast.value) {
        (toast.value as? ToastEvent)?.let { snackbarHostState.showSnackbar(it.message) }
    }
    // The top bar has the title block and back button; the snackbar host renders the toasts.
    Scaffold(
        topBar = {
            TopAppBar(
                title = quickSaleTitle,
                navigationIcon = { topBarBackButton(onBack) }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The first list item groups the SKU entry, its error, the customer row and any
            // checkout error.
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    quickSaleRowContent(skuInput, error, this)
                    // The SKU is trimmed first, so blank or space-only input sets an error and
                    // launches nothing.
                    Button(onClick = {
                        val sku = (skuInput.value as String).trim()
                        if (sku.isEmpty()) error.value = "Please enter a valid SKU"
                        else scope.launch {
                            // The unchecked cast hands the same cart list object to the action,
                            // which gets the input, the last-added state, the error and the toast
                            // states to write its outcome into.
                            AddProductBySkuAction(services.productRepository, sku, cartItems as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>, skuInput, lastAdded, error, toast).invoke()
                        }
                    }, content = addButtonContent)
                }
                // Renders only while error holds a String.
                manualEntryErrorText(error)
                // The customer row is built inline here rather than through customerSelectorCard.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null customer is shown as "Walk-in Customer".
                    Text("Customer: ${customer.value?.name ?: "Walk-in Customer"}", modifier = Modifier.weight(1f))
                    // Removal goes through onCustomerChange(null) rather than the local state; the
                    // row changes once the caller passes the new selectedCustomer back, which
                    // re-keys the customer state.
                    if (customer.value != null) IconButton(onClick = { onCustomerChange(null) }) {
                        Icon(Icons.Default.Close, contentDescription = "Remove customer")
                    }
                    // Navigation to customer selection is the caller's; the cart persists through
                    // cartSaver while it is open.
                    TextButton(onClick = onSelectCustomer) { Text("Select Customer") }
                }
                // Checkout failures show here, separate from SKU errors, so typing a new SKU does
                // not clear them.
                checkoutError.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            }
            // The confirmation card appears only after a sale has been recorded and shows that
            // sale's id, total and payment method name.
            lastSale.value?.let { sale ->
                item {
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text("Sale #${sale.id} recorded", fontWeight = FontWeight.Bold)
                            // paymentMethod.name prints the enum constant, such as CASH or UPI.
                            Text("₹${formatAmount(sale.totalAmount)} · ${sale.paymentMethod.name}")
                        }
                    }
                }
            }
            // The cart header, lines, summary and checkout are all left out while the cart is
            // empty.
            if (cartItems.isNotEmpty()) {
                item {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The count here is the number of lines, not pieces: lines of 2 and 3
                        // pieces read "Cart (2)".
                        Text("Cart (${cartItems.size})", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                        // Clears the cart and the recorded product ids together.
                        TextButton(onClick = { cartItems.clear(); selectedProductIds.clear() }, content = clearAllButtonContent)
                    }
                }
                // Items are addressed by index, and each click handler uses the item and index
                // captured when that line was composed.
                items(cartItems.size) { index ->
                    val item = cartItems[index]
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(item.product.name, fontWeight = FontWeight.SemiBold)
                                Text("SKU: ${item.product.sku} · ₹${formatAmount(item.product.price)}", style = MaterialTheme.typography.bodySmall)
                            }
                            // A line at quantity 1 is removed rather than dropped to 0. Otherwise
                            // a copy replaces the element, since the list only notices assignment
                            // of a new element.
                            IconButton(onClick = {
                                if (item.quantity > 1) cartItems[index] = item.copy(quantity = item.quantity - 1) else cartItems.removeAt(index)
                            }, content = decreaseIcon)
                            // Shows the quantity held in the cart line.
                            Text(item.quantity.toString())
                            // The stock check compares the next quantity with the product's
                            // quantity. With a stock of 3 and a cart quantity of 3, 4 > 3 launches
                            // StockWarningCoroutine with the toast state and leaves the line
                            // unchanged.
                            IconButton(onClick = {
                                if (item.quantity + 1 > item.product.quantity) {
                                    scope.launch(block = StockWarningCoroutine(item, toast, null) as suspend CoroutineScope.() -> Unit)
                                } else cartItems[index] = item.copy(quantity = item.quantity + 1)
                            }, content = increaseIcon)
                        }
                    }
                }
                // The summary and checkout button form the last cart item.
                item {
                    // The count passed here sums quantities across lines, unlike the line count in
                    // the cart header.
                    summaryCardContent(cartItems.sumOf { it.quantity }, totalAmount, paymentMethod)
                    // On click, the cart's non-null product ids are added to selectedProductIds,
                    // the sale time is reset, and QuickSaleLaunchAction is invoked synchronously
                    // with the screen's scope and every state it updates.
                    Button(
                        onClick = {
                            cartItems.forEach { it.product.id?.let(selectedProductIds::add) }
                            saleDate.value = Clock.System.now()
                            QuickSaleLaunchAction(
                                scope, processing, services.saleRepository, cartItems, totalAmount, user, selectedProductIds,
                                saleDate, customer, paymentMethod, services.productRepository, services.movementRepository,
                                services.productSyncManager, services.movementSyncManager, lastSale, checkoutError,
                                refundRepository, recentSales, refunds, dialog
                            ).invoke()
                        },
                        enabled = !processing.value,
                        modifier = Modifier.fillMaxWidth(),
                        content = quickSaleCheckoutButtonContent
                    )
                }
            }
            // The recent sales section appears once the list holds any sale.
            if (recentSales.isNotEmpty()) {
                item {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Recent Transactions", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                        // The full history opens through the caller's onViewAllSales.
                        TextButton(onClick = onViewAllSales, content = viewAllButtonContent)
                    }
                }
                // Clicks arrive as sale ids and are mapped back to the Sale in recentSales; an id
                // no longer in the list triggers nothing. refundTypes supplies each card's latest
                // refund type.
                val itemContent = SaleItemContent(recentSales, { id -> recentSales.firstOrNull { it.id == id }?.let(onSaleClick) }, refundTypes)
                // Each row calls the shared content with this LazyItemScope as receiver and the
                // row index.
                items(recentSales.size) { index -> itemContent.invoke(this, index) }
            }
            // Always the last item, adding 80dp of trailing space below the list content.
            item(content = productListBottomSpacer)
        }
    }
}

/** A recorded quick sale's card: the home's transaction card. */
@Composable
fun showQuickSaleTransactionCard(sale: Sale, liveRefundType: RefundType?, onClick: () -> Any?) {
    // The result of onClick is ignored, so a callback returning any value fits the Unit click of
    // saleRefundContent.
    saleRefundContent(sale, liveRefundType) { onClick() }
}

/** The quick sale's refund badge, as the home shows it. */
@Composable
fun updateRefundBadge(refundType: RefundType) {
    // Delegates to the home's showRefundBadge, so both screens draw the same badge for each
    // RefundType.
    showRefundBadge(refundType)
}

/** The quick sale's badge text, as the home shows it. */
@Composable
@JvmName("refundBadgeText")
fun refundBadgeText(text: String, color: Color): Any = refundBadgeContent(text, color)

/** The quick sale's card of a sale (QuickSaleScreenKt.saleRefundContent): the home's card. */
@Composable
@JvmName("saleRefundContent")
fun quickSaleRefundContent(sale: Sale, refundType: RefundType?, onClick: () -> Unit) {
    // Passes all arguments through unchanged to the shared saleRefundContent.
    saleRefundContent(sale, refundType, onClick)
}

/** The body of the quick sale's card (QuickSaleScreenKt.transactionCardContent): the home's. */
@Composable
@JvmName("transactionCardContent")
fun quickSaleTransactionCardContent(sale: Sale, note: String, refundType: RefundType?, scope: ColumnScope): Any =
    transactionCardContent(sale, note, refundType, scope)
