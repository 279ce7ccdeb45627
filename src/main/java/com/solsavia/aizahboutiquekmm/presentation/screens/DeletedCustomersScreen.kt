package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardDefaults
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import app.sales.DeletedCustomerSalesLoader
import app.sales.LoadDeletedCustomers
import app.sales.restoreCustomerAction
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextButton
import com.solsavia.aizahboutiquekmm.domain.model.User

// The fixed pieces are ComposableSingletons$DeletedCustomersScreenKt's (ComposableSingletonsDeletedCustomersScreen.kt);
// every composable lambda left in this file captures a value, so that the compiler makes no singletons
// class under that name for it.
private val Pieces = `ComposableSingletons$DeletedCustomersScreenKt`

@Composable
fun backIconContent() {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
}

@Composable
fun RowScope.selectTextContent() {
    Text(text = "Select", color = MaterialTheme.colorScheme.primary)
}

@Composable
fun clearSelectionIconContent() {
    Icon(imageVector = Icons.Default.Clear, contentDescription = "Clear Selection")
}

@Composable
fun RowScope.deleteButtonContent() {
    // contentDescription is null because the adjacent "Delete" text already labels the button; a
    // description here would be read twice by screen readers.
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Black,
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Delete", color = Color.Black, fontWeight = FontWeight.Bold)
}

@Composable
fun restoreIconContent() {
    Icon(
        imageVector = Icons.Default.Restore,
        contentDescription = "Restore",
        modifier = Modifier.size(20.dp),
        tint = Color(0xFF4CAF50),
    )
}

@Composable
fun permanentlyDeleteIconContent() {
    // The tint comes from the theme's error colour, so it follows light and dark schemes.
    Icon(
        imageVector = Icons.Default.DeleteForever,
        contentDescription = "Permanently Delete",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.error,
    )
}

@Composable
fun RowScope.cancelOutlinedButtonContent() {
    Text(text = "Cancel", color = Color.Black)
}

@Composable
fun snackbarContent(data: SnackbarData) {
    // The message colour is set in snackbarMessageContent because the default snackbar content
    // colour suits a dark container, not white.
    Snackbar(containerColor = Color.White) {
        snackbarMessageContent(data)
    }
}

@Composable
fun snackbarMessageContent(data: SnackbarData) {
    // Only the message is rendered; any action label or dismiss action in data is not shown.
    Text(text = data.visuals.message, color = Color.Black)
}

@Composable
fun RowScope.cancelWhiteButtonContent() {
    Text(text = "Cancel", color = Color.White)
}

@Composable
fun RowScope.deleteForeverButtonContent() {
    Icon(
        imageVector = Icons.Default.DeleteForever,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Black,
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Delete", color = Color.Black, fontWeight = FontWeight.Bold)
}

@Composable
fun RowScope.cancelButtonContent() {
    Text(text = "Cancel", color = Color.Black)
}

@Composable
fun RowScope.deleteAndRestoreButtonContent() {
    // The null description has the same reason as in deleteButtonContent: the text below labels
    // the button.
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Black,
    )
    Text(text = "Delete & Restore", color = Color.Black, fontWeight = FontWeight.Bold)
}

/**
 * The soft-deleted customers with their purchase counts: restore one, or delete it for good (asks
 * first). A restore whose phone another active customer has is refused; the dialog then offers to
 * delete that customer and restore this one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeletedCustomersScreen(onBack: () -> Unit) {
    val customerRepository = koinInject<CustomerRepository>()
    val saleRepository = koinInject<SaleRepository>()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val loadingState = remember { mutableStateOf(false) }
    val busyState = remember { mutableStateOf(false) }
    val deletedState = remember { mutableStateOf<List<CustomerProfile>>(emptyList()) }
    val countsState = remember { mutableStateOf<Map<Long, Int>>(emptyMap()) }
    val purgeState = remember { mutableStateOf<CustomerProfile?>(null) }
    // The customer a row asks to restore, kept with the active one holding its phone while the
    // conflict is shown.
    val restoreState = remember { mutableStateOf<CustomerProfile?>(null) }
    val conflictState = remember { mutableStateOf<Any?>(null) }
    val reload: () -> Unit = { scope.launch { LoadDeletedCustomers(loadingState, deletedState, countsState, customerRepository, saleRepository) } }
    LaunchedEffect(Unit) { LoadDeletedCustomers(loadingState, deletedState, countsState, customerRepository, saleRepository) }
    LaunchedEffect(restoreState.value) {
        val customer = restoreState.value
        if (customer != null && conflictState.value == null) {
            restoreCustomerAction(customerRepository, customer, busyState, snackbarHostState, reload) { conflicting ->
                conflictState.value = conflicting
            }
            if (conflictState.value == null) restoreState.value = null
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = Pieces.deletedCustomersTitle,
                navigationIcon = { IconButton(onClick = onBack, content = Pieces.backIcon) }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = Pieces.snackbar) }
    ) { padding ->
        bodyContent(loadingState, busyState, deletedState, countsState, purgeState, restoreState, conflictState, padding)
    }

    purgeState.value?.let { customer ->
        AlertDialog(
            onDismissRequest = { purgeState.value = null },
            title = Pieces.permanentlyDeleteTitle,
            text = { Text("${customer.name.orEmpty()} will be removed for good. This cannot be undone.") },
            confirmButton = { confirmContent(scope, customerRepository, purgeState, deletedState, countsState, busyState) },
            dismissButton = { dismissContent(scope, customerRepository, purgeState, deletedState, countsState, busyState) }
        )
    }
    val conflicting = conflictState.value as? CustomerProfile
    val toRestore = restoreState.value
    if (conflicting != null && toRestore != null) {
        AlertDialog(
            onDismissRequest = { conflictState.value = null; restoreState.value = null },
            title = Pieces.phoneInUseTitle,
            text = { deletedCustomersContent(conflictState, restoreState) },
            confirmButton = {
                Button(
                    onClick = {
                        scope.launch {
                            @Suppress("UNCHECKED_CAST")
                            DeletedCustomerSalesLoader(
                                customerRepository, conflicting, toRestore, deletedState, saleRepository,
                                countsState as MutableState<Map<Long, Int>?>, conflictState
                            ).load()
                            restoreState.value = null
                        }
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                    content = Pieces.deleteAndRestoreButton
                )
            },
            dismissButton = { OutlinedButton(onClick = { conflictState.value = null; restoreState.value = null }, content = Pieces.cancelButton) }
        )
    }
}

/**
 * The permanent delete's confirmation: deletes [purgeState]'s customer for good, then reloads
 * [deletedState] and drops its count from [countsState]; the rows' buttons are off ([busyState])
 * meanwhile.
 */
