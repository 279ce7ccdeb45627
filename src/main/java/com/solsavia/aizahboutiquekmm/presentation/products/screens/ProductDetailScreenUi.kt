@file:JvmName("ProductDetailScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.foundation.layout.Arrangement
import app.compose.interop.composeWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.presentation.effects.ProductDeleteAction
import app.presentation.effects.fetchMovements
import app.presentation.effects.LoadProductEffect
import app.presentation.effects.RecordMovementEffect
import app.sales.adjustStockAction
import com.solsavia.aizahboutiquekmm.data.paging.Pager
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.screens.InventoryAdjustmentDialog
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Icon
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.Dialog
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.presentation.screens.adjustmentDialogContent
import com.solsavia.aizahboutiquekmm.presentation.screens.confirmButton
import com.solsavia.aizahboutiquekmm.presentation.screens.movementTypeMenuText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A product's details and its movement history, with Edit, Adjust Stock and Delete (after the
 * warning of what deleting does).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDetailScreen(
    productId: Long,
    onBackClick: () -> Unit,
    onEditClick: () -> Unit,
    onExtraClick: () -> Unit = {},
    user: User? = null,
    productRepository: ProductRepository,
    movementRepository: InventoryMovementRepository = koinInject(),
    productSyncManager: ProductSyncManager = koinInject(),
    movementSyncManager: MovementSyncManager = koinInject(),
) {
    val scope = rememberCoroutineScope()
    val product = remember { mutableStateOf<Product?>(null) }
    val loading = remember { mutableStateOf(true) }
    val quantity = remember { mutableStateOf("") }
    val type = remember { mutableStateOf(MovementType.Adjustment) }
    val note = remember { mutableStateOf("") }
    val expanded = remember { mutableStateOf(false) }
    val showAdjust = remember { mutableStateOf(false) }

    // The product is loaded for its id.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(productId, block = LoadProductEffect(scope, productId, productRepository, loading, product, null) as suspend CoroutineScope.() -> Unit)

    Scaffold(topBar = { scaffoldContent(onBackClick, onEditClick) }) { padding ->
        detailScreenContent(
            scope, productRepository, movementRepository, productSyncManager, movementSyncManager,
            product, quantity, type, loading, note, expanded, showAdjust, onBackClick, padding
        )
    }
}

/** The top bar: the title, Back ([onBackClick]) and Edit ([onEditClick]). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun scaffoldContent(onBackClick: () -> Unit, onEditClick: () -> Unit): Any =
    TopAppBar(
        title = ComposableSingletonsProductDetailScreen.productDetailsTitle,
        navigationIcon = { productDetailBackButton(onBackClick) },
        actions = { topBarActions(onEditClick, this) }
    )

/** Edit, which calls [onEditClick]. */
@Composable
fun topBarActions(onEditClick: () -> Unit, scope: RowScope): Any = IconButton(onClick = onEditClick, content = ComposableSingletonsProductDetailScreen.editIcon)

/**
 * The screen under the top bar ([padding]): a spinner while [loading], else the [product]'s name,
 * details, description and movement history (loaded from [movementRepository] for each product it
 * becomes), Adjust Stock and Delete Product. Adjust Stock opens the adjustment ([showAdjust]) on the
 * product's quantity, with the new [quantity], the movement [type], its [note] and the kind menu's
 * [expanded] flag; Save records it ([adjustStockAction], synced by [productSyncManager] and
 * [movementSyncManager]). Delete warns first; a deleted product leaves the screen through [onBack].
 * The screen's messages show at its foot.
 */
