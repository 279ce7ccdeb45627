/*
 * Builds paged data streams for several list screens. Each pager method launches a separate count
 * job in the view model's scope and prints a boxed log banner. It then creates a Pager bound to
 * that scope with a fetcher chosen for the screen and stores it on the view model's pager
 * property. Finally it forwards every state the pager emits into the supplied FlowCollector. The
 * two mappedPager helpers instead emit one transformed value, and salesPager first turns its date
 * and payment filters into a start timestamp and a method string.
 */
package app.product

import app.sales.CountProducts
import app.sales.PagedFetchLambda
import app.sales.SaleRefundViewModel
import app.viewmodel.CustomerCountLoader
import app.viewmodel.CustomersViewModel
import app.viewmodel.DateRangeFilter
import app.viewmodel.LeadCountLoader
import app.viewmodel.LeadsViewModel
import app.viewmodel.PaymentMethodFilter
import app.viewmodel.SalesCountLoader
import app.viewmodel.SalesFilterController
import app.viewmodel.SalesPagedFetcher
import androidx.lifecycle.viewModelScope
import com.solsavia.aizahboutiquekmm.data.paging.Pager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

/**
 * Page size for every pager here except leadsPager, which passes 5 to its Pager; all five banners
 * print this constant.
 */
private const val PAGE_SIZE = 20

@OptIn(kotlin.time.ExperimentalTime::class)
class ProductPagerLauncher {

    /**
     * Splits the search pair into query text and an optional category, where null is logged as
     * "All". It then starts the product count job and creates a pager whose ProductsFetcher gets
     * mode 0.
     */
    suspend fun productsPager(
        collector:   FlowCollector<Any?>,
        search:      Pair<String, String?>,
        viewModel:   ProductEditViewModel
    ) {
        val (query, category) = search
        viewModel.viewModelScope.launch(block = CountProductsFetcher(query, category, viewModel))
        println(
            buildString {
                appendLine()
                appendLine("╔════════════════════════════════════════╗")
                appendLine("║ 🆕 Creating New Products Pager")
                appendLine("╠════════════════════════════════════════╣")
                appendLine("║ Search Query: '${query.ifBlank { "<empty>" }}'")
                appendLine("║ Category: ${category ?: "All"}")
                appendLine("║ Page Size: $PAGE_SIZE")
                append("╚════════════════════════════════════════╝")
            }
        )

        val pager = Pager(
            pageSize    = PAGE_SIZE,
            coroutineScope = viewModel.viewModelScope,
            fetcher     = ProductsFetcher(query, category, viewModel, 0)
        )
        // Assigned before collection begins, so the view model already holds this pager while its
        // states are being forwarded.
        viewModel.pager = pager
        // emitAll suspends while pager.state emits, so this call returns only when that flow
        // completes or the collecting coroutine is cancelled.
        return collector.emitAll(pager.state)
    }

    /**
     * Same sequence as productsPager, but for the refund view model. It counts through
     * CountProducts and passes mode 1 to the shared ProductsFetcher.
     */
    suspend fun saleProductsPager(
        collector:   FlowCollector<Any?>,
        search:      Pair<String, String?>,
        viewModel:   SaleRefundViewModel
    ) {
        val (query, category) = search
        viewModel.viewModelScope.launch(block = CountProducts(query, category, viewModel))
        println(
            buildString {
                appendLine()
                appendLine("╔════════════════════════════════════════╗")
                appendLine("║ 🛒 Creating New Sale Products Pager")
                appendLine("╠════════════════════════════════════════╣")
                appendLine("║ Search Query: '${query.ifBlank { "<empty>" }}'")
                appendLine("║ Category: ${category ?: "All"}")
                appendLine("║ Page Size: $PAGE_SIZE")
                append("╚════════════════════════════════════════╝")
            }
        )

        val pager = Pager(
            pageSize    = PAGE_SIZE,
            coroutineScope = viewModel.viewModelScope,
            fetcher     = ProductsFetcher(query, category, viewModel, 1)
        )
        viewModel.pager = pager

        return collector.emitAll(pager.state)
    }

    /**
     * Emits exactly one item, the suspend transform's result for value, and returns once that emit
     * completes.
     */
    suspend fun mappedPager(
        collector: FlowCollector<Any?>,
        value: Any?,
        transform: suspend (Any?) -> Any?
    ) {
        return collector.emit(transform(value))
    }

    suspend fun mappedPager3(
        collector: FlowCollector<Any?>,
        value: Array<*>,
        transform: suspend (Any?,Any?,Any?) -> Any?
    ) {
        // The array must hold at least three elements; a shorter one throws
        // ArrayIndexOutOfBoundsException before anything is emitted, and elements past the third
        // are ignored.
        return collector.emit(transform(value[0],value[1],value[2]))
    }

