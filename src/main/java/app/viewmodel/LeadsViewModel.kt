/*
 * Holds the lead screen's search query, a paged lead list driven by that query, a total count and
 * a map of customers keyed by id. Each distinct query, once 300 ms pass without a newer one,
 * builds a new pager over all leads or a search. The pager is kept in pager so other code, such as
 * LeadDeleteJob, can reload it. The list is shared as a StateFlow that starts as an empty
 * PagingState and stops collecting 2 s after its last subscriber leaves.
 */
package app.viewmodel

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsavia.aizahboutiquekmm.data.paging.Pager
import com.solsavia.aizahboutiquekmm.data.paging.PagingConfig
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.data.paging.cachedIn
import com.solsavia.aizahboutiquekmm.data.paging.createPager
import com.solsavia.aizahboutiquekmm.data.paging.flow
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class LeadsViewModel(val leadRepository: LeadRepository) : ViewModel() {

    val queryState = MutableStateFlow("")
    val query = queryState.asStateFlow()

    // Count state
    val countState = MutableStateFlow(0L)
    val count: StateFlow<Long?> = countState.asStateFlow()

    val leads = queryState
        .debounce(300)
        .distinctUntilChanged()
        .flatMapLatest { q ->
            createPager(viewModelScope, PagingConfig(pageSize = 50, prefetchDistance = 10),) { offset, limit ->
                if (q.isBlank()) leadRepository.getAllLeads(offset, limit)
                else leadRepository.searchLeads(q, offset, limit)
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
    /**
     * Holds the pager built for the latest collected query and is null before the leads flow is
     * first collected; this class has no refresh of its own, so reloads go through this field.
     */
    var pager: Pager<*>? = null

    /** Each listed lead's customer by customer id, fetched once per id (LeadCustomerLoader2). */
    val customers = mutableStateMapOf<Any?, Any?>()

    /**
     * An identical query emits nothing; the list reacts only after the 300 ms debounce.
     */
    fun updateQuery(query: String) {
        println("\n🔍 Search Query Updated: '${query.ifBlank { "<empty>" }}'")
        queryState.value = query
    }
}
