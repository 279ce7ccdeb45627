package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.domain.model.Refund

/**
 * Reloads every refund and groups them by the id of the sale they refunded.
 */
suspend fun loadRefundsBySale(
    refundRepository: RefundRepository,
    refundsBySaleState: MutableState<Map<Long, List<Refund>>>
) {
    val refunds = refundRepository.getAllRefunds()
    // Replaces the whole map; sales with no refunds get no key.
    refundsBySaleState.value = refunds.groupBy { it.saleId }
}
