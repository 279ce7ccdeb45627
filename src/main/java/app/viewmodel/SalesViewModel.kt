package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsavia.aizahboutiquekmm.data.paging.Pager
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

/** The sales history's period filter. */
enum class DateRangeFilter { ALL, TODAY, WEEK, MONTH }

/** The sales history's payment-method filter; ALL is no filter. */
enum class PaymentMethodFilter { ALL, CASH, UPI, COMBINED }

/** The view model of the sales history (all_sales): search, period and payment filters over paged sales. */
typealias SalesViewModel = SalesFilterController

class SalesFilterController(val saleRepository: SaleRepository) : ViewModel() {
    val queryState = MutableStateFlow("")
    private val dateRangeState = MutableStateFlow(DateRangeFilter.ALL)
    private val paymentMethodState = MutableStateFlow(PaymentMethodFilter.ALL)

    /** Sales matching the current filters, set by [SalesCountLoader]. */
    val countState = MutableStateFlow(0L)
    var pager: Pager<Sale>? = null
    private var countJob: Job? = null

    /** A new pager (and count) for each change of the search text and the two filters. */
    val sales: StateFlow<PagingState<Sale>> = combine(queryState.debounce(300), dateRangeState, paymentMethodState) { q, d, p -> Triple(q, d, p) }
        .distinctUntilChanged()
        .flatMapLatest { (query, timeFilter, paymentFilter) ->
            val startDate = startOf(timeFilter)
            val paymentMethod = paymentFilter.name
            countJob?.cancel()
            countJob = viewModelScope.launch { SalesCountLoader(query, this@SalesFilterController, startDate, paymentMethod, paymentFilter)() }
            Pager(pageSize = 20, scope = viewModelScope, fetcher = SalesPagedFetcher(query, startDate, paymentMethod, this)).also { pager = it }.state
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2_000), PagingState())

    fun search(query: String) { queryState.value = query }
    fun setDateRangeFilter(filter: DateRangeFilter) { dateRangeState.value = filter }
    fun setPaymentMethodFilter(filter: PaymentMethodFilter) { paymentMethodState.value = filter }

    /** Local midnight of today, of this week's Monday or of the month's first day; null for ALL. */
    private fun startOf(filter: DateRangeFilter): Long? {
        val tz = TimeZone.currentSystemDefault()
        val today = Instant.fromEpochMilliseconds(Clock.System.now().toEpochMilliseconds()).toLocalDateTime(tz).date
        return when (filter) {
            DateRangeFilter.ALL -> null
            DateRangeFilter.TODAY -> today
            DateRangeFilter.WEEK -> today.minus(DatePeriod(days = today.dayOfWeek.ordinal))
            DateRangeFilter.MONTH -> LocalDate(today.year, today.month, 1)
        }?.atStartOfDayIn(tz)?.toEpochMilliseconds()
    }
}

/** One page of sales for the history: by customer/product name when searching, else by period and method. */
class SalesPagedFetcher(
    private val query: String,
    private val startDate: Long?,
    private val paymentMethod: String,
    private val viewModel: SalesFilterController
) : suspend (Int, Int) -> List<Sale> {
    override suspend fun invoke(offset: Int, limit: Int): List<Sale> =
        if (query.isNotBlank()) viewModel.saleRepository.getSalesPagedFilteredWithTimeAndPayment(limit, offset, query.trim(), startDate, paymentMethod)
        else viewModel.saleRepository.getSalesPagedWithFilters(limit, offset, startDate, paymentMethod)
}
