/*
 * Builds a Compose customer picker with a search field, a paged list that loads more as the user
 * scrolls, and a bottom-sheet form for adding a customer. The screen collects the view model's
 * paging state, query and count as Compose State objects. It passes the State objects themselves,
 * rather than their values, to smaller composables and actions, which read them when they run.
 * Tapping a card, or adding a customer, hands a CustomerProfile to onCustomerSelected. The card's
 * contact button instead passes the name, phone and location to the device contact saver.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel
import app.device.rememberContactSaver
import app.sales.AddCustomerAction
import app.sales.CustomersLoadMoreAction
import app.sales.ShowMessageAction
import app.sales.CustomerViewModelFactory
import app.sales.StringCallbackHandler
import com.solsavia.aizahboutiquekmm.data.paging.InfiniteScrollHandler
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.presentation.components.CustomerFormBottomSheet
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

// The fixed pieces are ComposableSingletons$CustomerSelectionScreenKt's (ComposableSingletonsCustomerSelectionScreen.kt);
// every composable lambda left in this file captures a value, so that the compiler makes no singletons
// class under that name for it.
private val Pieces = `ComposableSingletons$CustomerSelectionScreenKt`

/**
 * Picks a customer (for a sale, a sale's detail or a lead): search, the paged list, or add a new
 * customer, which is picked at once. [onCustomerSelected] gets the picked customer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerSelectionScreen(
    onCustomerSelected: (CustomerProfile) -> Unit,
    onBack: () -> Unit,
    customerRepository: CustomerRepository = koinInject()
) {
    // viewModel returns the one stored in the current ViewModelStoreOwner, so it outlives
    // recompositions of this screen; the initializer, given the injected repository, runs only
    // when none is stored yet.
    val viewModel = viewModel(initializer = CustomerViewModelFactory(customerRepository, 1))
    val contactSaver = rememberContactSaver()
    val scope = rememberCoroutineScope()
    // Both the State object and its delegated value are kept: the value drives this function's own
    // reads, while the State object goes to callees so they read whatever is current when they
    // run.
    val pagingStateState = viewModel.customers.collectAsState()
    val pagingState by pagingStateState
    val queryState = viewModel.query.collectAsState()
    val query by queryState
    val countState = viewModel.count.collectAsState()
    // Whether the add form is open; remember keeps it across recompositions but, not being
    // saveable, not across a configuration change.
    val showAddForm = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // The load-more action gets the paging State itself rather than a snapshot of its value, so it
    // sees the state current when the scroll handler fires.
    InfiniteScrollHandler(listState) { CustomersLoadMoreAction(viewModel, pagingStateState, 1).invoke() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { TopBarTitle(pagingStateState, queryState, countState) },
                navigationIcon = { selectionStateContent(pagingStateState, queryState, countState, onBack) }
            )
        },
        floatingActionButton = { AddCustomerFab(showAddForm) }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(horizontal = 16.dp)) {
            // The field shows the view model's query and sends each edit to the handler; the
            // trailing button exists only while the query is non-empty, for example after typing
            // one letter, and its click invokes ShowMessageAction.
            OutlinedTextField(
                value = query,
                onValueChange = StringCallbackHandler(viewModel, 1),
                placeholder = Pieces.searchPlaceholderText,
                trailingIcon = if (query.isNotEmpty()) ({ IconButton(onClick = { ShowMessageAction(viewModel, 1).invoke() }, content = Pieces.clearIconLambda) }) else null,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The empty message is drawn above the list, not instead of it; the LazyColumn still
            // follows with no items.
            if (pagingState.isEmpty) Text("No customers found", modifier = Modifier.padding(16.dp))
            LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Rows are addressed by count and index into the current item list; each row's
                // lambdas capture that row's customer, so a tap picks exactly the profile shown.
                items(pagingState.items.size) { index ->
                    val customer = pagingState.items[index]
                    CustomerListItem(
                        customer = customer,
                        onClick = { onCustomerSelected(customer) },
                        onSaveContact = { contactSaver.saveContact(customer.name.orEmpty(), customer.phone.orEmpty(), customer.location.orEmpty()) }
                    )
                }
            }
        }
    }
    // The form is drawn outside the Scaffold and only while showAddForm is true; dismissing it
    // just resets the flag and picks nothing.
    if (showAddForm.value) {
        CustomerFormBottomSheet(
            profile = null,
            items = pagingState.items,
            onDismiss = { showAddForm.value = false },
            onSubmit = { name, phone, location ->
                scope.launch {
                    // The submit runs in the composition's coroutine scope, so leaving the screen
                    // cancels it; the action takes name, location, phone in that order, unlike the
                    // form's name, phone, location, and is invoked at once, its callback closing
                    // the form before picking the created customer.
                    AddCustomerAction(name, location, phone, customerRepository, viewModel) { created ->
                        showAddForm.value = false
                        onCustomerSelected(created)
                    }()
                }
            }
        )
    }
}

/** A customer to pick: avatar, name, phone and location; save to contacts. */
@Composable
fun CustomerListItem(customer: CustomerProfile, onClick: () -> Unit, onSaveContact: () -> Unit) {
    // The whole card picks the customer on tap; the save button inside consumes its own clicks, so
    // tapping it saves the contact without picking.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) { CardContent(customer, onSaveContact, this) }
}