    /**
     * Customer variant: it takes a plain search string with no category, counts via
     * CustomerCountLoader and fetches through PagedFetchLambda in mode 1.
     */
    suspend fun customersPager(
        collector:   FlowCollector<Any?>,
        search:      String,
        viewModel:   CustomersViewModel
    ) {
        viewModel.viewModelScope.launch(block = CustomerCountLoader(search, viewModel))
        println(
            buildString {
                appendLine()
                appendLine("╔════════════════════════════════════════╗")
                appendLine("║ 🆕 Creating New Customer Pager")
                appendLine("╠════════════════════════════════════════╣")
                appendLine("║ Search Query: '${search.ifBlank { "<empty>" }}'")
                appendLine("║ Page Size: $PAGE_SIZE")
                append("╚════════════════════════════════════════╝")
            }
        )

        val pager = Pager(
            pageSize    = PAGE_SIZE,
            coroutineScope = viewModel.viewModelScope,
            fetcher     = PagedFetchLambda(search, viewModel, 1)
        )
        viewModel.pager = pager
        return collector.emitAll(pager.state)
    }

    suspend fun leadsPager(
        collector:   FlowCollector<Any?>,
        search:      String,
        viewModel:   LeadsViewModel
    ) {
        viewModel.viewModelScope.launch(block = LeadCountLoader(search, viewModel))
        println(
            buildString {
                appendLine()
                appendLine("╔════════════════════════════════════════╗")
                appendLine("║ 🆕 Creating New Pager")
                appendLine("╠════════════════════════════════════════╣")
                appendLine("║ Search Query: '${search.ifBlank { "<empty>" }}'")
                appendLine("║ Page Size: $PAGE_SIZE")
                append("╚════════════════════════════════════════╝")
            }
        )

        // Leads are fetched five per page through PagedFetchLambda in mode 2.
        val pager = Pager(
            pageSize       = 5,
            coroutineScope = viewModel.viewModelScope,
            fetcher        = PagedFetchLambda(search, viewModel, 2)
        )
        viewModel.pager = pager
        return collector.emitAll(pager.state)
    }

    suspend fun salesPager(
        collector:   FlowCollector<Any?>,
        filters:     Triple<String, DateRangeFilter, PaymentMethodFilter>,
        viewModel:   SalesFilterController
    ) {
        val (query, timeFilter, paymentFilter) = filters

        val tz = TimeZone.currentSystemDefault()
        // The epoch-millisecond round trip turns the kotlin.time reading into a kotlinx.datetime
        // Instant. That Instant is then read as a local date-time in the device's zone, so every
        // bound below falls on local midnight.
        val now = Instant.fromEpochMilliseconds(Clock.System.now().toEpochMilliseconds()).toLocalDateTime(tz)
        // Epoch-millisecond lower bound for the sales range. Filters other than the three handled
        // ones give null, which the banner prints as "none".
        val startDate: Long? = when (timeFilter) {
            DateRangeFilter.TODAY -> now.date.atStartOfDayIn(tz).toEpochMilliseconds()
            // DayOfWeek ordinals run from 0 for Monday to 6 for Sunday, so subtracting the ordinal
            // in days lands on Monday. For example, a Thursday (ordinal 3) on the 18th gives
            // Monday the 15th.
            DateRangeFilter.THIS_WEEK -> {
                // Monday of the current week
                val monday = now.date.minus(DatePeriod(days = now.dayOfWeek.ordinal))
                monday.atStartOfDayIn(tz).toEpochMilliseconds()
            }
            DateRangeFilter.THIS_MONTH -> {
                // Day 1 of the current month, so any date in March yields March 1 at 00:00 local
                // time.
                val firstDay = LocalDate(now.year, now.month, 1)
                firstDay.atStartOfDayIn(tz).toEpochMilliseconds()
            }
            else -> null
        }
        // Covers all four payment filters without an else and maps each to the upper-case string
        // given to the count job and the fetcher.
        val paymentMethodString = when (paymentFilter) {
            PaymentMethodFilter.ALL -> "ALL"
            PaymentMethodFilter.CASH -> "CASH"
            PaymentMethodFilter.UPI -> "UPI"
            PaymentMethodFilter.COMBINED -> "COMBINED"
        }
        // The count job runs apart from the pager and receives both the string and the enum form
        // of the payment filter.
        viewModel.viewModelScope.launch(
            block = SalesCountLoader( query, viewModel, startDate, paymentMethodString,paymentFilter)
        )
        println(
            buildString {
                appendLine()
                appendLine("╔════════════════════════════════════════╗")
                appendLine("║ 🆕 Creating New Sales Pager")
                appendLine("╠════════════════════════════════════════╣")
                appendLine("║ Search Query: '${query.ifBlank { "<empty>" }}'")
                appendLine("║ Time Filter: $timeFilter (start=${startDate ?: "none"})")
                appendLine("║ Payment Filter: $paymentFilter (${paymentMethodString})")
                appendLine("║ Page Size: $PAGE_SIZE")
                append("╚════════════════════════════════════════╝")
            }
        )
        // The fetcher receives the raw time filter alongside the derived startDate, plus both
        // payment forms, so they describe the same selection.
        val pager = Pager(
            pageSize       = PAGE_SIZE,
            coroutineScope = viewModel.viewModelScope,
            fetcher        = SalesPagedFetcher(query,timeFilter, startDate,paymentFilter,paymentMethodString,viewModel)
        )
        viewModel.pager = pager
        return collector.emitAll(pager.state)
    }

}
