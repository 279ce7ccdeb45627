/*
 * Gathers sales, products and refunds for the report period in periodState and writes each result
 * into its own Compose state for the screen to read. load raises the loading flag and turns the
 * period into a start/end pair once. It then fetches full lists and filters them in memory by
 * period, and asks the repositories for range-based sums and counts split by the CASH and UPI
 * method strings. Each step suspends in turn, so the states fill one after another and are only
 * all current once the loading flag drops back to false.
 */
package app.sales

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.presentation.screens.filterRefundsByPeriod
import com.solsavia.aizahboutiquekmm.presentation.screens.filterSalesByPeriod
import com.solsavia.aizahboutiquekmm.presentation.screens.toDateRange
import kotlinx.coroutines.flow.first

class ReportsAnalyticsLoader(
    private val saleRepository: SaleRepository,
    private val productRepository: ProductRepository,
    private val refundRepository: RefundRepository,
    private val isLoadingState: MutableState<Boolean>,
    private val periodState: State<ReportPeriod>,
    private val salesListState: MutableState<List<Sale>>,
    private val productsState: MutableState<List<Product>>,
    private val filteredSalesState: MutableState<List<Sale>>,
    private val refundsState: MutableState<List<Refund>>,
    private val filteredRefundsState: MutableState<List<Refund>>,
    private val refundCashState: MutableState<Double>,
    private val refundUpiState: MutableState<Double>,
    private val revenueCashState: MutableState<Double>,
    private val revenueUpiState: MutableState<Double>,
    private val cashCountState: MutableState<Long>,
    private val upiCountState: MutableState<Long>,
    private val discountSumState: MutableState<Double>,
    private val discountCountState: MutableState<Long>,
    private val salesWithDiscountState: MutableState<List<Sale>>,
    private val itemsSoldState: MutableState<Long>
) {
    /**
     * Every query runs in sequence inside the caller's coroutine, so readers may see a mix of new
     * and old values until isLoadingState turns false.
     */
    suspend fun load() {
        isLoadingState.value = true
        // start and end are computed once here and reused by every range query below, whereas the
        // in-memory filters read the period itself.
        val (start, end) = periodState.value.toDateRange()
        salesListState.value = saleRepository.getAllSales()
        // first() takes only the current emission of the product flow, so later product changes
        // reach productsState only when load runs again.
        productsState.value = productRepository.getAllProducts().first()
        // This reads salesListState as assigned just above, so it must stay after the getAllSales
        // line.
        filteredSalesState.value = salesListState.value.filterSalesByPeriod(periodState.value)
        refundsState.value = refundRepository.getAllRefunds()
        filteredRefundsState.value = refundsState.value.filterRefundsByPeriod(periodState.value)
        // Only the CASH and UPI totals are queried, so refunds under any other method string land
        // in neither state.
        refundCashState.value = refundRepository.sumRefundsInDateRangeByPaymentMethod(start, end, "CASH")
        refundUpiState.value = refundRepository.sumRefundsInDateRangeByPaymentMethod(start, end, "UPI")
        println("🔌 PHASE 3: Wiring all analytics methods for period: ${periodState.value}")

        // Load payment method breakdown
        revenueCashState.value = saleRepository.sumRevenueByPaymentMethodInDateRange("CASH", start, end)
        revenueUpiState.value = saleRepository.sumRevenueByPaymentMethodInDateRange("UPI", start, end)
        cashCountState.value = saleRepository.countSalesByPaymentMethodInDateRange("CASH", start, end)
        upiCountState.value = saleRepository.countSalesByPaymentMethodInDateRange("UPI", start, end)

        // Load discount statistics
        discountSumState.value = saleRepository.sumTotalDiscountInDateRange(start, end)
        discountCountState.value = saleRepository.countSalesWithDiscountInDateRange(start, end)
        salesWithDiscountState.value = saleRepository.getSalesWithDiscountInDateRange(start, end)
        itemsSoldState.value = saleRepository.sumTotalItemsSoldInDateRange(start, end)

        println("✅ PHASE 3: All analytics wired successfully")
        println("  💰 Cash: ₹${revenueCashState.value} (${cashCountState.value} sales)")
        println("  💳 UPI: ₹${revenueUpiState.value} (${upiCountState.value} sales)")
        println("  🎁 Discount: ₹${discountSumState.value} (${discountCountState.value} sales)")
        println("  📦 Items: ${itemsSoldState.value}")

        // The flag is cleared after all queries and logging finish, the point at which every state
        // above holds this load's values.
        isLoadingState.value = false
    }

}
