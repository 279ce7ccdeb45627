package app.product

import W4.n_2
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.intent.AppIntent
import com.solsavia.aizahboutiquekmm.data.paging.Pager
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProductEditViewModel2(application: Application) : ViewModel(), KoinComponent {
    private val productRepository: ProductRepository by inject()
    private val categoryRepository: CategoryRepository by inject()

    private var pager: Pager<App>? = null

    private val _searchQuery = MutableStateFlow("")
    private val _selectedCategory = MutableStateFlow<String?>(null)
    private val _selectedId = MutableStateFlow(0L)
    /**
     * A fixed list; its order is the order exposed in state.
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
     * Each action runs in its own coroutine, so actions can interleave and are cancelled when the
     * view model is cleared.
     */
    fun handleAction(action: AppIntent) {
        viewModelScope.launch {
            ProcessIntent(action, this@ProductEditViewModel2)
        }
    }

    /**
     * combine with five flows takes the array overload, so each value is cast by its index;
     * reordering these arguments breaks the casts below. Both stateIn calls stop upstream
     * collection 5 ms after the last subscriber leaves.
     */
    val uiState: StateFlow<ProductListState> = combine(
        // A new pager is started whenever the search query or the category changes
        n_2.j(
            combine(n_2.i(_searchQuery), _selectedCategory) { searchQuery, category ->
                searchQuery to category
            }
        ).flatMapLatest { (searchQuery, category) ->
            val newPager = productRepository.getProductsPager(searchQuery, category)
            // Keeps the most recent pager; flatMapLatest drops the previous pager's state once the
            // query or category changes.
            pager = newPager
            newPager.state
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5), PagingState<App>()),
        _searchQuery,
        _selectedCategory,
        _selectedId,
        _categoriesState,
    ) { values ->
        val pagingData = values[0] as PagingState<App>
        val searchQuery = values[1] as String
        val selectedCategory = values[2] as String?
        val selectedId = values[3] as Long
        val categories = values[4] as List<String>
        ProductListState(
            pagingState = pagingData,
            searchQuery = searchQuery,
            selectedCategory = selectedCategory,
            selectedId = selectedId,
            categories = categories,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5), ProductListState())

}
