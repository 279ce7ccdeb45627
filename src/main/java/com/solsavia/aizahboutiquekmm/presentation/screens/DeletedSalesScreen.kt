package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.sales.DeletedSalesLoader
import app.sales.RestoreMode
import app.sales.RestoreSalesValidator
import app.sales.SaleSelectAction
import app.sales.StateValueSetter
import app.sales.ValidateRestoreSalesAction
import app.sales.restoreAllSales
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Sale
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
    val saleRepository = koinInject<SaleRepository>()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val sales = remember { mutableStateListOf<Sale>() }
    val selectedIds = remember { mutableStateSetOf<Long>() }
    val loading = remember { mutableStateOf(true) }
    val selecting = remember { mutableStateOf(false) }
    val restoreMode = remember { mutableStateOf(RestoreMode.NONE) }
    val restoreDialog = remember { mutableStateOf(false) }
    val customerDeletedDialog = remember { mutableStateOf(false) }
    val deletedCustomer = remember { mutableStateOf<Pair<Long, String>?>(null) }
    val deletedCustomerOfAll = remember { mutableStateOf<Pair<Long?, String?>>(null to null) }
    val blockedSaleId = remember { mutableStateOf<Long?>(null) }

    LaunchedEffect(Unit) { DeletedSalesLoader(saleRepository, sales, snackbarHostState, loading)(this) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Deleted Sales", fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") } },
                actions = {
                    if (sales.isNotEmpty()) TextButton(onClick = { selectedIds.clear(); (StateValueSetter(selecting, 27) as () -> Unit)() }) {
                        Text(if (selecting.value) "Cancel" else "Select")
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = Pieces.`lambda-41`) }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            if (loading.value && sales.isEmpty()) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            else if (sales.isEmpty()) Text("No deleted sales", Modifier.padding(16.dp))
            else if (selecting.value) Button(enabled = selectedIds.isNotEmpty(), modifier = Modifier.fillMaxWidth(), onClick = {
                restoreMode.value = RestoreMode.MULTIPLE
                scope.launch {
                    ValidateRestoreSalesAction(selectedIds, saleRepository, snackbarHostState, deletedCustomer, blockedSaleId, customerDeletedDialog, restoreDialog)()
                }
            }) { Text("Restore Selected (${selectedIds.size})") }
            else Button(modifier = Modifier.fillMaxWidth(), onClick = {
                scope.launch {
                    RestoreSalesValidator(sales, saleRepository, selectedIds, snackbarHostState, deletedCustomerOfAll, blockedSaleId, customerDeletedDialog, restoreMode, restoreDialog).validate()
                    deletedCustomerOfAll.value.first?.let { deletedCustomer.value = it to (deletedCustomerOfAll.value.second ?: "Unknown") }
                }
            }) { Text("Restore All") }
            LazyColumn(Modifier.padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(sales, key = { it.id }) { sale ->
                    deletedSaleCard(
                        sale, selecting.value, sale.id in selectedIds,
                        onClick = { if (selecting.value) { if (!selectedIds.remove(it.id)) selectedIds.add(it.id) } else onSaleClick(it.id) },
                        onRestore = SaleSelectAction(selectedIds, sale, scope, restoreMode, saleRepository, snackbarHostState,
                            deletedCustomer, blockedSaleId, customerDeletedDialog, restoreDialog) as () -> Unit
                    )
                }
            }
        }
    }

    if (restoreDialog.value) {
        val count = selectedIds.size
        AlertDialog(
            onDismissRequest = { restoreDialog.value = false },
            title = { Text(when (restoreMode.value) { RestoreMode.ALL -> "Restore All Sales?"; RestoreMode.MULTIPLE -> "Restore $count Sales?"; else -> "Restore Sale?" }) },
            text = { Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer), content = Pieces.`lambda-15`) },
            confirmButton = {
                Button(content = Pieces.`lambda-37`, onClick = {
                    restoreDialog.value = false
                    scope.launch { restoreAllSales(selectedIds, saleRepository, sales, snackbarHostState, loading, selecting, restoreMode, restoreDialog) }
                })
            },
            dismissButton = { TextButton(onClick = { restoreDialog.value = false; restoreMode.value = RestoreMode.NONE }) { Text("Cancel") } }
        )
    }
    if (customerDeletedDialog.value) {
        AlertDialog(
            onDismissRequest = { customerDeletedDialog.value = false },
            icon = Pieces.`lambda-26`,
            title = { Text("Customer Deleted") },
            text = {
                Text("Customer '${deletedCustomer.value?.second ?: "Unknown"}' of sale #${blockedSaleId.value} was deleted. " +
                    "Please create a new customer or select an existing customer before restoring this sale.")
            },
            confirmButton = { TextButton(onClick = { customerDeletedDialog.value = false; restoreMode.value = RestoreMode.NONE }) { Text("Close") } }
        )
    }
}

/** One deleted sale: number, amount, date, customer and method; a checkbox while selecting, else its Restore button. */
@Composable
fun deletedSaleCard(sale: Sale, selecting: Boolean, selected: Boolean, onClick: (Sale) -> Unit, onRestore: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable { onClick(sale) }) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            if (selecting) Checkbox(checked = selected, onCheckedChange = { onClick(sale) })
            Column(Modifier.weight(1f)) {
                Text("Sale #${sale.id}", fontWeight = FontWeight.Bold)
                Text("₹${formatAmount(sale.totalAmount)} · ${formatSaleDate(sale.createdAt)}", style = MaterialTheme.typography.bodySmall)
                Text(sale.customer?.name ?: "Walk-in customer", style = MaterialTheme.typography.bodySmall)
                PaymentMethodLabel(sale)
            }
            if (!selecting) Button(onClick = onRestore, content = Pieces.`lambda-37`)
        }
    }
}

@Composable
fun PaymentMethodLabel(sale: Sale): Any {
    Text(sale.paymentMethod.name, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
    return Unit
}
