/*
 * Loads one sale, including a deleted one, and its refunds into Compose state; isLoading stays
 * true while the two repository reads run in turn.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale

suspend fun loadSaleDetails(
    saleRepository: SaleRepository,
    saleId: Long,
    refundRepository: RefundRepository,
    isLoading: MutableState<Boolean>,
    saleHolder: MutableState<Sale?>,
    refunds: MutableState<List<Refund>>,
    hasRefunds: MutableState<Boolean>,
) {
    isLoading.value = true
    saleHolder.value = saleRepository.getSaleByIdIncludeDeleted(saleId)
    refunds.value = refundRepository.getRefundsForSale(saleId)
    // Derived from the list just stored, so a sale with no refunds gets an empty list and
    // hasRefunds false.
    hasRefunds.value = refunds.value.isNotEmpty()
    isLoading.value = false
}
