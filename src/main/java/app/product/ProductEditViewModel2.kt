/*
 * Builds one StateFlow of product list screen state from the search query, selected category,
 * total count and a fixed category list. Each distinct query and category pair asks the product
 * repository for a new pager, and that pager's paging state feeds the combined state. Actions
 * given to handleAction run in viewModelScope through ProcessIntent, which receives this view
 * model.
 */
package app.product

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.intent.AppIntent
import com.solsavia.aizahboutiquekmm.data.repository.CategoryRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.data.paging.Pager
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@OptIn(kotlinx.coroutines.FlowPreview::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class ProductEditViewModel2(application: Application) : ViewModel(), KoinComponent {
    /**
     * Koin's inject returns a Lazy here, so the repository is resolved only on the first .value
     * read, which happens when uiState first builds a pager.
     */
    internal val productRepository: Lazy<ProductRepository> = inject()
    private val categoryRepository: CategoryRepository by inject()
    internal val productSyncManager: Lazy<ProductSyncManager> = inject()

    /**
     * Holds the pager most recently built in uiState. It stays null until uiState is collected and
     * a query and category pair has passed through flatMapLatest.
     */
    @JvmField internal var pager: Pager<Product>? = null

    @JvmField internal val searchQuery = MutableStateFlow("")
    @JvmField internal val selectedCategory = MutableStateFlow<String?>(null)
    /**
     * Starts at zero and reaches uiState as totalCount.
     */
    internal val _totalCount = MutableStateFlow(0L)
    /**
     * A fixed list of eight category names, passed unchanged into uiState as categories.
     */
    private val _categoriesState = MutableStateFlow(
        listOf(
            "Cloth",
            "Food",
            "Cake",
            "Footwear",
            "Jewelry",
            "Bag",
            "Accessories",
            "Other"
        )
    )

    /**
     * The launch is scoped to viewModelScope, so work started for the action is cancelled when the
     * view model is cleared.
     */
    fun handleAction(action: AppIntent) {
        viewModelScope.launch {
            ProcessIntent(action, this@ProductEditViewModel2, null).invokeSuspend(Unit)
        }
    }

    /**
     * Only the pager sees the query after a 300 ms debounce. The raw query is also combined, so
     * typing "a" then "ab" within 300 ms shows both in searchQuery, while only "ab" requests a
     * pager.
     */
    val uiState: StateFlow<ProductListState> = combine(
        // A new pager is started whenever the search query or the category changes
        combine(searchQuery.debounce(300), selectedCategory) { searchQuery, category ->
                searchQuery to category
            }
        .distinctUntilChanged().flatMapLatest { (searchQuery, category) ->
            val newPager = productRepository.value.getProductsPager(searchQuery, category)
            // distinctUntilChanged above stops an unchanged pair from rebuilding the pager.
            // flatMapLatest stops collecting the previous pager's state once this one is made.
            pager = newPager
            newPager.state
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5), PagingState<Product>()),
        searchQuery,
        selectedCategory,
        _totalCount,
        _categoriesState,
    ) { values ->
        val pagingData = values[0] as PagingState<Product>
        // Values come back from the five-flow combine in argument order, so each index must match
        // the list of flows passed in.
        val searchQuery = values[1] as String
        val selectedCategory = values[2] as String?
        val totalCount = values[3] as Long
        val categories = values[4] as List<String>
        // isLoading is taken directly from the pager state's isInitialLoading flag.
        ProductListState(
            pagingState = pagingData,
            isLoading = pagingData.isInitialLoading,
            searchQuery = searchQuery,
            selectedCategory = selectedCategory,
            totalCount = totalCount,
            categories = categories,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5), ProductListState())

}
