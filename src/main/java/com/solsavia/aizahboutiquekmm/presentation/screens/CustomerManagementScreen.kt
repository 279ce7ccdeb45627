/*
 * Builds the customer list screen: one main composable reads the view model's paged customers,
 * search query and count as State objects, and small helper composables receive those State
 * objects or MutableState flags to draw the top bar, list items, cards, footer and add button.
 * Form and dialog visibility lives in four remembered MutableState holders owned by
 * CustomerManagementScreen. List items write into these holders, and the screen reads them after
 * the Scaffold to show the form sheet or the delete dialog. Searching, counting, paging, saving
 * and deleting go through callable objects built from the view model, repositories and these
 * holders, while each card loads its own purchase figures by customer id.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel
import app.device.ContactSaver
import app.device.rememberContactSaver
import app.sales.CountCustomerSales
import app.sales.CustomersLoadMoreAction
import app.sales.ShowMessageAction
import app.sales.CustomerViewModelFactory
import app.sales.DeleteCustomerCoroutine
import app.sales.LoadLastPurchaseDate
import app.sales.SaveCustomerTask
import app.sales.StringCallbackHandler
import app.viewmodel.CustomerCountLoader
import com.solsavia.aizahboutiquekmm.data.paging.InfiniteScrollHandler
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.components.ClickablePhoneNumber
import com.solsavia.aizahboutiquekmm.presentation.components.CustomerFormBottomSheet
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The fixed pieces are ComposableSingletons$CustomerManagementScreenKt's (ComposableSingletonsCustomerManagementScreen.kt);
// every composable lambda left in this file captures a value, so that the compiler makes no singletons
// class under that name for it.
private val Pieces = `ComposableSingletons$CustomerManagementScreenKt`

/**
 * The customers: search (name, phone or location), the paged list with each customer's purchases,
 * add and edit (the customer form), soft delete (asks first), call, save to the phone's contacts,
 * and the way to the deleted customers. A card opens the customer's purchase history.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerManagementScreen(
    onBack: () -> Unit,
    onViewHistory: (Long) -> Unit,
    currentUser: User? = null,
    onDeletedCustomers: () -> Unit = {}
) {
    // Both repositories come from Koin; saleRepository here only feeds each list item's
    // last-purchase lookup, while CustomerCard injects its own instance for the purchase count.
    val customerRepository = koinInject<CustomerRepository>()
    val saleRepository = koinInject<SaleRepository>()
    // viewModel(initializer = ...) keeps one instance per ViewModelStore owner, so the factory
    // runs only when the view model is first created, not on every recomposition.
    val viewModel = viewModel(initializer = CustomerViewModelFactory(customerRepository, 0))
    val contactSaver = rememberContactSaver()
    val scope = rememberCoroutineScope()
    // The State object is kept alongside its delegated value because helpers such as
    // customerListItem and loadingMoreFooter take the State and read .value themselves, so they
    // always see the current paging state.
    val pagingStateState = viewModel.customers.collectAsState()
    val pagingState by pagingStateState
    val queryState = viewModel.query.collectAsState()
    val query by queryState
    val countState = viewModel.count.collectAsState()
    // These flags are nullable Booleans, but every check compares with == true, so null behaves
    // like false.
    val showAddForm = remember { mutableStateOf<Boolean?>(false) }
    // A non-null editingProfile puts the form sheet in edit mode for that customer; null with
    // showAddForm true means a new customer.
    val editingProfile = remember { mutableStateOf<CustomerProfile?>(null) }
    val showDeleteDialog = remember { mutableStateOf<Boolean?>(false) }
    val deletingProfile = remember { mutableStateOf<CustomerProfile?>(null) }
    val listState = rememberLazyListState()
    // LaunchedEffect keyed on query cancels the running count load and starts a new
    // CustomerCountLoader each time the query text changes, and also once on first composition.
    LaunchedEffect(query) { CustomerCountLoader(query, viewModel)() }
    // The load-more callback is handed the pagingStateState holder rather than a snapshot, so
    // whenever the handler fires it works with the latest paging state.
    InfiniteScrollHandler(listState) { CustomersLoadMoreAction(viewModel, pagingStateState, 0).invoke() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { hotUpdate(pagingStateState, queryState, countState) },
                navigationIcon = { event(pagingStateState, queryState, countState, onBack) },
                actions = { customerManagementActionButton(onDeletedCustomers) }
            )
        },
        floatingActionButton = { addCustomerFab(showAddForm) }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(horizontal = 16.dp)) {
            // The field displays the view model's query, not local text, so a typed character
            // appears only after the view model's query flow emits the new value produced through
            // StringCallbackHandler.
            OutlinedTextField(
                value = query,
                onValueChange = StringCallbackHandler(viewModel, 0),
                placeholder = Pieces.searchPlaceholderLambda,
                leadingIcon = Pieces.searchIconLambda,
                trailingIcon = if (query.isNotEmpty()) ({ IconButton(onClick = { ShowMessageAction(viewModel, 0).invoke() }, content = Pieces.clearIconLambda) }) else null,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The spinner and the empty message are mutually exclusive, with initial loading
            // taking priority; the LazyColumn below is still composed in both cases.
            if (pagingState.isInitialLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            } else if (pagingState.isEmpty) {
                // A blank query, for example "   ", counts as no search and shows "No customers
                // yet"; any other query shows "No customers found".
                Text(if (query.isBlank()) "No customers yet" else "No customers found", modifier = Modifier.padding(16.dp))
            }
            LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The item count is taken from the current items list, and each item re-reads
                // items[index] from the same State, so index and list stay in step within one
                // composition.
                items(pagingState.items.size) { index ->
                    customerListItem(saleRepository, contactSaver, onViewHistory, pagingStateState, showAddForm, editingProfile, showDeleteDialog, deletingProfile, this, index)
                }
                // The footer item is always present in the list but draws the spinner only while
                // isLoadingMore is true.
                item { loadingMoreFooter(pagingStateState, this) }
            }
        }
    }

    // Edit sets both holders and add sets only showAddForm; dismissing clears both, so either one
    // alone keeps the sheet open.
    if (showAddForm.value == true || editingProfile.value != null) {
        CustomerFormBottomSheet(
            profile = editingProfile.value,
            items = pagingState.items,
            onDismiss = { showAddForm.value = false; editingProfile.value = null },
            onSubmit = { name, phone, location ->
                scope.launch(block = SaveCustomerTask(customerRepository, name, phone, location, viewModel, editingProfile, showAddForm))
            }
        )
    }
    // The dialog appears only while a customer is stored and the flag is true; cancel and outside
    // dismiss clear both, and after confirm it stays up until DeleteCustomerCoroutine or another
    // path clears one of them.
    deletingProfile.value?.takeIf { showDeleteDialog.value == true }?.let { customer ->
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false; deletingProfile.value = null },
            title = Pieces.deleteCustomerTitle,
            text = { Text("Delete ${customer.name.orEmpty()}? The customer can be restored from Deleted Customers.") },
            confirmButton = {
                Button(
                    onClick = { scope.launch(block = DeleteCustomerCoroutine(customerRepository, customer, viewModel, deletingProfile)) },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                    content = Pieces.deleteButtonLambda
                )
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog.value = false; deletingProfile.value = null }, content = Pieces.cancelButtonLambda) }
        )
    }
}

/** The top bar's title: how many customers [count] says there are. */
@Composable
fun hotUpdate(customers: State<PagingState<CustomerProfile>>, query: State<String>, count: State<Long?>): Any =
    Text("Customers (${count.value ?: 0})")