@Composable
fun confirmContent(
    scope: CoroutineScope,
    customerRepository: CustomerRepository,
    purgeState: MutableState<CustomerProfile?>,
    deletedState: MutableState<List<CustomerProfile>>,
    countsState: MutableState<Map<Long, Int>>,
    busyState: MutableState<Boolean>
): Any = Button(
    onClick = {
        val customer = purgeState.value
        purgeState.value = null
        if (customer != null) scope.launch {
            busyState.value = true
            try {
                customerRepository.hardDeleteCustomer(customer.id)
                deletedState.value = customerRepository.getDeletedCustomers()
                countsState.value = countsState.value - customer.id
            } finally {
                busyState.value = false
            }
        }
    },
    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
    content = Pieces.deleteForeverButton
)

/** The permanent delete's cancel: keeps the customer ([purgeState] cleared). */
@Composable
fun dismissContent(
    scope: CoroutineScope,
    customerRepository: CustomerRepository,
    purgeState: MutableState<CustomerProfile?>,
    deletedState: MutableState<List<CustomerProfile>>,
    countsState: MutableState<Map<Long, Int>>,
    busyState: MutableState<Boolean>
): Any = OutlinedButton(onClick = { purgeState.value = null }, content = Pieces.cancelOutlinedButton)

/** A deleted customer's name, as its card shows it. */
@Composable
fun deletedCustomerCardContent(customer: CustomerProfile, scope: ColumnScope): Any = deletedCustomerName(customer)

/** The name of [customerState]'s customer in a row slot. */
@Composable
fun deletedCustomerCardContent(customerState: MutableState<CustomerProfile?>, scope: RowScope): Any =
    customerState.value?.let { deletedCustomerName(it) } ?: Unit

@Composable
private fun deletedCustomerName(customer: CustomerProfile) =
    Text(customer.name.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)

/** A deleted customer's phone, as its card shows it. */
@Composable
fun deletedCustomerItemContent(customer: CustomerProfile, scope: ColumnScope): Any = deletedCustomerPhone(customer)

@Composable
private fun deletedCustomerPhone(customer: CustomerProfile) = Text(customer.phone.orEmpty(), style = MaterialTheme.typography.bodyMedium)

/** The name and phone of [customerState]'s customer, side by side in a row slot. */
@Composable
fun deletedCustomerRow(customerState: MutableState<CustomerProfile?>, scope: RowScope): Any {
    val customer = customerState.value ?: return Unit
    deletedCustomerName(customer)
    Spacer(modifier = Modifier.width(8.dp))
    deletedCustomerPhone(customer)
    return Unit
}

/**
 * A deleted customer: name, phone, purchases; restore and delete-for-good buttons. A selected row
 * ([isSelected]) is highlighted; with [onSelect] a tap on the card calls it.
 */
@Composable
fun deletedCustomerRow(
    customer: CustomerProfile,
    purchaseCount: Int,
    enabled: Boolean,
    isSelected: Boolean = false,
    onSelect: (() -> Unit)? = null,
    onRestore: () -> Unit,
    onPurge: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth().then(if (onSelect != null) Modifier.clickable(onClick = onSelect) else Modifier),
        colors = if (isSelected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors()
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                deletedCustomerCardContent(customer, this)
                deletedCustomerItemContent(customer, this)
                Text("Purchases: $purchaseCount", style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = onRestore, enabled = enabled, content = Pieces.restoreIcon)
            IconButton(onClick = onPurge, enabled = enabled, content = Pieces.permanentlyDeleteIcon)
        }
    }
}

