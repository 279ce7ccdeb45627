package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.background
import app.compose.interop.composeWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.device.AuthRepository
import app.sales.LeadCustomerLoader2
import app.sales.saveLead
import app.viewmodel.LeadCountLoader
import app.viewmodel.LeadDeleteJob
import app.viewmodel.LeadsViewModel
import com.solsavia.aizahboutiquekmm.data.paging.InfiniteScrollHandler
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import com.solsavia.aizahboutiquekmm.presentation.components.ClickablePhoneNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

// The file is not named after LeadsScreenKt, which the first commit's pieces call (from Kotlin too,
// so it is an object), nor after ComposableSingletons$LeadsScreenKt (ComposableSingletonsLeadsScreen.kt).

/**
 * The leads (a follow-up note for a customer): search, the paged list with each lead's customer,
 * the lead's details, delete (asks first), and the way to create one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeadsScreen(onBack: () -> Unit, onAddLead: () -> Unit) {
    val leadRepository = koinInject<LeadRepository>()
    val viewModel = viewModel { LeadsViewModel(leadRepository) }
    val leadsState = viewModel.leads.collectAsState()
    val queryState = viewModel.query.collectAsState()
    val countState = viewModel.count.collectAsState()
    val sheetState = rememberModalBottomSheetState()
    LaunchedEffect(queryState.value) { LeadCountLoader(queryState.value, viewModel)() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { LeadsScreenKt.leadsStateContent(leadsState, queryState, countState) },
                navigationIcon = { LeadsScreenKt.hotUpdate2(leadsState, queryState, countState, onBack) }
            )
        },
        floatingActionButton = { LeadsScreenKt.leadsActionButton(onAddLead) }
    ) { padding ->
        LeadsScreenKt.leadsContent(viewModel, sheetState, leadsState, queryState, countState, padding, currentComposer, 0)
    }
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
                LeadsScreenKt.leadDetailsCardContent(
                    onDismiss,
                    customer?.name ?: "Unknown customer",
                    customer?.phone.orEmpty(),
                    customer?.location.orEmpty(),
                    formatCustomerDate(lead.createdAt),
                    formatCustomerDate(lead.updatedAt),
                    lead,
                    this
                )
            }
        },
        confirmButton = {}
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
                navigationIcon = { LeadsScreenKt.leadsBackButton(onBack) }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (selectedCustomer == null) {
                OutlinedButton(onClick = onSelectCustomer, modifier = Modifier.fillMaxWidth(), content = { RowPieces.firstScopeContent(this) })
            } else {
                Card(modifier = Modifier.fillMaxWidth()) { LeadsScreenKt.profileCard(selectedCustomer, onSelectCustomer, this) }
            }
            OutlinedTextField(
                value = descriptionState.value,
                onValueChange = { descriptionState.value = it },
                label = slot(Pieces.lambda1415297873),
                placeholder = slot(Pieces.lambda614230512),
                supportingText = { LeadsScreenKt.characterCountLabel(descriptionState) },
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
            ) { slot(Pieces.lambdaNeg592779433)() }
        }
    }
}

/**
 * The leads screen's parts under the names and JVM signatures the first commit's pieces call
 * (Java lambdas and, from Kotlin, LambdaAdapter and ScreenActionHandler).
 */