@Composable
fun detailScreenContent(
    scope: CoroutineScope,
    productRepository: ProductRepository,
    movementRepository: InventoryMovementRepository,
    productSyncManager: ProductSyncManager,
    movementSyncManager: MovementSyncManager,
    product: MutableState<Product?>,
    quantity: MutableState<String>,
    type: MutableState<MovementType>,
    loading: MutableState<Boolean>,
    note: MutableState<String>,
    expanded: MutableState<Boolean>,
    showAdjust: MutableState<Boolean>,
    onBack: () -> Unit,
    padding: PaddingValues,
): Any {
    val snackbarHostState = remember { SnackbarHostState() }
    val movements = remember { mutableStateOf<List<InventoryMovement>?>(null) }
    val showDelete = remember { mutableStateOf(false) }
    // The movements are loaded for each product the screen's product becomes.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(product.value, block = RecordMovementEffect(scope, product, movementRepository, movements, null) as suspend CoroutineScope.() -> Unit)

    val current = product.value
    Box(Modifier.fillMaxSize().padding(padding)) {
        when {
            loading.value -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            current == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("Product not found") }
            else -> Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(current.name, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                Card(Modifier.fillMaxWidth()) {
                    detailCardContent({
                        quantity.value = current.quantity.toString()
                        type.value = MovementType.Adjustment
                        note.value = ""
                        showAdjust.value = it
                    }, product, this)
                }
                current.description?.takeIf { it.isNotBlank() }?.let { Card(Modifier.fillMaxWidth()) { descriptionCardContent(it, this) } }
                movementHistoryCard(movements, this)
                OutlinedButton(
                    onClick = { showDelete.value = true },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) { Text("Delete Product") }
            }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }

    if (showAdjust.value && current != null) {
        InventoryAdjustmentDialog(current, { showAdjust.value = false }, quantity, type, note, expanded) { newQuantity, movementType, movementNote ->
            showAdjust.value = false
            scope.launch {
                adjustStockAction(
                    newQuantity.toLong(), productRepository, movementType, movementNote, movementRepository, snackbarHostState, scope,
                    product, loading, mutableStateOf(emptyList()), mutableStateOf(emptyMap()), mutableStateOf<Pager<Product>?>(null),
                    productSyncManager, movementSyncManager
                )
                product.value?.let { fetchMovements(movementRepository, it, movements) }
            }
        }
    }
    if (showDelete.value && current != null) {
        Dialog(onDismissRequest = { showDelete.value = false }) {
            Card {
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text("Delete ${current.name}?", style = MaterialTheme.typography.headlineSmall)
                    deleteSheetContent(scope, productRepository, productSyncManager, onBack, product, showDelete, this)
                }
            }
        }
    }
    return Unit
}

/**
 * The product's details (SKU, barcode, category, size, colour, prices and quantities) and the
 * Adjust Stock button, which hands true to [onAdjust].
 */
@Composable
fun detailCardContent(onAdjust: (Boolean) -> Unit, product: MutableState<Product?>, scope: ColumnScope): Any {
    val current = product.value ?: return Unit
    return Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        productDetailsCard(product, this)
        Button(onClick = { onAdjust(true) }, modifier = Modifier.fillMaxWidth(), content = ComposableSingletonsProductDetailScreen.adjustStockButtonContent)
    }
}

/** The product's details: SKU, barcode, category, size, colour, prices and quantities. */
@Composable
fun productDetailsCard(product: MutableState<Product?>, scope: ColumnScope): Any {
    val current = product.value ?: return Unit
    return Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        DetailRow("SKU", current.sku)
        current.barcode?.let { DetailRow("Barcode", it) }
        DetailRow("Category", current.category ?: "-")
        DetailRow("Size", current.size ?: "-")
        DetailRow("Color", current.color ?: "-")
        DetailRow("Price", "₹ ${current.getFormattedPrice()}")
        current.getFormattedCostPrice()?.let { DetailRow("Cost Price", "₹ $it") }
        DetailRow("Quantity", current.quantity.toString())
        DetailRow("Minimum Quantity", current.minQuantity.toString())
    }
}

/** The product's description, in its card. */
@Composable
fun descriptionCardContent(description: String, scope: ColumnScope): Any =
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Description", color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(description)
    }

/**
 * What deleting the product does, then Delete, which deletes it ([ProductDeleteAction]: from the
 * database, then the deletion synced, then [onBack]), and Cancel, which closes [showDelete].
 */
@Composable
fun deleteSheetContent(
    scope: CoroutineScope,
    productRepository: ProductRepository,
    productSyncManager: ProductSyncManager,
    onBack: () -> Unit,
    product: MutableState<Product?>,
    showDelete: MutableState<Boolean>,
    columnScope: ColumnScope,
): Any {
    Card { ComposableSingletonsProductDetailScreen.deleteWarningContent(this) }
    return Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
        OutlinedButton(onClick = { showDelete.value = false }, content = ComposableSingletonsProductDetailScreen.cancelOutlinedButtonText)
        productDetailConfirmButton { scope.launch { ProductDeleteAction(product, productRepository, productSyncManager, onBack, showDelete).invoke() } }
    }
}

/** Delete, in the error colour, which calls [onConfirm]. */
@Composable
fun productDetailConfirmButton(onConfirm: () -> Unit): Any =
    Button(
        onClick = onConfirm,
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
        content = ComposableSingletonsProductDetailScreen.deleteButtonContent
    )

/** Back, which calls [onBackClick]. */
@Composable
fun productDetailBackButton(onBackClick: () -> Unit): Any = IconButton(onClick = onBackClick, content = ComposableSingletonsProductDetailScreen.backIcon)

