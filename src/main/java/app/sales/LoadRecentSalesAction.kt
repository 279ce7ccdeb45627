package app.sales

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the recent sales and all refunds (for the refund badges) into the screen's lists, which it
 * replaces, while [loading] is set; SaleSyncCheckSuspend launches it when the list is empty.
 */
class LoadRecentSalesAction(
    private val saleRepository: SaleRepository,
    private val refundRepository: RefundRepository,
    private val recentSales: SnapshotStateList<Sale>,
    private val refunds: SnapshotStateList<Refund>,
    private val loading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        loading.value = true
        try {
            val sales = saleRepository.getRecentSales()
            recentSales.clear()
            recentSales.addAll(sales)
            val allRefunds = refundRepository.getAllRefunds()
            refunds.clear()
            refunds.addAll(allRefunds)
        } finally {
            loading.value = false
        }
    }
}