object LeadsScreenKt {
    /**
     * Under the top bar ([padding]): the search ([query], into [viewModel]), the empty state and
     * the paged [leads], each with its customer (fetched once per customer id). [sheetState] is the
     * first commit's details sheet's; the details show in a dialog here, so it is not read. A plain
     * function, as its Kotlin caller hands it the composer.
     */
    @JvmStatic
    fun leadsContent(
        viewModel: LeadsViewModel,
        sheetState: SheetState,
        leads: State<*>,
        query: State<*>,
        count: State<*>,
        padding: PaddingValues,
        composer: Composer,
        changed: Int
    ): Any = composeWith(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        val leadsState = leads as State<PagingState<Lead>>
        val pagingState = leadsState.value
        val queryText = query.value as String
        val customerRepository = koinInject<CustomerRepository>()
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        LaunchedEffect(pagingState.items, block = LeadCustomerLoader2(leadsState, viewModel.customers, scope, customerRepository, null) as suspend CoroutineScope.() -> Unit)
        InfiniteScrollHandler(listState) { if (pagingState.canLoadMore) viewModel.pager?.loadMore() }
        Column(modifier = Modifier.padding(padding).padding(horizontal = 16.dp)) {
            OutlinedTextField(
                value = queryText,
                onValueChange = { viewModel.updateQuery(it) },
                placeholder = slot(Pieces.lambdaNeg1319511187),
                trailingIcon = if (queryText.isNotEmpty()) ({ IconButton(onClick = { viewModel.updateQuery("") }, content = slot(Pieces.lambdaNeg207633774)) }) else null,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.size(8.dp))
            if (pagingState.isEmpty) {
                Column(modifier = Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    slot(Pieces.lambdaNeg684293284)()
                    Text(if (queryText.isBlank()) "No leads yet" else "No leads found")
                }
            }
            LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item { leadsItemHeader(leadsState, this) }
                items(pagingState.items.size) { index -> leadsItem(viewModel, leadsState, this, index) }
            }
        }
    }

    /** The list's head: a spinner while the first page of [leads] loads. */
    @JvmStatic
    @Composable
    fun leadsItemHeader(leads: State<PagingState<Lead>>, scope: LazyItemScope): Any =
        if (leads.value.isInitialLoading) CircularProgressIndicator(modifier = Modifier.padding(16.dp)) else Unit

    /**
     * The lead at [index] of [leads] with its customer (from [viewModel]'s customers): a tap shows
     * its details, delete asks first, then deletes it and counts the leads again.
     */
    @JvmStatic
    @Composable
    fun leadsItem(viewModel: LeadsViewModel, leads: State<PagingState<Lead>>, scope: LazyItemScope, index: Int): Any {
        val lead = leads.value.items[index]
        val customer = viewModel.customers[lead.customerId] as? CustomerProfile
        val detailsState = remember { mutableStateOf(false) }
        val deletingState = remember { mutableStateOf(false) }
        LeadCard(
            lead,
            customer?.name ?: "Unknown customer",
            customer?.phone.orEmpty(),
            customer?.location.orEmpty(),
            onClick = { detailsState.value = true },
            onDelete = { deletingState.value = true }
        )
        if (detailsState.value) LeadDetailsBottomSheet(lead, customer) { detailsState.value = false }
        if (deletingState.value) {
            AlertDialog(
                onDismissRequest = { deletingState.value = false },
                title = { Text("Delete Lead") },
                text = { Text("Delete this lead? This cannot be undone.") },
                confirmButton = {
                    leadsConfirmButton {
                        deletingState.value = false
                        // The view model's scope: the item leaves the list when its lead is gone.
                        viewModel.viewModelScope.launch {
                            LeadDeleteJob(viewModel, lead.id)()
                        }
                    }
                },
                dismissButton = { leadsDismissButton { deletingState.value = false } }
            )
        }
        return Unit
    }

    /** A lead: its customer ([name], [phone], [location]), the description and the date; delete ([enabled]). */
    @JvmStatic
    @Composable
    fun LeadCard(lead: Lead, name: String, phone: String, location: String, enabled: Boolean = true, onClick: () -> Unit, onDelete: () -> Unit) {
        Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            leadCard(onDelete, enabled, name, phone, location, initialOf(name), formatCustomerDate(lead.createdAt), lead, this)
        }
    }

    /**
     * A lead card's content: the customer's [initial] in a circle, [name], [phone] and [location],
     * what the customer asked for, the [created] date, and delete ([onDelete], when [enabled]).
     */
    @JvmStatic
    @Composable
    fun leadCard(
        onDelete: () -> Unit,
        enabled: Boolean,
        name: String,
        phone: String,
        location: String,
        initial: String,
        created: String,
        lead: Lead,
        scope: ColumnScope
    ): Any = Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.Top) {
        initialAvatar(initial)
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            cardTitleText(name)
            if (phone.isNotBlank()) cardSubtitleText(phone)
            if (location.isNotBlank()) cardLabelText(location)
            leadContactRow(lead)
            leadDateText(created)
        }
        IconButton(onClick = onDelete, enabled = enabled, content = slot(Pieces.lambda81710989))
    }

    /** What the lead's customer asked for (the description), as the card shows it. */
    @JvmStatic
    @Composable
    fun leadContactRow(lead: Lead): Any = Text(lead.description, style = MaterialTheme.typography.bodyMedium, maxLines = 3)

    /** When the lead was created, as the card shows it. */
    @JvmStatic
    @Composable
    fun leadStatusRow(lead: Lead): Any = leadDateText(formatCustomerDate(lead.createdAt))

    /**
     * A lead's details: the customer ([name]; [phone], which dials when tapped; [location]), the
     * lead's description, when it was [created] and [updated]; "Close" calls [onClose].
     */
    @JvmStatic
    @Composable
    fun leadDetailsCardContent(
        onClose: () -> Unit,
        name: String,
        phone: String,
        location: String,
        created: String,
        updated: String,
        lead: Lead,
        scope: ColumnScope
    ): Any {
        detailsLabelText("Customer")
        detailsValueText(name)
        ClickablePhoneNumber(phone)
        if (location.isNotBlank()) Text(location)
        detailsLabelText("Description")
        detailsBodyText(lead.description)
        Text("Created: $created", style = MaterialTheme.typography.labelSmall)
        if (updated != created) Text("Updated: $updated", style = MaterialTheme.typography.labelSmall)
        TextButton(onClick = onClose, content = { RowPieces.secondScopeContent(this) })
        return Unit
    }

    /** The leads' top bar title: how many leads [count] says there are. */
    @JvmStatic
    @Composable
    fun leadsStateContent(leads: State<PagingState<Lead>>, query: State<String>, count: State<Long?>): Any =
        Text("Leads (${count.value ?: 0})")

    /** The leads' back button, which calls [onBack]. */
    @JvmStatic
    @Composable
    fun hotUpdate2(leads: State<PagingState<Lead>>, query: State<String>, count: State<Long?>, onBack: () -> Unit): Any =
        IconButton(onClick = onBack, content = slot(Pieces.lambda1286771634))

    /** The new lead's back button, which calls [onBack]. */
    @JvmStatic
    @Composable
    fun leadsBackButton(onBack: () -> Unit): Any = IconButton(onClick = onBack, content = slot(Pieces.lambda1333490924))

    /** The leads' button to a new lead ([onAddLead]). */
    @JvmStatic
    @Composable
    fun leadsActionButton(onAddLead: () -> Unit): Any =
        ExtendedFloatingActionButton(onClick = onAddLead, icon = slot(Pieces.lambda359052406), text = slot(Pieces.lambdaNeg592779433))

    /** The delete confirmation's "Delete" ([onConfirm]). */
    @JvmStatic
    @Composable
    fun leadsConfirmButton(onConfirm: () -> Unit): Any =
        Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)) { Text("Delete") }

    /** The delete confirmation's "Cancel" ([onDismiss]). */
    @JvmStatic
    @Composable
    fun leadsDismissButton(onDismiss: () -> Unit): Any = TextButton(onClick = onDismiss, content = { RowPieces.fourthScopeContent(this) })

    /** How many characters the description ([description]) has. */
    @JvmStatic
    @Composable
    fun characterCountLabel(description: MutableState<String>): Any = Text("${description.value.length} characters")

    /** The customer's initial in a circle ("👤" when there is no customer or name). */
    @JvmStatic
    @Composable
    fun profileInitialAvatar(customer: CustomerProfile?): Any = initialAvatar(initialOf(customer?.name))

    /** The picked customer's card content: avatar, name and phone; "Change Customer" calls [onChange]. */
    @JvmStatic
    @Composable
    fun profileCard(customer: CustomerProfile, onChange: () -> Unit, scope: ColumnScope): Any =
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            profileInitialAvatar(customer)
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(customer.name.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(customer.phone.orEmpty(), style = MaterialTheme.typography.bodySmall)
            }
            TextButton(onClick = onChange, content = { RowPieces.thirdScopeContent(this) })
        }

    // The card's and the details' texts, for the first commit's text lambdas (composer first, text last).

    /** A lead card's title: the customer's [name]. */
    @JvmStatic
    fun cardTitle(composer: Composer, changed: Int, name: String): Any = composeWith(composer, changed) { cardTitleText(name) }

    /** A lead card's subtitle: the customer's [phone]. */
    @JvmStatic
    fun cardSubtitle(composer: Composer, changed: Int, phone: String): Any = composeWith(composer, changed) { cardSubtitleText(phone) }

    /** A lead card's label: the customer's [location]. */
    @JvmStatic
    fun leadCardLabel(composer: Composer, changed: Int, location: String): Any = composeWith(composer, changed) { cardLabelText(location) }

    /** A label of the lead's details ([label]). */
    @JvmStatic
    fun detailsLabel(composer: Composer, changed: Int, label: String): Any = composeWith(composer, changed) { detailsLabelText(label) }

    /** A value of the lead's details under its label ([value]). */
    @JvmStatic
    fun detailsValue(composer: Composer, changed: Int, value: String): Any = composeWith(composer, changed) { detailsValueText(value) }

    /** A text of the lead's details ([text]). */
    @JvmStatic
    fun detailsText(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { detailsBodyText(text) }

}

