/*
 * Draws the deleted-sales screen and its restore flow in Compose, with its top-level functions
 * placed in the JVM class DeletedSalesScreenKt. DeletedSalesScreen remembers all of the screen's
 * state: the list, the selected ids, the flags, the restore mode, and the refused sale and its
 * customer. It hands those same MutableState objects to the body, the buttons and the app.sales
 * lambdas, which read and write them, so any change recomposes the screen. A loader fills the list
 * once. Each restore goes first to a validating action that receives the dialog flags, and the
 * confirmation's Restore then runs restoreAllSales.
 */
@file:JvmName("DeletedSalesScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.sales.DeletedSalesContentLambda
import app.sales.DeletedSalesLoader
import app.sales.DeletedSalesScreenLambda
import app.sales.RestoreMode
import app.sales.RestoreSalesValidator
import app.sales.SaleActionLambda
import app.sales.SaleScreenContent
import app.sales.SaleSelectAction
import app.sales.StateValueSetter
import app.sales.ValidateRestoreSalesAction
import app.sales.restoreAllSales
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletonsSaleDetailScreen as Pieces

/** Sets one of the deleted-sales screen's flags (selection mode, loading). */
fun setFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/** Shows or hides one of the deleted-sales screen's dialogs. */
fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }

/**
 * The deleted sales (route deleted_sales): restore one, the selected or all of them. Each restore is
 * validated first; one short of stock is refused with the repository's message, one whose customer was
 * deleted is refused naming the customer.
 */
