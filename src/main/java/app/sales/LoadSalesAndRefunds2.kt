/*
 * Loads the recent sales, all refunds and the sales from periodStart to the current period end
 * into Compose state, then clears the loading flag.
 */
package app.sales

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.device.DateFormatter
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope

internal class LoadSalesAndRefunds2(
    private val saleRepository: SaleRepository,
    private val recentSales: SnapshotStateList<Sale>,
    private val refundRepository: RefundRepository,
    private val allRefunds: SnapshotStateList<Refund>,
    private val periodStart: Long,
    private val loadingState: MutableState<Boolean>,
    private val periodSalesTarget: MutableState<List<Sale>>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs only while loadingState is true and sets it false at the end, so a call after a
        // finished load does nothing. If a repository call throws, the flag stays true.
        if (!loadingState.value) return

        val sales = saleRepository.getRecentSales()
        // Clearing before addAll replaces the list's contents rather than appending to them.
        recentSales.clear()
        recentSales.addAll(sales)

        val refunds = refundRepository.getAllRefunds()
        allRefunds.clear()
        allRefunds.addAll(refunds)

        val periodEnd = DateFormatter.periodEndMillis()
        periodSalesTarget.value = saleRepository.getSalesForPeriod(periodStart, periodEnd)
        loadingState.value = false
    }
}
