/*
 * Restores the selected deleted customers through the repository. It then reloads the deleted
 * list, clears the loading flag and empties the selection, in that order. A class of the same name
 * wraps the function as a suspend lambda over a CoroutineScope. When invoked, that class casts its
 * untyped states to the types the function expects and runs it.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

private suspend fun RestoreDeletedCustomers(
    repository: CustomerRepository,
    selectedIdsState: MutableState<Set<Long>>,
    deletedCustomersState: MutableState<List<CustomerProfile>>,
    loadingState: MutableState<Boolean>,

    ) {
    // Only selected ids still present in the deleted list are restored. Ids not found there are
    // skipped, and each restore runs in sequence.
    selectedIdsState.value.forEach { id ->
        deletedCustomersState.value.find { it.id == id }?.let {
            repository.restoreCustomer(id)
        }
    }
    // The list is reloaded once, after all restores, so restored customers drop out of it.
    deletedCustomersState.value = repository.getDeletedCustomers()
    loadingState.value = false
    selectedIdsState.value = emptySet()
}

/**
 * [RestoreDeletedCustomers] as the coroutine body a deleted-customers action launches
 * (CustomerActionCallback), over the screen's states as it hands them: the selected ids, the deleted
 * customers and the loading flag.
 */
class RestoreDeletedCustomers(
    private val repository: CustomerRepository,
    private val selectedIdsState: MutableState<Any?>,
    private val deletedCustomersState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * These casts are unchecked, so a state holding some other type fails only when the function
     * reads or writes its value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = RestoreDeletedCustomers(
        repository,
        selectedIdsState as MutableState<Set<Long>>,
        deletedCustomersState as MutableState<List<CustomerProfile>>,
        loadingState as MutableState<Boolean>
    )
}