@Composable
fun DeletedSalesScreen(onSaleClick: (Long) -> Unit, onNavigateBack: () -> Unit) {
    // Resolved from Koin; the same repository goes to every load, validation and restore call on
    // this screen.
    val saleRepository = koinInject<SaleRepository>()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // These values are remembered but not saved, so they survive recomposition and start over when
    // the screen leaves composition.
    val sales = remember { mutableStateListOf<Sale>() }
    val selectedIds = remember { mutableStateSetOf<Long>() }
    // Starts true, so before the first load an empty list shows the spinner rather than the empty
    // message.
    val loading = remember { mutableStateOf(true) }
    val selecting = remember { mutableStateOf(false) }
    // Holds which restore is under way; it picks the confirmation's title and which
    // deleted-customer pair the notice reads.
    val restoreMode = remember { mutableStateOf(RestoreMode.NONE) }
    val restoreDialog = remember { mutableStateOf(false) }
    val customerDeletedDialog = remember { mutableStateOf(false) }
    // Used by a single or a selected restore; Restore All uses deletedCustomerOfAll instead, a
    // non-null pair of nullables that starts as (null, null).
    val deletedCustomer = remember { mutableStateOf<Pair<Long, String>?>(null) }
    val deletedCustomerOfAll = remember { mutableStateOf<Pair<Long?, String?>>(null to null) }
    // Holds the sale whose restore was refused, shown as #id in the notice; Close sets it back to
    // null.
    val blockedSaleId = remember { mutableStateOf<Long?>(null) }

    // Keyed on Unit, so the load runs once each time the screen enters composition; the loader is
    // invoked with the effect's own coroutine scope.
    LaunchedEffect(Unit) { DeletedSalesLoader(saleRepository, sales, snackbarHostState, loading)(this) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { deletedSalesTitleText() },
                navigationIcon = { IconButton(onClick = onNavigateBack) { deletedSalesBackIcon() } },
                actions = { deletedSalesActions(StateValueSetter(selecting, 27) as () -> Unit, selectedIds, selecting, sales) }
            )
        },
        bottomBar = {
            if (sales.isNotEmpty()) Box(Modifier.padding(16.dp)) {
                // The bottom bar shows only when there are sales. In selection mode it runs the
                // selected-restore lambda with deletedCustomer; otherwise it runs the restore-all
                // lambda with deletedCustomerOfAll and the whole list.
                if (selecting.value) (DeletedSalesContentLambda(scope, snackbarHostState, restoreMode, deletedCustomer, blockedSaleId,
                    customerDeletedDialog, restoreDialog, selectedIds, saleRepository) as @Composable () -> Unit)()
                else (DeletedSalesScreenLambda(scope, snackbarHostState, deletedCustomerOfAll, blockedSaleId, customerDeletedDialog, restoreMode,
                    restoreDialog, sales, selectedIds, saleRepository) as @Composable () -> Unit)()
            }
        },
        snackbarHost = { deletedSalesSnackbarHost(snackbarHostState) }
    ) { padding ->
        DeletedSalesScaffoldContent(sales, loading, onSaleClick, scope, saleRepository, selectedIds, selecting, restoreMode, snackbarHostState,
            deletedCustomer, blockedSaleId, customerDeletedDialog, restoreDialog, padding)
    }

    if (restoreDialog.value) {
        // Read during composition, so the title follows the selection: with restoreMode MULTIPLE
        // and three ids selected it reads "Restore 3 Sales?".
        val count = selectedIds.size
        // Tapping outside only hides the dialog and leaves restoreMode unchanged; the Cancel
        // button also resets the mode to NONE.
        AlertDialog(
            onDismissRequest = { restoreDialog.value = false },
            title = { Text(when (restoreMode.value) { RestoreMode.ALL -> "Restore All Sales?"; RestoreMode.MULTIPLE -> "Restore $count Sales?"; else -> "Restore Sale?" }) },
            text = { Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer), content = Pieces.`lambda-15`) },
            confirmButton = {
                (DeletedSalesContentLambda(scope, snackbarHostState, loading, selecting, restoreMode, restoreDialog, sales, selectedIds, saleRepository) as @Composable () -> Unit)()
            },
            dismissButton = { DismissRestoreButton(restoreDialog, restoreMode) }
        )
    }
    // When restoreMode is ALL the name comes from deletedCustomerOfAll, otherwise from
    // deletedCustomer; a missing name shows as "Unknown".
    if (customerDeletedDialog.value) {
        AlertDialog(
            onDismissRequest = { customerDeletedDialog.value = false },
            icon = Pieces.`lambda-26`,
            title = { customerDeletedTitle() },
            text = {
                val name = if (restoreMode.value == RestoreMode.ALL) deletedCustomerOfAll.value.second else deletedCustomer.value?.second
                Text("Customer '${name ?: "Unknown"}' of sale #${blockedSaleId.value} was deleted. " +
                    "Please create a new customer or select an existing customer before restoring this sale.")
            },
            confirmButton = { CancelRestoreButton(customerDeletedDialog, restoreMode, blockedSaleId) }
        )
    }
}

/**
 * The screen's body: while the first load runs the spinner, with no deleted sales the empty message, else the deleted sales;
 * a click opens a sale, or while [selecting] picks it; a long press starts the selection; a card's Restore validates that
 * sale ([SaleSelectAction]) and opens the confirmation.
 */
@Composable
fun DeletedSalesScaffoldContent(
    sales: SnapshotStateList<Sale>,
    loading: MutableState<Boolean>,
    onSaleClick: (Long) -> Unit,
    scope: CoroutineScope,
    saleRepository: SaleRepository,
    selectedIds: SnapshotStateSet<Long>,
    selecting: MutableState<Boolean>,
    restoreMode: MutableState<RestoreMode>,
    snackbarHostState: SnackbarHostState,
    deletedCustomer: MutableState<Pair<Long, String>?>,
    blockedSaleId: MutableState<Long?>,
    customerDeletedDialog: MutableState<Boolean>,
    restoreDialog: MutableState<Boolean>,
    padding: PaddingValues
): Any {
    Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
        // The spinner needs both loading and an empty list, so a reload over existing sales keeps
        // the list on screen; the empty message shows only once loading is false.
        if (loading.value && sales.isEmpty()) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        else if (sales.isEmpty()) deletedSalesEmptyText()
        // Composed in every branch; with no sales it simply has no items.
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keying by id ties each card to its sale as the list changes, and LazyColumn throws
            // on duplicate keys. While selecting, a tap toggles the sale: remove returns false for
            // an absent id, which is then added. With {5} selected, tapping sale 5 leaves {} and
            // tapping sale 7 gives {5, 7}. Outside selection, a tap opens the sale. A long press
            // turns selection on and adds the sale; adding an id that is already there changes
            // nothing.
            items(sales, key = { it.id }) { sale ->
                deletedSaleCard(
                    sale, selecting.value, sale.id in selectedIds,
                    onClick = { if (selecting.value) { if (!selectedIds.remove(it.id)) selectedIds.add(it.id) } else onSaleClick(it.id) },
                    onRestore = SaleSelectAction(selectedIds, sale, scope, restoreMode, saleRepository, snackbarHostState,
                        deletedCustomer, blockedSaleId, customerDeletedDialog, restoreDialog) as () -> Unit,
                    onLongClick = { selecting.value = true; selectedIds.add(sale.id) }
                )
            }
        }
    }
    // Returns Unit typed as Any, the return type the pieces in this file share.
    return Unit
}

