package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.interop.composeWith
import app.device.ContactSaver
import app.viewmodel.CustomersViewModel
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

/**
 * The customers list as a scaffold's content, with the composer of the content lambda that calls it
 * (ScreenLambda2): how many there are ([countState]), the search ([queryState], typed into [viewModel])
 * and the cards ([CustomerCard]) of [customersState] in [listState]; a card opens the customer's
 * history ([onViewHistory], with the id), saves the contact ([contactSaver]), and puts the customer in
 * [editingState] for the form or in [deletingState] for the delete confirmation.
 */
@Suppress("UNCHECKED_CAST")
fun ScaffoldContent(
    listState: LazyListState,
    customersState: State<*>,
    contactSaver: ContactSaver,
    onViewHistory: (Any?) -> Any?,
    viewModel: CustomersViewModel,
    queryState: State<*>,
    countState: State<*>,
    editingState: MutableState<Any?>,
    deletingState: MutableState<Any?>,
    padding: PaddingValues,
    composer: Composer,
    changed: Int
): Any = composeWith(composer, changed) {
    val customers = customersState.value as PagingState<CustomerProfile>
    Column(modifier = Modifier.padding(padding).padding(horizontal = 16.dp)) {
        Text("Customers (${countState.value ?: 0})")
        OutlinedTextField(
            value = queryState.value as String,
            onValueChange = { viewModel.updateQuery(it) },
            placeholder = { Text("Search customers...") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.size(8.dp))
        LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(customers.items.size) { index ->
                val customer = customers.items[index]
                CustomerCard(
                    customer = customer,
                    index = index,
                    lastPurchaseDate = null,
                    onView = { onViewHistory(customer.id) },
                    onEdit = { editingState.value = customer },
                    onDelete = { deletingState.value = customer },
                    onSaveContact = { contactSaver.saveContact(customer.name.orEmpty(), customer.phone.orEmpty(), customer.location.orEmpty()) }
                )
            }
            if (customers.isLoadingMore) item { loadingMoreFooter() }
        }
    }
}
