/*
 * Holds the customer screen's search query, a paged customer list driven by that query, and a
 * total count. Each distinct query, once 300 ms pass without a newer one, builds a new pager over
 * either all customers or a search. That pager is stored in pager, and its cached page flow is
 * exposed as a StateFlow that starts as an empty PagingState. refresh reloads whichever pager is
 * current and recounts customers for the current query in a coroutine.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsavia.aizahboutiquekmm.data.paging.Pager
import com.solsavia.aizahboutiquekmm.data.paging.PagingConfig
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.data.paging.cachedIn
import com.solsavia.aizahboutiquekmm.data.paging.createPager
import com.solsavia.aizahboutiquekmm.data.paging.flow
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import customers.CustomerListController

class CustomersViewModel(
    val customerRepository: CustomerRepository
) : ViewModel(), CustomerListController {

    val queryState = MutableStateFlow("")
    val query: StateFlow<String> = queryState.asStateFlow()

    val countState = MutableStateFlow(0L)
    /**
     * Read-only view of countState, typed nullable although countState itself only holds non-null
     * longs.
     */
    val count: StateFlow<Long?> = countState.asStateFlow()

    /**
     * flatMapLatest drops the previous query's pager flow when a newer query arrives, so typing
     * "ab" then "abc" within 300 ms builds only the "abc" pager; the upstream stops 2 s after the
     * last collector leaves.
     */
    val customers = queryState
        .debounce(300)
        .distinctUntilChanged()
        .flatMapLatest { q ->
            createPager(viewModelScope, PagingConfig(pageSize = 50, prefetchDistance = 20)) { offset, limit ->
                if (q.isBlank()) customerRepository.getAllCustomers(offset, limit)
                else customerRepository.searchCustomers(q, offset, limit)
            }.also { pager = it }.flow.cachedIn(viewModelScope)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2_000),
            initialValue = PagingState()
        )
    init {
        updateQuery("") // initial refresh
    }

    @JvmField
    var pager: Pager<*>? = null
    override fun refresh() {
        println("🔄 CustomersViewModel: refresh() called")
        // 1. Trigger pager refresh
        pager?.refresh()

        // 2. Update customer count immediately
        viewModelScope.launch {
            // Reads the raw query at the moment the coroutine runs, which can be newer than the
            // debounced query the pager uses; unlike CustomerCountLoader, a failure here keeps the
            // previous count.
            try {
                val query = queryState.value
                val count = if (query.isBlank()) {
                    customerRepository.countAllCustomers()
                } else {
                    customerRepository.countCustomersFiltered(query)
                }
                countState.value = count
                println("📊 Updated total customers count after refresh: $count")
            } catch (e: Exception) {
                println("⚠️ Failed to update customer count: ${e.message}")
            }
        }
    }

    /** The reload after a save: the same as [refresh]. */
    fun refresh2() = refresh()

    /**
     * Setting the string already held emits nothing, because StateFlow skips equal values; a new
     * value reaches the pager only after the 300 ms debounce.
     */
    fun updateQuery(query: String) {
        println("\n🔍 Customer Search Query Updated: '${query.ifBlank { "<empty>" }}'")
        queryState.value = query
    }
}