/** [DeletedSalesScaffoldContent] for the Java pieces, which pass the composer and one changed argument. */
@Suppress("UNCHECKED_CAST")
fun DeletedSalesContent(
    sales: SnapshotStateList<Sale>,
    loading: MutableState<Boolean>,
    onSaleClick: (Long) -> Unit,
    scope: CoroutineScope,
    saleRepository: SaleRepository,
    selectedIds: SnapshotStateSet<Long>,
    selecting: MutableState<Boolean>,
    restoreMode: MutableState<RestoreMode>,
    snackbarHostState: SnackbarHostState,
    deletedCustomer: MutableState<Pair<Long, String>?>,
    blockedSaleId: MutableState<Long?>,
    customerDeletedDialog: MutableState<Boolean>,
    restoreDialog: MutableState<Boolean>,
    padding: PaddingValues,
    composer: Composer,
    changed: Int
): Any = (@Composable {
    // The composable lambda is cast to its runtime shape, which takes a Composer and the changed
    // flags, and is called with the caller's values, so its content joins the caller's
    // composition.
    DeletedSalesScaffoldContent(sales, loading, onSaleClick, scope, saleRepository, selectedIds, selecting, restoreMode, snackbarHostState,
        deletedCustomer, blockedSaleId, customerDeletedDialog, restoreDialog, padding)
} as (Composer, Int) -> Unit)(composer, changed)

/** The top bar's Select (or, while [selecting], Cancel): clears the selection and runs [onToggle]. */
@Composable
@JvmName("screenContent")
fun deletedSalesActions(onToggle: () -> Unit, selectedIds: SnapshotStateSet<Long>, selecting: MutableState<Boolean>, sales: SnapshotStateList<Sale>): Any {
    // Hidden when there are no sales. Clearing the selection before onToggle means that both
    // entering and leaving selection start with no ids.
    if (sales.isNotEmpty()) TextButton(onClick = { selectedIds.clear(); onToggle() }) {
        if (selecting.value) deletedSalesCancelSelectionText(this) else deletedSalesSelectText(this)
    }
    return Unit
}

/** The screen's snackbars. */
@Composable
@JvmName("SnackbarHost")
fun deletedSalesSnackbarHost(snackbarHostState: SnackbarHostState): Any {
    // Each SnackbarData the host shows is drawn by deletedSalesSnackbar.
    SnackbarHost(snackbarHostState) { deletedSalesSnackbar(it) }
    return Unit
}

/** The restore confirmation's Cancel: closes it, restoring nothing. */
@Composable
fun DismissRestoreButton(restoreDialog: MutableState<Boolean>, restoreMode: MutableState<RestoreMode>): Any {
    // Also resets restoreMode to NONE, so the next restore starts with no leftover mode.
    TextButton(onClick = { restoreDialog.value = false; restoreMode.value = RestoreMode.NONE }) { deletedSalesCancelDialogText(this) }
    return Unit
}

