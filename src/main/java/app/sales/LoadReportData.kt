/*
 * Loads what a sales report needs: the current product list, then the sales for the selected
 * period, raising the loading flag before the work and clearing it after. Products come from the
 * first emission of the product flow rather than being observed.
 */
package app.sales

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.presentation.screens.now
import com.solsavia.aizahboutiquekmm.presentation.screens.startOfMonth
import com.solsavia.aizahboutiquekmm.presentation.screens.startOfQuarter
import com.solsavia.aizahboutiquekmm.presentation.screens.startOfYear
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class LoadReportData(
    private val productRepository: ProductRepository,
    private val saleRepository: SaleRepository,
    private val loadingState: MutableState<Boolean>,
    private val productsState: MutableState<List<Product>>,
    private val periodState: State<ReportPeriod>,
    private val salesState: MutableState<List<Sale>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        val allProducts = productRepository.getAllProducts()
        productsState.value = allProducts.first()

        val period = periodState.value
        // The when is an expression, so each ReportPeriod entry must map to a start time or the
        // code will not compile.
        val startMillis =
            when (period) {
                ReportPeriod.ALL_TIME -> 0L
                ReportPeriod.MONTH -> startOfMonth()
                ReportPeriod.QUARTER -> startOfQuarter()
                ReportPeriod.YEAR -> startOfYear()
            }
        // The range ends at the moment of loading, read once here.
        val endMillis = now()

        // ALL_TIME fetches every sale directly, so its start of 0 is never used in a range query.
        if (period == ReportPeriod.ALL_TIME) {
            salesState.value = saleRepository.getAllSales()
        } else {
            salesState.value = saleRepository.getSalesInDateRange(startMillis, endMillis)
        }
        loadingState.value = false
    }
}
