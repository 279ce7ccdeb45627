/*
 * Loads the sales and refunds of the last N days, with N taken from daysState, into Compose
 * states. It prints the query window and the resulting counts to standard output.
 */
package app.sales

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.presentation.screens.currentMillis

suspend fun loadTrendData(
    saleRepository: SaleRepository,
    refundRepository: RefundRepository,
    daysState: State<Int>,
    salesState: MutableState<List<com.solsavia.aizahboutiquekmm.data.local.entities.Sale>>,
    refundsState: MutableState<List<com.solsavia.aizahboutiquekmm.data.local.entities.Refund>>,
) {
    // Converting to Long before multiplying keeps the millisecond count from overflowing Int. For
    // example, 7 days gives 604,800,000 ms before now.
    val startDate = currentMillis() - daysState.value.toLong() * 24 * 60 * 60 * 1000
    // currentMillis is read a second time, so endDate can be slightly later than the instant
    // startDate was computed from.
    val endDate = currentMillis()

    println("📊 Fetching trend data for ${daysState.value} days: start=$startDate, end=$endDate")

    // Query trend data for selected date range
    salesState.value = saleRepository.getSalesInDateRange(startDate, endDate)
    // Refunds are queried only after the sales query returns; if the sales query throws,
    // refundsState keeps its old value.
    refundsState.value = refundRepository.getRefundsInDateRange(startDate, endDate)

    // The counts are read back from the states just written.
    println("📊 Trend data (DB-optimized): ${salesState.value.size} sales, ${refundsState.value.size} refunds")
}
