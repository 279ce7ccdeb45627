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
    // Only ids still present in the deleted list are restored. Stale selections are skipped.
    selectedIdsState.value.forEach { id ->
        deletedCustomersState.value.find { it.id == id }?.let {
            repository.restoreCustomer(id)
        }
    }
    // The list is reloaded rather than edited locally, so it matches the repository.
    deletedCustomersState.value = repository.getDeletedCustomers()
    loadingState.value = false
    selectedIdsState.value = emptySet()
}