/** The top bar's back button, which calls [onBack]. */
@Composable
fun event(customers: State<PagingState<CustomerProfile>>, query: State<String>, count: State<Long?>, onBack: () -> Unit): Any =
    IconButton(onClick = onBack, content = Pieces.backIconLambda)

/**
 * The list item at [index] of [customers]: the card with the customer's purchase count and last
 * purchase date. Edit opens the form ([showForm], [editingProfile]), delete the confirmation
 * ([showDeleteDialog], [deletingProfile]).
 */
@Composable
fun customerListItem(
    saleRepository: SaleRepository,
    contactSaver: ContactSaver,
    onViewHistory: (Long) -> Unit,
    customers: State<PagingState<CustomerProfile>>,
    showForm: MutableState<Boolean?>,
    editingProfile: MutableState<CustomerProfile?>,
    showDeleteDialog: MutableState<Boolean?>,
    deletingProfile: MutableState<CustomerProfile?>,
    scope: LazyItemScope,
    index: Int
): Any {
    // Reads the customer directly from the paging State at this index, which must be below
    // items.size as set by the items(count) call.
    val customer = customers.value.items[index]
    // produceState starts at null and restarts its producer whenever customer.id changes, so a
    // reused slot for another customer never shows the previous customer's date.
    val lastPurchase by produceState<Long?>(null, customer.id, producer = LoadLastPurchaseDate(saleRepository, customer))
    // onEdit sets editingProfile before showForm, and both are set, so the sheet opens already
    // holding the profile to edit.
    CustomerCard(
        customer = customer,
        index = index,
        lastPurchaseDate = lastPurchase,
        onView = { onViewHistory(customer.id) },
        onEdit = { editingProfile.value = customer; showForm.value = true },
        onDelete = { deletingProfile.value = customer; showDeleteDialog.value = true },
        onSaveContact = { contactSaver.saveContact(customer.name.orEmpty(), customer.phone.orEmpty(), customer.location.orEmpty()) }
    )
    // The function is typed Any, so it ends by returning Unit explicitly.
    return Unit
}