/** The deleted customer's notice: Close, restoring nothing. */
@Composable
fun CancelRestoreButton(customerDeletedDialog: MutableState<Boolean>, restoreMode: MutableState<RestoreMode>, blockedSaleId: MutableState<Long?>): Any {
    // Clears blockedSaleId together with the mode, so a later refusal fills it in afresh.
    TextButton(onClick = { customerDeletedDialog.value = false; restoreMode.value = RestoreMode.NONE; blockedSaleId.value = null }) {
        deletedSalesCloseText(this)
    }
    return Unit
}

/** The deleted customer's notice: the customer of [deletedCustomer] is gone. */
@Composable
fun MissingCustomerMessage(deletedCustomer: MutableState<Pair<Long, String>?>): Any {
    // Reads only deletedCustomer, not the Restore All pair; a null pair shows as "Unknown".
    Text("Customer '${deletedCustomer.value?.second ?: "Unknown"}' was deleted.", color = MaterialTheme.colorScheme.error)
    return Unit
}

/**
 * Select Customer on the deleted customer's notice: closes it and says that sale [blockedSaleId] needs a customer
 * before it can be restored.
 */
@Composable
fun SelectCustomerButton(
    scope: CoroutineScope,
    customerDeletedDialog: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    restoreMode: MutableState<RestoreMode>,
    blockedSaleId: MutableState<Long?>
): Any {
    // showSnackbar suspends until the snackbar goes away, so it runs in a launched coroutine.
    // blockedSaleId is read when that coroutine runs, and unlike Close, this button leaves it set.
    TextButton(onClick = {
        customerDeletedDialog.value = false
        restoreMode.value = RestoreMode.NONE
        scope.launch { snackbarHostState.showSnackbar("Select a customer for sale #${blockedSaleId.value} before restoring it") }
    }) { Text("Select Customer") }
    return Unit
}

/** A back button that comes and goes with its [scope]. */
@Composable
fun BackIconButton(onNavigateBack: () -> Unit, scope: AnimatedVisibilityScope): Any {
    // Uses the same icon and click handler as the top bar's back button.
    IconButton(onClick = onNavigateBack) { deletedSalesBackIcon() }
    return Unit
}

/** Restore All: every deleted sale is validated first ([RestoreSalesValidator]), then the confirmation opens. */
@Composable
fun RestoreAllButton(
    scope: CoroutineScope,
    saleRepository: SaleRepository,
    sales: SnapshotStateList<Sale>,
    selectedIds: SnapshotStateSet<Long>,
    snackbarHostState: SnackbarHostState,
    deletedCustomer: MutableState<Pair<Long?, String?>>,
    blockedSaleId: MutableState<Long?>,
    customerDeletedDialog: MutableState<Boolean>,
    restoreMode: MutableState<RestoreMode>,
    restoreDialog: MutableState<Boolean>
): Any {
    // Validation runs in a launched coroutine, so the click returns at once. The validator
    // receives restoreMode and both dialog flags; this button sets none of them itself.
    Button(modifier = Modifier.fillMaxWidth(), onClick = {
        scope.launch {
            RestoreSalesValidator(sales, saleRepository, selectedIds, snackbarHostState, deletedCustomer, blockedSaleId, customerDeletedDialog, restoreMode, restoreDialog).validate()
        }
    }) { deletedSalesRestoreAllText(this) }
    return Unit
}