/** The movement history: each movement's kind, old and new quantity, time and note, newest as [movements] orders them. */
@Composable
fun movementHistoryCard(movements: MutableState<List<InventoryMovement>?>, scope: ColumnScope): Any {
    Text("Movement History", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    val history = movements.value.orEmpty()
    if (history.isEmpty()) Text("No movements yet", style = MaterialTheme.typography.bodySmall)
    val format = remember { SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()) }
    history.forEach { movement ->
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(12.dp)) {
                Text("${movement.changeType.name}: ${movement.oldQuantity} → ${movement.newQuantity}", fontWeight = FontWeight.Bold)
                Text(format.format(Date(movement.timestamp)), style = MaterialTheme.typography.bodySmall)
                movement.note?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
    return Unit
}

/** An icon of the product's movements, without a description (the text beside it names it). */
@Composable
fun movementIcon(icon: ImageVector): Any = Icon(icon, null)

/** A movement kind in the adjustment's kind menu (the stock screen's, which this screen's dialog is). */
@Composable
fun dropdownItemLabel(type: MovementType): Any = movementTypeMenuText(type)

/** The fields of this screen's adjustment dialog (the stock screen's). */
@Composable
fun adjustmentDialogBody(quantity: MutableState<String>, type: MutableState<MovementType>, note: MutableState<String>, expanded: MutableState<Boolean>): Any =
    adjustmentDialogContent(quantity, type, note, expanded)

/** Save of this screen's adjustment dialog (the stock screen's). */
@Composable
fun adjustmentConfirmButton(onConfirm: (Int, MovementType, String) -> Unit, quantity: MutableState<String>, type: MutableState<MovementType>, note: MutableState<String>, expanded: MutableState<Boolean>): Any =
    confirmButton(onConfirm, quantity, type, note, expanded)

/** One labelled value of the details card. */
@Composable
fun DetailRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, fontWeight = FontWeight.Bold)
    }
}

/** Show or Hide of the movement history, as [expanded] says it is now. */
@Composable
fun movementToggleLabel(expanded: MutableState<Boolean>, scope: RowScope): Any =
    Text(if (expanded.value) "Hide Movements" else "Show Movements")

/** The stock's worth at the sale price: the [product]'s quantity times its price. */
@Composable
fun totalValueCard(product: MutableState<Product?>, scope: ColumnScope): Any {
    val current = product.value ?: return Unit
    return Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            DetailRow("Total Value", "₹ ${String.format(Locale.US, "%.2f", current.totalValue)}")
        }
    }
}

/** The [product]'s name, details, description and its [movements]. */
@Composable
fun productDetailColumnContent(product: MutableState<Product?>, movements: MutableState<List<InventoryMovement>?>, scope: ColumnScope): Any {
    val current = product.value ?: return Unit
    Text(current.name, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
    Card(Modifier.fillMaxWidth()) { Column(Modifier.padding(16.dp)) { productDetailsCard(product, this) } }
    current.description?.takeIf { it.isNotBlank() }?.let { Card(Modifier.fillMaxWidth()) { descriptionCardContent(it, this) } }
    return movementHistoryCard(movements, scope)
}

/** The screen's message in [message], as a snackbar, while there is one. */
@Composable
fun snackbarContent(message: MutableState<String?>): Any = message.value?.let { Snackbar { Text(it) } } ?: Unit

/** The movement kind on the adjustment's kind button (the stock screen's, whose dialog this screen opens). */
@Composable
fun dropdownButtonLabel(type: MovementType, scope: RowScope): Any =
    com.solsavia.aizahboutiquekmm.presentation.screens.dropdownButtonLabel(type, scope)

/**
 * Page [page] of the product's pictures: its picture files ([imageUrls]) first, then those stored
 * inline ([base64Images]).
 */
@Composable
fun carouselPageContent(imageUrls: List<String>, base64Images: List<String>, pagerScope: PagerScope, page: Int): Any =
    if (page < imageUrls.size) ProductImageSection(imageUrls[page], null, {})
    else ProductImageSection(null, base64Images.getOrNull(page - imageUrls.size), {})

/**
 * [detailScreenContent] for the first commit's Java content lambda, which hands over one
 * changed-flags int for its fourteen parameters (Compose would take two).
 */
fun screenContent(
    scope: CoroutineScope,
    productRepository: ProductRepository,
    movementRepository: InventoryMovementRepository,
    productSyncManager: ProductSyncManager,
    movementSyncManager: MovementSyncManager,
    product: MutableState<Product?>,
    quantity: MutableState<String>,
    type: MutableState<MovementType>,
    loading: MutableState<Boolean>,
    note: MutableState<String>,
    expanded: MutableState<Boolean>,
    showAdjust: MutableState<Boolean>,
    onBack: () -> Unit,
    padding: PaddingValues,
    composer: Composer,
    changed: Int,
): Any = composeWith(composer, changed) {
    detailScreenContent(
        scope, productRepository, movementRepository, productSyncManager, movementSyncManager,
        product, quantity, type, loading, note, expanded, showAdjust, onBack, padding
    )
}

