package com.solsavia.aizahboutiquekmm.data.repository

import co.touchlab.kermit.Logger
import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

@OptIn(kotlin.time.ExperimentalTime::class)
class SaleRepositoryImplDB : SaleRepository, KoinComponent {

    companion object

    /**
     * Resolved once, when the repository is constructed.
     */
    private val saleQueries: SaleQueries = ServiceLocator.saleQueries


    /**
     * Every sale is loaded and filtered in memory. Any failure returns an empty list, which
     * callers cannot tell apart from having no discounted sales.
     */
    override suspend fun getSalesWithDiscount(): List<Sale> = withContext(Dispatchers.IO) {
        try {
            // Filter sales that have at least one product with discount > 0
            getAllSales().filter { sale ->
                sale.products.any { it.discount > 0 }
            }
        } catch (e: Exception) {
            Logger.e(e, tag = "Phase3") { "Error fetching sales with discount: ${e.message}" }
            emptyList()
        }
    }

    /**
     * Which bounds count as inside the range is decided by getSalesInDateRange.
     */
    override suspend fun getSalesWithDiscountInDateRange(startMillis: Long, endMillis: Long): List<Sale> = withContext(Dispatchers.IO) {
        try {
            // Filter sales in date range that have at least one product with discount > 0
            getSalesInDateRange(startMillis, endMillis).filter { sale ->
                sale.products.any { it.discount > 0 }
            }
        } catch (e: Exception) {
            Logger.e(e, tag = "Phase3") { "Error fetching sales with discount in date range: ${e.message}" }
            emptyList()
        }
    }

    override suspend fun getStatsByPaymentMethodInDateRange(
        startMillis: Long,
        endMillis: Long
    ): Map<String, Pair<Double, Long>> = withContext(Dispatchers.IO) {
        // associate keeps only the last row for a repeated payment method, so the query must
        // return one row per method. Each value is (total revenue, sales count).
        try {
            // SQL query that calculates stats at database level
            val results = saleQueries.getStatsByPaymentMethodInDateRange(startMillis, endMillis).executeAsList()

            // Convert to a map of payment method to (total revenue, sales count)
            results.associate { row ->
                row.paymentMethod to Pair(row.totalRevenue, row.salesCount)
            }
        } catch (e: Exception) {
            Logger.e(e, tag = "Phase5") { "Error getting stats by payment method in date range: ${e.message}" }
            emptyMap()
        }
    }

    override suspend fun getStatsByPaymentMethodWithTimeFilter(
        startTimeMillis: Long?
    ): Map<String, Pair<Double, Long>> = withContext(Dispatchers.IO) {
        // Any failure returns an empty map, indistinguishable from having no sales.
        try {
            // SQL query that calculates stats at database level
            val results = saleQueries.getStatsByPaymentMethodWithTimeFilter(startTimeMillis).executeAsList()

            // Convert to a map of payment method to (total revenue, sales count)
            results.associate { row ->
                row.paymentMethod to Pair(row.totalRevenue, row.salesCount)
            }
        } catch (e: Exception) {
            Logger.e(e, tag = "Phase5") { "Error getting stats by payment method with time filter: ${e.message}" }
            emptyMap()
        }
    }

}
