/*
 * Refreshes three pieces of state for a shop. The recent sales and all refunds replace their
 * lists' contents, then the sales from periodStart up to now are published to periodSalesState.
 */
package app.sales

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.device.DateFormatter
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale

suspend fun loadSalesCoroutine(
    shopId: Long,
    saleRepository: SaleRepository,
    recentSales: SnapshotStateList<Sale>,
    refundRepository: RefundRepository,
    refunds: SnapshotStateList<Refund>,
    periodStart: Long,
    periodSalesState: MutableState<List<Sale>>
) {
    // A shopId of 0 loads nothing, leaving both lists and the period state as they were.
    if (shopId != 0L) {
        val dailyRecentSales = saleRepository.getRecentSales()
        recentSales.clear()
        recentSales.addAll(dailyRecentSales)

        // Load all refunds
        val dailyRefunds = refundRepository.getAllRefunds()
        refunds.clear()
        refunds.addAll(dailyRefunds)

        periodSalesState.value = saleRepository.getSalesForPeriod(periodStart, DateFormatter.now())
    }
}
