/*
 * Loads sales and refunds for the selected report period into UI states. A loading flag is raised
 * while the work runs. The sales list is written before refunds are fetched, so if the refund load
 * throws, the new sales stay shown next to the old refunds.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.presentation.screens.extendedRangeStart
import com.solsavia.aizahboutiquekmm.presentation.screens.midRangeStart
import com.solsavia.aizahboutiquekmm.presentation.screens.rangeEndMillis
import com.solsavia.aizahboutiquekmm.presentation.screens.recentRangeStart
import kotlinx.coroutines.CoroutineScope

class ReportsLoadCoroutine(
    val saleRepository: SaleRepository,
    val refundRepository: RefundRepository,
    val loadingState: MutableState<Boolean>,
    val periodState: MutableState<ReportPeriod>,
    val salesState: MutableState<List<*>>,
    val refundsState: MutableState<List<*>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // loadingState returns to false when the load ends, whether it succeeds, throws or is
        // cancelled.
        loadingState.value = true
        try {
            val pair =
                when (periodState.value.ordinal) {
                    0 -> Pair(0L, rangeEndMillis())
                    1 -> Pair(recentRangeStart(), rangeEndMillis())
                    2 -> Pair(midRangeStart(), rangeEndMillis())
                    3 -> Pair(extendedRangeStart(), rangeEndMillis())
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }

            val startTime = pair.first
            val endTime = pair.second

            // For ALL_TIME the computed range is not used and every sale is fetched. Every other
            // period queries by date range.
            val sales =
                if (periodState.value != ReportPeriod.ALL_TIME) {
                    saleRepository.getSalesInDateRange(startTime, endTime)
                } else {
                    saleRepository.getAllSales()
                }
            salesState.value = sales

            // Refunds are always loaded in full and are not filtered by the selected period.
            val refunds = refundRepository.getAllRefunds()
            refundsState.value = refunds

        } finally {
            loadingState.value = false
        }
    }

}
