package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.State
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.device.AuthRepository
import app.sales.LeadCustomerLoader2
import app.sales.saveLead
import app.viewmodel.LeadCountLoader
import app.viewmodel.LeadDeleteJob
import app.viewmodel.LeadsViewModel
import com.solsavia.aizahboutiquekmm.data.paging.InfiniteScrollHandler
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import com.solsavia.aizahboutiquekmm.presentation.components.ClickablePhoneNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The leads (a follow-up note for a customer): search, the paged list with each lead's customer,
 * the lead's details, delete (asks first), and the way to create one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeadsScreen(onBack: () -> Unit, onAddLead: () -> Unit) {
    val leadRepository = koinInject<LeadRepository>()
    val customerRepository = koinInject<CustomerRepository>()
    val viewModel = viewModel { LeadsViewModel(leadRepository) }
    val scope = rememberCoroutineScope()
    val leadsState = viewModel.leads.collectAsState()
    val pagingState = leadsState.value
    val queryState = viewModel.query.collectAsState()
    val query by queryState
    val countState = viewModel.count.collectAsState()
    // Each lead's customer by customer id, fetched once per id.
    val customers = remember { mutableStateMapOf<Any?, Any?>() }
    val detailsState = remember { mutableStateOf<Lead?>(null) }
    val deletingState = remember { mutableStateOf<Lead?>(null) }
    val listState = rememberLazyListState()
    LaunchedEffect(query) { LeadCountLoader(query, viewModel)() }
    LaunchedEffect(pagingState.items, block = LeadCustomerLoader2(leadsState, customers, scope, customerRepository, null) as suspend CoroutineScope.() -> Unit)
    InfiniteScrollHandler(listState) { if (pagingState.canLoadMore) viewModel.pager?.loadMore() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { leadsStateContent(leadsState, queryState, countState) },
                navigationIcon = { hotUpdate2(leadsState, queryState, countState, onBack) }
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                onClick = onAddLead,
                icon = slot(Pieces.lambda359052406),
                text = slot(Pieces.lambdaNeg592779433)
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(horizontal = 16.dp)) {
            OutlinedTextField(
                value = query,
                onValueChange = { viewModel.updateQuery(it) },
                placeholder = slot(Pieces.lambdaNeg1319511187),
                trailingIcon = if (query.isNotEmpty()) ({ IconButton(onClick = { viewModel.updateQuery("") }, content = slot(Pieces.lambdaNeg207633774)) }) else null,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.size(8.dp))
            if (pagingState.isInitialLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            } else if (pagingState.isEmpty) {
                Column(modifier = Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    slot(Pieces.lambdaNeg684293284)()
                    Text(if (query.isBlank()) "No leads yet" else "No leads found")
                }
            }
            LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(pagingState.items.size) { index ->
                    val lead = pagingState.items[index]
                    LeadCard(
                        lead = lead,
                        customer = customers[lead.customerId] as? CustomerProfile,
                        onClick = { detailsState.value = lead },
                        onDelete = { deletingState.value = lead }
                    )
                }
            }
        }
    }

    detailsState.value?.let { lead ->
        LeadDetailsBottomSheet(lead, customers[lead.customerId] as? CustomerProfile) { detailsState.value = null }
    }
    deletingState.value?.let { lead ->
        AlertDialog(
            onDismissRequest = { deletingState.value = null },
            title = { Text("Delete Lead") },
            text = { Text("Delete this lead? This cannot be undone.") },
            confirmButton = {
                Button(
                    onClick = {
                        deletingState.value = null
                        scope.launch {
                            LeadDeleteJob(viewModel, lead.id)()
                            LeadCountLoader(query, viewModel)()
                        }
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                ) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { deletingState.value = null }) { Text("Cancel") } }
        )
    }
}

/** A lead: its customer (avatar, name, phone), the description and the date; delete. */
@Composable
fun LeadCard(lead: Lead, customer: CustomerProfile?, onClick: () -> Unit, onDelete: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.Top) {
            profileInitialAvatar(customer)
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(customer?.name ?: "Unknown customer", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                if (!customer?.phone.isNullOrBlank()) Text(customer?.phone.orEmpty(), style = MaterialTheme.typography.bodySmall)
                leadContactRow(lead)
                leadStatusRow(lead)
            }
            IconButton(onClick = onDelete, content = slot(Pieces.lambda81710989))
        }
    }
}

/** What the lead's customer asked for (the description), as the card shows it. */
@Composable
fun leadContactRow(lead: Lead): Any = Text(lead.description, style = MaterialTheme.typography.bodyMedium, maxLines = 3)

/** When the lead was created, as the card shows it. */
@Composable
fun leadStatusRow(lead: Lead): Any = Text(formatCustomerDate(lead.createdAt), style = MaterialTheme.typography.labelSmall)

/** The leads' top bar title: how many leads [count] says there are. */
@Composable
fun leadsStateContent(leads: State<PagingState<Lead>>, query: State<String>, count: State<Long?>): Any =
    Text("Leads (${count.value ?: 0})")