/** Restore Selected: the selected sales are validated first ([ValidateRestoreSalesAction]), then the confirmation opens. */
@Composable
fun RestoreSelectedButton(
    scope: CoroutineScope,
    saleRepository: SaleRepository,
    restoreMode: MutableState<RestoreMode>,
    selectedIds: SnapshotStateSet<Long>,
    snackbarHostState: SnackbarHostState,
    deletedCustomer: MutableState<Pair<Long, String>?>,
    blockedSaleId: MutableState<Long?>,
    customerDeletedDialog: MutableState<Boolean>,
    restoreDialog: MutableState<Boolean>
): Any {
    // Disabled while nothing is selected. The mode is set to MULTIPLE before validation starts, so
    // the confirmation's title already counts the selection when the dialog opens; the validating
    // action itself is not given restoreMode.
    Button(enabled = selectedIds.isNotEmpty(), modifier = Modifier.fillMaxWidth(), onClick = {
        restoreMode.value = RestoreMode.MULTIPLE
        scope.launch { ValidateRestoreSalesAction(selectedIds, saleRepository, snackbarHostState, deletedCustomer, blockedSaleId, customerDeletedDialog, restoreDialog)() }
    }) {
        deletedSalesRestoreSelectedText(this)
        // Appended to the label, for example " (3)", and recomposed as the set changes.
        Text(" (${selectedIds.size})")
    }
    return Unit
}

/** The confirmation's Restore: restores the chosen sales ([restoreAllSales]) and reloads the list. */
@Composable
fun RestoreConfirmButton(
    scope: CoroutineScope,
    saleRepository: SaleRepository,
    selectedIds: SnapshotStateSet<Long>,
    sales: SnapshotStateList<Sale>,
    snackbarHostState: SnackbarHostState,
    loading: MutableState<Boolean>,
    selecting: MutableState<Boolean>,
    restoreMode: MutableState<RestoreMode>,
    restoreDialog: MutableState<Boolean>
): Any {
    // Hides the dialog before the coroutine starts, which takes this button out of composition
    // while the restore runs; its label is the same piece as a card's Restore button.
    Button(content = Pieces.`lambda-37`, onClick = {
        restoreDialog.value = false
        scope.launch { restoreAllSales(selectedIds, saleRepository, sales, snackbarHostState, loading, selecting, restoreMode, restoreDialog) }
    })
    return Unit
}

/** One deleted sale; a long press starts the selection with it. */
@Composable
fun deletedSaleCard(sale: Sale, selecting: Boolean, selected: Boolean, onClick: (Sale) -> Unit, onRestore: () -> Unit, onLongClick: () -> Unit) {
    // combinedClickable sends a tap to onClick with this sale and a long press to onLongClick; the
    // content comes from SaleScreenContent, cast to the Card's ColumnScope content type.
    Card(
        Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick) { onClick(sale) },
        content = SaleScreenContent(selecting, selected, onClick, sale, onRestore) as @Composable ColumnScope.() -> Unit
    )
}

/** The card's content: number, amount, date, customer and method; a checkbox while selecting, else its Restore button. */
@Composable
fun deletedSaleCardBody(selecting: Boolean, selected: Boolean, onClick: (Sale) -> Unit, sale: Sale, onRestore: () -> Unit, scope: ColumnScope): Any {
    // The checkbox shows only while selecting and the Restore button only when not, so a card
    // never shows both; the middle column takes the remaining width.
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Ignores the new checked value; the change goes through onClick, the same toggle as
        // tapping the card.
        if (selecting) Checkbox(checked = selected, onCheckedChange = { onClick(sale) })
        Column(Modifier.weight(1f)) {
            Text("Sale #${sale.id}", fontWeight = FontWeight.Bold)
            // The amount follows a ₹ sign and is joined to the date by a dot; both values pass
            // through formatAmount and formatSaleDate.
            Text("₹${formatAmount(sale.totalAmount)} · ${formatSaleDate(sale.createdAt)}", style = MaterialTheme.typography.bodySmall)
            // A sale with no customer shows "Walk-in customer".
            Text(sale.customer?.name ?: "Walk-in customer", style = MaterialTheme.typography.bodySmall)
            (SaleActionLambda(sale, 3) as @Composable () -> Unit)()
        }
        // Passes onRestore straight to the button; on this screen that is the SaleSelectAction
        // built for this card's sale.
        if (!selecting) Button(onClick = onRestore, content = Pieces.`lambda-37`)
    }
    return Unit
}

/**
 * Shows the payment method's name property as it is, in small primary-coloured text.
 */
@Composable
fun PaymentMethodLabel(sale: Sale): Any {
    Text(sale.paymentMethod.name, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
    return Unit
}
