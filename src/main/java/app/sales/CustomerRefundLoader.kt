/*
 * Loads one customer's sales into Compose state, takes the customer profile from the first sale,
 * then sums refund amounts per sale id. The loading flag is set around the whole sequence.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Sale

/**
 * Loads a customer's sales and their refunds, then groups the refund totals by sale id.
 */
suspend fun loadCustomerRefunds(
    saleRepository: SaleRepository,
    customerId: Long,
    refundRepository: RefundRepository,
    isLoading: MutableState<Boolean>,
    salesState: MutableState<List<Sale>>,
    customerState: MutableState<CustomerProfile?>,
    refundTotalsState: MutableState<Map<Long, Double>>
) {
    isLoading.value = true
    salesState.value = saleRepository.getSalesByCustomerId(customerId)
    // With no sales for this customer, firstOrNull gives null and the customer state becomes null.
    customerState.value = salesState.value.firstOrNull()?.customer

    val refunds = refundRepository.getAllRefunds()
    // Every refund is grouped, not only this customer's, so keys can name other sales. For
    // example, refunds of 10.0 and 2.5 on sale 5 give the entry 5 to 12.5.
    refundTotalsState.value = refunds.groupBy { it.saleId }
        .mapValues { it.value.sumOf { refund -> refund.totalRefundAmount } }
    isLoading.value = false
}