/** The leads' back button, which calls [onBack]. */
@Composable
fun hotUpdate2(leads: State<PagingState<Lead>>, query: State<String>, count: State<Long?>, onBack: () -> Unit): Any =
    IconButton(onClick = onBack, content = slot(Pieces.lambda1286771634))

/** The customer's initial in a circle ("👤" when there is no customer or name). */
@Composable
fun profileInitialAvatar(customer: CustomerProfile?): Any =
    Box(modifier = Modifier.size(40.dp).background(MaterialTheme.colorScheme.primaryContainer, CircleShape), contentAlignment = Alignment.Center) {
        val initial = customer?.name?.trim()?.firstOrNull()?.uppercaseChar()
        if (initial != null) Text(initial.toString(), style = MaterialTheme.typography.titleMedium) else slot(Pieces.lambda630687370)()
    }

/**
 * A lead's details: customer, phone (dials when tapped), location, the description and the
 * dates. Shown in a dialog window (a sheet's popup never lets the test host's looper idle).
 */
@Composable
fun LeadDetailsBottomSheet(lead: Lead, customer: CustomerProfile?, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Lead Details") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text("Customer", style = MaterialTheme.typography.labelMedium)
                Text(customer?.name ?: "Unknown customer", style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)
                ClickablePhoneNumber(customer?.phone.orEmpty())
                if (!customer?.location.isNullOrBlank()) Text(customer?.location.orEmpty())
                Text("Description", style = MaterialTheme.typography.labelMedium)
                Text(lead.description)
                Text("Created: ${formatCustomerDate(lead.createdAt)}", style = MaterialTheme.typography.labelSmall)
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close", color = androidx.compose.ui.graphics.Color.Black) } }
    )
}

/**
 * Creates a lead: the customer (picked on the customer selection, [onSelectCustomer]) and what
 * they asked for. "Create Lead" saves it (and pushes it to Firestore when online), then
 * [onLeadCreated]; without a customer or a description it does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewLeadScreen(
    onBack: () -> Unit,
    onSelectCustomer: () -> Unit,
    selectedCustomer: CustomerProfile?,
    onCustomerChange: (CustomerProfile?) -> Unit,
    onLeadCreated: () -> Unit
) {
    val leadRepository = koinInject<LeadRepository>()
    val authRepository = koinInject<AuthRepository>()
    val leadSyncManager = koinInject<LeadSyncManager>()
    val scope = rememberCoroutineScope()
    // Kept while the customer is picked on another screen.
    val descriptionState = rememberSaveable { mutableStateOf("") }
    val savingState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = slot(Pieces.lambda1909539916),
                navigationIcon = { IconButton(onClick = onBack, content = slot(Pieces.lambda1333490924)) }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (selectedCustomer == null) {
                OutlinedButton(onClick = onSelectCustomer, modifier = Modifier.fillMaxWidth()) {
                    Icon(Icons.Default.Add, null, Modifier.size(18.dp))
                    Spacer(Modifier.width(8.dp))
                    Text("Select Customer")
                }
            } else {
                Card(modifier = Modifier.fillMaxWidth()) { profileCard(selectedCustomer, onSelectCustomer, this) }
            }
            OutlinedTextField(
                value = descriptionState.value,
                onValueChange = { descriptionState.value = it },
                label = slot(Pieces.lambda1415297873),
                placeholder = slot(Pieces.lambda614230512),
                supportingText = { Text("${descriptionState.value.length} characters") },
                minLines = 3,
                modifier = Modifier.fillMaxWidth()
            )
            errorState.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = {
                    if (descriptionState.value.isNotEmpty() && selectedCustomer != null) {
                        savingState.value = true
                        scope.launch {
                            saveLead(selectedCustomer, leadRepository, { errorState.value = it }, {
                                onCustomerChange(null)
                                onLeadCreated()
                            }, authRepository, descriptionState, leadSyncManager, savingState)
                        }
                    }
                },
                enabled = !savingState.value,
                modifier = Modifier.fillMaxWidth()
            ) { Text("Create Lead", color = androidx.compose.ui.graphics.Color.Black) }
        }
    }
}

/** The picked customer's card content: avatar, name and phone; "Change Customer" calls [onChange]. */
@Composable
fun profileCard(customer: CustomerProfile, onChange: () -> Unit, scope: ColumnScope): Any =
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        profileInitialAvatar(customer)
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(customer.name.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(customer.phone.orEmpty(), style = MaterialTheme.typography.bodySmall)
        }
        TextButton(onClick = onChange) { Text("Change Customer") }
    }

// The screen's fixed pieces (icons, texts) from the first commit's singletons; those drawn in a button's
// row scope (Select/Change Customer, Close, Cancel) are not callable as row content, so they are written here.
private val Pieces = ComposableSingletonsLeadsScreenKt

@Suppress("UNCHECKED_CAST")
private fun slot(piece: ComposableLambda) = piece as @Composable () -> Unit