/** The title of the picker's top bar. */
@Composable
fun TopBarTitle(customers: State<PagingState<CustomerProfile>>, query: State<String>, count: State<Long?>): Any =
    Text("Select Customer")

/** The picker's back button, which calls [onBack]. */
@Composable
fun selectionStateContent(customers: State<PagingState<CustomerProfile>>, query: State<String>, count: State<Long?>, onBack: () -> Unit): Any =
    customerSelectionBackButton(onBack)

/** A customer card's content: avatar, name, phone and location; the button saves the contact ([onSaveContact]). */
@Composable
fun CardContent(customer: CustomerProfile, onSaveContact: () -> Unit, scope: ColumnScope): Any =
    Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Pieces.personAvatar()
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column the width left after the avatar and spacer, keeping the
        // save button at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // A null name or phone shows as an empty line rather than failing.
            Text(customer.name.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(customer.phone.orEmpty(), style = MaterialTheme.typography.bodyMedium)
            // Location gets a third line only when it has non-blank text; null, empty or
            // spaces-only leaves none.
            if (!customer.location.isNullOrBlank()) Text(customer.location, style = MaterialTheme.typography.bodySmall)
        }
        IconButton(onClick = onSaveContact, content = Pieces.saveToContactsIconLambda)
    }

/**
 * The customer at [index] of the paged list in [pagingState] as a lazy list item: a click picks it
 * through [onCustomerClick], the contact button saves it with [contactSaver].
 */
@Composable
fun CustomerListItem(
    contactSaver: app.device.ContactSaver,
    onCustomerClick: (Any?) -> Unit,
    pagingState: androidx.compose.runtime.State<com.solsavia.aizahboutiquekmm.data.paging.PagingState<*>>,
    showImportConfirm: androidx.compose.runtime.MutableState<*>,
    message: androidx.compose.runtime.MutableState<*>,
    scope: androidx.compose.foundation.lazy.LazyItemScope,
    index: Int
): Any {
    // The item at index must exist and be a CustomerProfile; otherwise the list access or the cast
    // throws.
    val customer = pagingState.value.items[index] as CustomerProfile
    CustomerListItem(
        customer = customer,
        onClick = { onCustomerClick(customer) },
        onSaveContact = { contactSaver.saveContact(customer.name.orEmpty(), customer.phone.orEmpty(), customer.location.orEmpty()) }
    )
    return Unit
}

/** The picker's button that opens the new customer form ([showAddForm]). */
@Composable
fun AddCustomerFab(showAddForm: MutableState<Boolean>): Any =
    ExtendedFloatingActionButton(onClick = { showAddForm.value = true }, icon = Pieces.addCustomerIconLambda, text = Pieces.addCustomerTextLambda)

/** The picker's back button, which calls [onBack]. */
@Composable
fun customerSelectionBackButton(onBack: () -> Unit): Any = IconButton(onClick = onBack, content = Pieces.backIconLambda)

/** The list's footer while the next page of [customers] loads. */
@Composable
fun LoadingMoreFooter(customers: State<PagingState<CustomerProfile>>, scope: LazyItemScope): Any =
    if (customers.value.isLoadingMore) loadingMoreFooter() else Unit

/** A search field's decoration: the placeholder while [query] is empty, under the [innerTextField]. */
@Composable
fun SearchPlaceholder(query: State<String>, innerTextField: @Composable () -> Unit): Any =
    Box {
        // Box stacks its children, so the placeholder sits beneath the inner text field and is
        // drawn only while the query is empty.
        if (query.value.isEmpty()) Pieces.searchPlaceholderText()
        innerTextField()
    }