/**
 * A customer: name, phone (dials when tapped), location, purchases (counted here) and the last one
 * ([lastPurchaseDate]); save to contacts, edit, delete.
 */
@Composable
fun CustomerCard(
    customer: CustomerProfile,
    index: Int,
    lastPurchaseDate: Long? = null,
    onView: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onSaveContact: () -> Unit
) {
    val saleRepository = koinInject<SaleRepository>()
    // The count starts as null and is shown as 0 by the ?: 0 below until CountCustomerSales
    // produces a value; it reloads only when customer.id changes.
    val purchaseCount by produceState<Int?>(null, customer.id, producer = CountCustomerSales(saleRepository, customer))
    // The whole card opens the purchase history, while the icon buttons inside handle their own
    // clicks instead.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onView)) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the text column take all width left after the three 36dp icon
            // buttons, so long names wrap instead of pushing the buttons off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(customer.name.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                // A customer without a phone still gets a ClickablePhoneNumber, given an empty
                // string.
                ClickablePhoneNumber(customer.phone.orEmpty())
                // Location is shown only when it has non-whitespace text; isNullOrBlank also lets
                // the compiler treat it as non-null inside the branch.
                if (!customer.location.isNullOrBlank()) Text(customer.location, style = MaterialTheme.typography.bodySmall)
                customerColumnContent(purchaseCount ?: 0, this)
                // The date line is left out until LoadLastPurchaseDate has produced a value, and
                // stays out if it produces null.
                if (lastPurchaseDate != null) {
                    Text("Last purchase: ${formatCustomerDate(lastPurchaseDate)}", style = MaterialTheme.typography.bodySmall)
                }
            }
            // The save-contact button sits before edit and delete, each one fixed at 36dp.
            IconButton(onClick = onSaveContact, modifier = Modifier.size(36.dp), content = Pieces.saveContactIconLambda)
            customerCardActions(customer, index, onEdit = onEdit, onDelete = onDelete)
        }
    }
}

/** The card's edit and delete buttons; [user] is who is signed in (everyone gets both). */
@JvmName("iSum")
@Composable
fun customerCardActions(customer: CustomerProfile, index: Int, user: User? = null, onEdit: () -> Unit, onDelete: () -> Unit) {
    IconButton(onClick = onEdit, modifier = Modifier.size(36.dp), content = Pieces.editIconLambda)
    IconButton(onClick = onDelete, modifier = Modifier.size(36.dp), content = Pieces.deleteIconLambda)
}

/** The customer's initial in a circle, as the leads show it. */
@Composable
fun customerInitialAvatar(customer: CustomerProfile): Any = LeadsScreenKt.profileInitialAvatar(customer)

/** The footer while the next page loads. */
@Composable
fun loadingMoreFooter() {
    // Draws the shared loading-more indicator; the overload below decides whether it is shown.
    Pieces.loadingMoreIndicator()
}

/** The list's footer while the next page of [customers] loads. */
@Composable
fun loadingMoreFooter(customers: State<PagingState<CustomerProfile>>, scope: LazyItemScope): Any =
    if (customers.value.isLoadingMore) loadingMoreFooter() else Unit

/** The customers' button that opens the new customer form ([showAddForm]). */
@Composable
fun addCustomerFab(showAddForm: MutableState<Boolean?>): Any =
    ExtendedFloatingActionButton(
        onClick = { showAddForm.value = true },
        icon = Pieces.addCustomerIconLambda,
        text = Pieces.addCustomerTextLambda
    )

/** The top bar's action to the deleted customers ([onDeletedCustomers]). */
@Composable
fun customerManagementActionButton(onDeletedCustomers: () -> Unit): Any =
    IconButton(onClick = onDeletedCustomers, content = Pieces.deletedCustomersIcon)

/** How many purchases ([purchaseCount]) a customer's card shows. */
@Composable
fun customerColumnContent(purchaseCount: Int, scope: ColumnScope): Any =
    Text("Purchases: $purchaseCount", style = MaterialTheme.typography.bodySmall)

/** A customer card's edit and delete buttons ([customerCardActions]) in a column slot. */
@Composable
fun customerCardContent(customer: CustomerProfile, index: Int, onEdit: () -> Unit, onDelete: () -> Unit, scope: ColumnScope): Any =
    customerCardActions(customer, index, onEdit = onEdit, onDelete = onDelete)

/** A date as the customer screens show it, e.g. "05 Mar 2026". */
fun formatCustomerDate(millis: Long): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(millis))