/**
 * What is under the top bar ([padding]): "No deleted customers" once [loadingState] is done with
 * none in [deletedState], else each deleted customer with its purchases ([countsState]). A row's
 * restore asks for it in [restoreState] (the screen runs it; off while [busyState] or a phone
 * conflict is shown in [conflictState]); its delete-for-good asks in [purgeState].
 */
@Composable
fun bodyContent(
    loadingState: MutableState<Boolean>,
    busyState: MutableState<Boolean>,
    deletedState: MutableState<List<CustomerProfile>>,
    countsState: MutableState<Map<Long, Int>>,
    purgeState: MutableState<CustomerProfile?>,
    restoreState: MutableState<CustomerProfile?>,
    conflictState: MutableState<Any?>,
    padding: PaddingValues
): Any {
    Box(modifier = Modifier.padding(padding).padding(16.dp)) {
        if (!loadingState.value && deletedState.value.isEmpty()) Pieces.emptyState()
    }
    LazyColumn(modifier = Modifier.padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(deletedState.value, key = { it.id }) { customer ->
            deletedCustomerRow(
                customer = customer,
                purchaseCount = countsState.value[customer.id] ?: 0,
                enabled = !busyState.value && conflictState.value == null,
                onRestore = { restoreState.value = customer },
                onPurge = { purgeState.value = customer }
            )
        }
    }
    return Unit
}

/** Why [restoreState]'s customer can't be restored: [conflictState]'s active customer has its phone. */
@Composable
fun deletedCustomersContent(conflictState: MutableState<Any?>, restoreState: MutableState<CustomerProfile?>): Any {
    val conflicting = conflictState.value as? CustomerProfile ?: return Unit
    return Text("Cannot restore record as there is another customer '${conflicting.name ?: "Unknown"}' already exist in your customer list.")
}

/**
 * A deleted customer's card content: name and phone, then restore (which runs at once in [scope]:
 * [onRestored] after it, [onConflict] with the active customer holding its phone, messages in
 * [snackbarHostState], the buttons off while [busyState]) and delete for good ([onPurge]).
 */
@Composable
fun deletedCustomersContent(
    customer: CustomerProfile,
    onPurge: () -> Unit,
    scope: CoroutineScope,
    customerRepository: CustomerRepository,
    onRestored: () -> Unit,
    onConflict: (CustomerProfile) -> Unit,
    busyState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    cardScope: ColumnScope
): Any {
    deletedCustomerName(customer)
    deletedCustomerPhone(customer)
    Row {
        IconButton(
            onClick = { scope.launch { restoreCustomerAction(customerRepository, customer, busyState, snackbarHostState, onRestored, onConflict) } },
            enabled = !busyState.value,
            content = Pieces.restoreIcon
        )
        IconButton(onClick = onPurge, enabled = !busyState.value, content = Pieces.permanentlyDeleteIcon)
    }
    return Unit
}

/**
 * A deleted customer with restore and delete-for-good buttons, without the purchases; [user] is who
 * is signed in (everyone gets both buttons).
 */
@Composable
fun deletedCustomerItem(customer: CustomerProfile, user: User? = null, onRestore: () -> Unit, onPurge: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                deletedCustomerName(customer)
                deletedCustomerPhone(customer)
            }
            IconButton(onClick = onRestore, content = Pieces.restoreIcon)
            IconButton(onClick = onPurge, content = Pieces.permanentlyDeleteIcon)
        }
    }
}

/**
 * A retry button: clears [errorState]'s message, counts up [retryTrigger] (which a loading effect
 * keys on) and calls [onRetry].
 */
@Composable
fun actionContent(onRetry: () -> Unit, retryTrigger: MutableState<Int>, errorState: MutableState<String?>): Any =
    TextButton(
        onClick = {
            errorState.value = null
            retryTrigger.value = retryTrigger.value + 1
            onRetry()
        },
        content = Pieces.retryText
    )

/**
 * The top bar's navigation while customers may be picked: with [selectionMode] on, the button
 * that clears the picks ([selectedIds]) and leaves it; else back ([onBack]). Off while [busyState].
 */
@Composable
fun screenContent(selectionMode: MutableState<Boolean>, selectedIds: MutableState<Set<Long>>, onBack: () -> Unit, busyState: MutableState<Boolean>): Any =
    if (selectionMode.value) {
        IconButton(onClick = { selectedIds.value = emptySet(); selectionMode.value = false }, enabled = !busyState.value, content = Pieces.clearSelectionIcon)
    } else {
        IconButton(onClick = onBack, content = Pieces.backIcon)
    }

/** The top bar's "Select", which turns [selectionMode] on with no picks ([selectedIds]); off while [busyState]. */
@Composable
fun deletedCustomersRowContent(selectionMode: MutableState<Boolean>, selectedIds: MutableState<Set<Long>>, busyState: MutableState<Boolean>, scope: RowScope): Any =
    TextButton(onClick = { selectedIds.value = emptySet(); selectionMode.value = true }, enabled = !busyState.value, content = Pieces.selectText)
