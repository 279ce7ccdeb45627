package com.solsavia.aizahboutiquekmm.data.repository

import co.touchlab.kermit.Logger
import com.solsavia.aizahboutiquekmm.db.SaleQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class SaleRepositoryImplDB(
    private val saleQueries: SaleQueries,
    private val productRepository: ProductRepository
) : SaleRepository, KoinComponent {

    /**
     * Check for products with negative stock.
     * These indicate data inconsistency that needs investigation.
     */
    override suspend fun checkNegativeStock(): List<NegativeStockProduct> = withContext(Dispatchers.IO) {
        // Any failure while loading products yields an empty list, so callers see the same result
        // for an error as for no negative stock.
        return@withContext try {
            val negativeProducts = mutableListOf<NegativeStockProduct>()
            val products = productRepository.getAllProductsNow()

            for (product in products) {
                if (product.quantity < 0) {
                    negativeProducts.add(
                        NegativeStockProduct(
                            productId = product.id ?: 0L,
                            productName = product.name,
                            currentQuantity = product.quantity,
                            reason = "Product has negative stock, indicating possible data inconsistency"
                        )
                    )
                }
            }

            negativeProducts
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun checkRefundMismatches(): RefundMismatch = withContext(Dispatchers.IO) {
        checkRefundMismatchesQuery()
    }

    /**
     * Check for stock discrepancies between products and sales.
     * Flags products that have sales and whose current quantity is more than twice
     * the sum of current quantity and total units sold.
     */
    override suspend fun checkStockDiscrepancies(): List<StockDiscrepancy> = withContext(Dispatchers.IO) {
        return@withContext try {
            val discrepancies = mutableListOf<StockDiscrepancy>()
            val products = productRepository.getAllProductsNow()

            // Build map of total sold quantities per product
            val soldMap = mutableMapOf<Long, Int>()
            // Sold totals come from one items query per sale, so the cost grows with the number of
            // sales.
            val sales = saleQueries.selectAllSales().executeAsList()

            for (sale in sales) {
                val items = saleQueries.selectItemsForSale(sale.id).executeAsList()
                for (item in items) {
                    // Quantities of the same product across all sales are summed, e.g. items of 3
                    // and 2 give 5.
                    soldMap[item.productId] = (soldMap[item.productId] ?: 0) + item.quantity.toInt()
                }
            }

            // Check each product for discrepancies
            for (product in products) {
                // A product with a null id finds no entry and counts as unsold, so it is never
                // flagged.
                val totalSold = soldMap[product.id] ?: 0
                val expectedMinQuantity = product.quantity + totalSold

                // Flag when the current quantity exceeds twice the expected quantity
                if (totalSold > 0 && product.quantity > expectedMinQuantity * 2) {
                    val discrepancy = product.quantity - expectedMinQuantity
                    discrepancies.add(
                        StockDiscrepancy(
                            productId = product.id ?: 0L,
                            productName = product.name,
                            expectedQuantity = expectedMinQuantity,
                            currentQuantity = product.quantity,
                            discrepancy = discrepancy,
                            lastUpdated = product.updatedAt ?: 0L
                        )
                    )
                }
            }

            discrepancies
        } catch (e: Exception) {
            // As with negative stock, errors are swallowed and look like no discrepancies.
            emptyList()
        }
    }

    override suspend fun countAllSales(): Long? = withContext(Dispatchers.IO) {
        // No try here, so query errors reach the caller, unlike the payment-method and discount
        // counts.
        saleQueries.countAllSales().executeAsOne()
    }

    override suspend fun countSalesByCustomerId(customerId: Long): Long? = withContext(Dispatchers.IO) {
        saleQueries.countSalesByCustomerId(customerId).executeAsOne()
    }

    override suspend fun countSalesByPaymentMethod(paymentMethod: String): Long? = withContext(Dispatchers.IO) {
        // On failure the error is logged and 0 is returned, so this count never returns null.
        try {
            saleQueries.countSalesByPaymentMethod(paymentMethod).executeAsOne().toLong()
        } catch (e: Exception) {
            Logger.e("Error counting sales by payment method: ${e.message}", e, "Phase3")
            0L
        }
    }

    override suspend fun countSalesByPaymentMethodInDateRange(
        paymentMethod: String,
        startMillis: Long,
        endMillis: Long
    ): Long? = withContext(Dispatchers.IO) {
        try {
            saleQueries.countSalesByPaymentMethodInDateRange(
                paymentMethod,
                startMillis,
                endMillis
            ).executeAsOne().toLong()
        } catch (e: Exception) {
            Logger.e("Error counting sales by payment method in date range: ${e.message}", e, "Phase3")
            0L
        }
    }

    override suspend fun countSalesFiltered(filter: String): Long? = withContext(Dispatchers.IO) {
        return@withContext countSalesFilteredQuery(filter, this@SaleRepositoryImplDB)
    }

    override suspend fun countSalesFilteredWithTimeAndPayment(
        filter: String,
        startTimeMillis: Long?,
        paymentMethod: String
    ): Long? = withContext(Dispatchers.IO) {
        return@withContext countSalesFilteredWithTimeAndPaymentQuery(filter, this@SaleRepositoryImplDB, startTimeMillis, paymentMethod)
    }

    override suspend fun countSalesWithDiscount(): Long? = withContext(Dispatchers.IO) {
        // Same rule as the payment-method count: errors are logged and give 0.
        return@withContext try {
            saleQueries.countSalesWithDiscount().executeAsOne().toLong()
        } catch (e: Exception) {
            Logger.e("Error counting sales with discount: ${e.message}", e, "Phase3")
            0L
        }
    }

    override suspend fun countSalesWithDiscountInDateRange(
        startMillis: Long,
        endMillis: Long
    ): Long? = withContext(Dispatchers.IO) {
        try {
            saleQueries.countSalesWithDiscountInDateRange(
                startMillis,
                endMillis
            ).executeAsOne().toLong()
        } catch (e: Exception) {
            Logger.e("Error counting sales with discount in date range: ${e.message}", e, "Phase3")
            0L
        }
    }

    override suspend fun countSalesWithFilters(
        startTimeMillis: Long?,
        paymentMethod: String
    ): Long? = withContext(Dispatchers.IO) {
        // A null start time is passed as 0, and both payment-method parameters receive the same
        // unchanged string.
        return@withContext saleQueries.countSalesWithFilters(
            startTimeMillis = startTimeMillis ?: 0L,
            payment_method = paymentMethod,
            paymentMethodLower = paymentMethod
        ).executeAsOne()
    }

    companion object
}
