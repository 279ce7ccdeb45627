/*
 * Computes the sales screen statistics for the selected period and writes them into the Compose
 * state holders passed in. The loading flag is raised first. A period start is then derived in the
 * device time zone. The REFUNDED view is computed from the sales already held in the paging state
 * and the refund map. Every other period reads a per-payment-method breakdown from the repository.
 * A selected payment method then narrows the totals. Finally, the previous period's count and
 * revenue are queried for comparison, and the flag is cleared.
 */
package app.sales

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.presentation.screens.startOfDayMillis
import kotlin.time.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

internal suspend fun loadSalesStats(
    saleRepository: SaleRepository,
    isLoadingStats: MutableState<Boolean>,
    filterPeriod: MutableState<SalesPeriodEnum>,
    paginationState: State<PagingState<Sale>>,
    refundsBySaleId: MutableState<Map<Long, List<Refund>>>,
    totalSalesCount: MutableState<Long>,
    totalRevenue: MutableState<Double>,
    cashSalesCount: MutableState<Long>,
    upiSalesCount: MutableState<Long>,
    combinedSalesCount: MutableState<Long>,
    selectedPaymentMethod: MutableState<PaymentMethod?>,
    netSales: MutableState<Long>,
    netRevenue: MutableState<Double>
) {
    // Raised before any repository call suspends, so the UI can show loading while the queries
    // run.
    isLoadingStats.value = true

    // Calculate filter start time based on period
    val now = Instant.fromEpochMilliseconds(Clock.System.now().toEpochMilliseconds())
    // Period boundaries follow local midnight in the device's default time zone, not UTC.
    val currentDateTime = now.toLocalDateTime(TimeZone.currentSystemDefault())

    // A start bound in epoch milliseconds, or null meaning no lower bound (all-time stats).
    val filterTimeMs = when (filterPeriod.value) {
        SalesPeriodEnum.TODAY -> {
            LocalDate(currentDateTime.year, currentDateTime.monthNumber, currentDateTime.dayOfMonth).startOfDayMillis()
        }

        // Subtracting the day-of-week ordinal walks back to Monday, since Monday has ordinal 0; on
        // a Thursday (ordinal 3) the start is three days earlier.
        SalesPeriodEnum.THIS_WEEK -> {
            // Start of week (Monday)
            val startOfWeek = currentDateTime.date.minus(
                kotlinx.datetime.DatePeriod(
                    days = currentDateTime.dayOfWeek.ordinal
                )
            )
            startOfWeek.startOfDayMillis()
        }

        SalesPeriodEnum.THIS_MONTH -> {
            // Start of month
            val startOfMonth = LocalDate(currentDateTime.year, currentDateTime.monthNumber, 1)
            startOfMonth.startOfDayMillis()
        }

        else -> {
            // For REFUNDED and any other filter, don't use a time filter
            null
        }
    }

    // Only items already present in the paging state are considered here, so counts and revenue
    // cover the loaded pages rather than every stored sale.
    if (filterPeriod.value == SalesPeriodEnum.REFUNDED) {
        // For REFUNDED filter: calculate offline from loaded sales + refunds
        val filteredSales = paginationState.value.items.filter { sale ->
            // A sale counts as refunded if any refund is recorded for it
            refundsBySaleId.value.containsKey(sale.id)
        }

        // Calculate metrics for filtered sales
        totalSalesCount.value = filteredSales.size.toLong()
        // Revenue is net of refunds: a sale of 500 with refunds of 120 and 80 contributes 300.
        totalRevenue.value = filteredSales.sumOf { sale ->
            val refundsForSale = refundsBySaleId.value[sale.id] ?: emptyList()
            val totalRefundedForSale = refundsForSale.sumOf { it.totalRefundAmount }
            sale.totalAmount - totalRefundedForSale
        }

        // Calculate breakdown by payment method
        val groupedByMethod = filteredSales.groupBy { it.paymentMethod.name }
        cashSalesCount.value = groupedByMethod["CASH"]?.size?.toLong() ?: 0L
        upiSalesCount.value = groupedByMethod["UPI"]?.size?.toLong() ?: 0L
        combinedSalesCount.value = groupedByMethod["COMBINED"]?.size?.toLong() ?: 0L

        // If user applied a payment-method filter while in refunded mode, update totals accordingly
        val selectedMethod = selectedPaymentMethod.value
        // Only the total count and revenue are narrowed; the three per-method counts above still
        // reflect all refunded sales.
        if (selectedMethod != null) {
            val methodFiltered = filteredSales.filter { it.paymentMethod.name == selectedMethod.name }
            totalSalesCount.value = methodFiltered.size.toLong()
            totalRevenue.value = methodFiltered.sumOf { sale ->
                val refundsForSale = refundsBySaleId.value[sale.id] ?: emptyList()
                val totalRefundedForSale = refundsForSale.sumOf { it.totalRefundAmount }
                sale.totalAmount - totalRefundedForSale
            }
        }
    } else {
        // For the other filters: use time-based filtering, or all-time stats without a start time
        val breakdown = if (filterTimeMs != null) {
            // From the way it is used, the breakdown maps a method name to a pair of revenue
            // (first) and sale count (second).
            saleRepository.getStatsByPaymentMethodWithTimeFilter(filterTimeMs)
        } else {
            saleRepository.getAllTimeStatsByPaymentMethod()
        }

        // Calculate totals from breakdown
        totalSalesCount.value = breakdown.values.sumOf { it.second }
        totalRevenue.value = breakdown.values.sumOf { it.first }

        // Extract payment method specific counts
        cashSalesCount.value = breakdown["CASH"]?.second ?: 0L
        upiSalesCount.value = breakdown["UPI"]?.second ?: 0L
        combinedSalesCount.value = breakdown["COMBINED"]?.second ?: 0L

        val selectedMethod = selectedPaymentMethod.value
        if (selectedMethod != null) {
            // update counts/revenue to the selected method only
            val methodStats = breakdown[selectedMethod.name]
            totalSalesCount.value = methodStats?.second ?: 0L
            totalRevenue.value = methodStats?.first ?: 0.0
        }
    }

    // Calculate comparison stats (previous period)
    netSales.value = 0L
    netRevenue.value = 0.0

    when (filterPeriod.value) {
        SalesPeriodEnum.TODAY -> {
            // Compare today vs yesterday
            val yesterday = currentDateTime.date.minus(kotlinx.datetime.DatePeriod(days = 1))
            val yesterdayStart = yesterday.startOfDayMillis()
            // The end bound is inclusive: start plus 86,399,999 ms is the last millisecond of the
            // 24 hours after yesterday's start.
            val yesterdayEnd = yesterdayStart + 24 * 60 * 60 * 1000 - 1

            netSales.value = saleRepository.getSalesCountInDateRange(yesterdayStart, yesterdayEnd)
            netRevenue.value = saleRepository.getRevenueInDateRange(yesterdayStart, yesterdayEnd)
        }

        SalesPeriodEnum.THIS_WEEK -> {
            // Compare this week vs last week
            val thisWeekStart =
                currentDateTime.date.minus(kotlinx.datetime.DatePeriod(days = currentDateTime.dayOfWeek.ordinal))
            // Last week runs from Monday to Sunday; if this week starts on Monday the 10th, it
            // spans the 3rd through the 9th.
            val lastWeekStart = thisWeekStart.minus(kotlinx.datetime.DatePeriod(days = 7))
            val lastWeekEnd = thisWeekStart.minus(kotlinx.datetime.DatePeriod(days = 1))

            val lastWeekStartMs = lastWeekStart.startOfDayMillis()
            val lastWeekEndMs = lastWeekEnd.startOfDayMillis() + 24 * 60 * 60 * 1000 - 1

            netSales.value = saleRepository.getSalesCountInDateRange(lastWeekStartMs, lastWeekEndMs)
            netRevenue.value = saleRepository.getRevenueInDateRange(lastWeekStartMs, lastWeekEndMs)
        }

        SalesPeriodEnum.THIS_MONTH -> {
            // Compare this month vs last month
            val thisMonthStart = LocalDate(currentDateTime.year, currentDateTime.monthNumber, 1)
            // The day before the first of this month is the last day of the previous month, so
            // March gives the end of February and January gives 31 December of the prior year.
            val lastMonthEnd = thisMonthStart.minus(kotlinx.datetime.DatePeriod(days = 1))
            val lastMonthStart = LocalDate(lastMonthEnd.year, lastMonthEnd.monthNumber, 1)

            val lastMonthStartMs = lastMonthStart.startOfDayMillis()
            val lastMonthEndMs = lastMonthEnd.startOfDayMillis() + 24 * 60 * 60 * 1000 - 1

            netSales.value = saleRepository.getSalesCountInDateRange(lastMonthStartMs, lastMonthEndMs)
            netRevenue.value = saleRepository.getRevenueInDateRange(lastMonthStartMs, lastMonthEndMs)
        }

        else -> {}
    }

    // Cleared only after every total and comparison value has been written.
    isLoadingStats.value = false
}
