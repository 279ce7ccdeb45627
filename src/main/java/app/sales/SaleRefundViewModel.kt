/*
 * Turns search, category and refresh events into a single SaleUiState. The query and category feed
 * a flow that builds a fresh Pager from ProductRepository for each distinct pair and remembers it,
 * so refresh events can reach it. That paging state is then combined with the raw query, the
 * category, the refresh counter and the loaded categories. Both state flows stay active for five
 * seconds after their last collector leaves.
 */
package app.sales

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsavia.aizahboutiquekmm.data.paging.Pager
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.data.repository.CategoryRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.domain.model.Category
import com.solsavia.aizahboutiquekmm.domain.model.Product
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.ChannelFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Pages products filtered by search query and category and exposes the combined screen state.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class SaleRefundViewModel(application: Application) : ViewModel(), KoinComponent {
    private val repository: ProductRepository by inject()
    private val categoryRepository: CategoryRepository by inject()
    /**
     * Holds the pager for the latest filter pair. It stays null until pagingState is first
     * collected.
     */
    private var pager: Pager<Product>? = null

    private val _searchQuery = MutableStateFlow("")
    private val _selectedCategory = MutableStateFlow<Long?>(null)
    /**
     * This is a counter rather than a flag because StateFlow drops equal values, so each refresh
     * must change it.
     */
    private val _refreshTrigger = MutableStateFlow(0L)

    private val _categories = MutableStateFlow<List<Category>>(emptyList())

    /** The number of products that match the search and category, as CountProducts counts it. */
    internal val totalProductsCount = MutableStateFlow(0L)

    /** The products' distinct category names, as LoadCategories loads them. */
    internal val itemsFlow = MutableStateFlow<List<String>>(emptyList())

    // A new pager is started whenever the query or the category filter changes
    private val pagingState: StateFlow<PagingState<Product>> =
        combine(_searchQuery.debounce(300), _selectedCategory) { query, categoryId -> query to categoryId }
            .distinctUntilChanged()
            .flatMapLatest { (query, categoryId) ->
                val newPager = repository.productPager(query, categoryId)
                // Storing the pager before returning its state lets the refresh collector in init
                // refresh the current pager.
                pager = newPager
                newPager.state
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), PagingState())

    /**
     * uiState reads _searchQuery directly, so the query text updates at once while paging follows
     * after the 300 ms debounce.
     */
    val uiState: StateFlow<SaleUiState> = combine(
        pagingState, _searchQuery, _selectedCategory, _refreshTrigger, _categories
    ) { paging, query, categoryId, refreshTrigger, categories ->
        SaleUiState(
            pagingState = paging,
            searchQuery = query,
            selectedCategoryId = categoryId,
            refreshTrigger = refreshTrigger,
            categories = categories,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SaleUiState())

    init {
        viewModelScope.launch {
            // Categories are loaded once, when the view model is created, and are not reloaded on
            // refresh.
            _categories.value = categoryRepository.getAllCategories()
        }
        viewModelScope.launch {
            // A new collector receives the current value 0 at once, so refresh also runs at start,
            // when pager may still be null and the call does nothing.
            _refreshTrigger.collect { pager?.refresh() }
        }
    }

    fun onEvent(event: ChannelFactory) {
        viewModelScope.launch {
            // Events other than these three kinds are ignored. Each refresh raises the counter
            // from 0 to 1, then 2, and so on.
            when (event) {
                is ChannelFactory.SearchQueryChanged -> _searchQuery.value = event.query
                is ChannelFactory.CategoryFilterChanged -> _selectedCategory.value = event.categoryId
                is ChannelFactory.OnRefresh -> _refreshTrigger.value = _refreshTrigger.value + 1
                else -> {}
            }
        }
    }

}
