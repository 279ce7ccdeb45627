/*
 * Starts config collection in the given scope, then refreshes recent sales, all refunds and the
 * sales from periodStart to now, and finally signals completion through doneState.
 */
package app.sales

import app.device.DateFormatter
import kotlinx.coroutines.launch

suspend fun loadSalesAndRefunds(coroutineScope: kotlinx.coroutines.CoroutineScope, saleRepository: com.solsavia.aizahboutiquekmm.data.repository.SaleRepository, salesList: androidx.compose.runtime.snapshots.SnapshotStateList<com.solsavia.aizahboutiquekmm.domain.model.Sale>, refundRepository: com.solsavia.aizahboutiquekmm.data.repository.RefundRepository, refundsList: androidx.compose.runtime.snapshots.SnapshotStateList<com.solsavia.aizahboutiquekmm.domain.model.Refund>, periodStart: Long, loadingState: androidx.compose.runtime.MutableState<Any?>, periodSalesState: androidx.compose.runtime.MutableState<List<com.solsavia.aizahboutiquekmm.domain.model.Sale>>, doneState: androidx.compose.runtime.MutableState<Boolean>) {
    // Launched as its own coroutine so the collection runs alongside the loads below instead of
    // delaying them.
    coroutineScope.launch {
        collectSharedFlow(loadingState)
    }
    val recentSales = saleRepository.getRecentSales()
    // Each list is cleared and refilled only after its fetch returns, so a failing fetch leaves
    // the old contents in place.
    salesList.clear()
    salesList.addAll(recentSales)
    val allRefunds = refundRepository.getAllRefunds()
    refundsList.clear()
    refundsList.addAll(allRefunds)
    val periodSales = saleRepository.getSalesForPeriod(periodStart, DateFormatter.now())
    periodSalesState.value = periodSales
    // Set last, so true means all three loads have finished.
    doneState.value = true
}