private fun initialOf(name: String?): String = name?.trim()?.firstOrNull()?.uppercaseChar()?.toString().orEmpty()

@Composable
private fun initialAvatar(initial: String) =
    Box(modifier = Modifier.size(40.dp).background(MaterialTheme.colorScheme.primaryContainer, CircleShape), contentAlignment = Alignment.Center) {
        if (initial.isNotEmpty()) Text(initial, style = MaterialTheme.typography.titleMedium) else slot(Pieces.lambda630687370)()
    }

@Composable
private fun cardTitleText(name: String) = Text(name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)

@Composable
private fun cardSubtitleText(phone: String) = Text(phone, style = MaterialTheme.typography.bodySmall)

@Composable
private fun cardLabelText(location: String) = Text(location, style = MaterialTheme.typography.bodySmall)

@Composable
private fun leadDateText(date: String) = Text(date, style = MaterialTheme.typography.labelSmall)

@Composable
private fun detailsLabelText(label: String) = Text(label, style = MaterialTheme.typography.labelMedium)

@Composable
private fun detailsValueText(value: String) = Text(value, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)

@Composable
private fun detailsBodyText(text: String) = Text(text)

// The screen's fixed pieces (icons, texts) from the first commit's singletons; the button contents
// from ComposableSingletons$LeadsScreenKt, which draws them.
private val Pieces = ComposableSingletonsLeadsScreenKt

private val RowPieces = `ComposableSingletons$LeadsScreenKt`

@Suppress("UNCHECKED_CAST")
private fun slot(piece: ComposableLambda) = piece as @Composable () -> Unit

