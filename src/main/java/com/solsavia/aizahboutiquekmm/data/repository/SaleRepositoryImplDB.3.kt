package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import kotlin.math.abs
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SaleRepositoryImplDB(
    private val database: AizahBoutiqueDB,
    private val productRepository: ProductRepository,
    private val customerRepository: CustomerRepositoryImpl,
    private val userRepository: UserRepository,
    private val inventoryRepository: InventoryMovementRepository?
) : SaleRepository, KoinComponent {

    private val saleQueries = database.saleQueries
    private val productQueries = database.productQueries

    // Resolve SaleSyncManager lazily via Koin; null if it cannot be resolved.
    private val syncManager: SaleSyncManager? by lazy {
        try {
            // Any exception from Koin resolution is swallowed, so a missing binding yields a null
            // manager instead of failing construction.
            inject<SaleSyncManager>().value
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val MILLIS_PER_DAY = 86_400_000L
        private const val MIN_SLOW_MOVING_PRODUCT_AGE_DAYS = 15L
    }


    /**
     * Converts a DB sale item row to a SaleItem, using a placeholder product for manual items.
     */
    private suspend fun createSaleItemFromDb(
        productId: Long,
        quantity: Long,
        priceAtSale: Double,
        costAtSale: Double
    ): SaleItem {
        val product = productRepository.getProductById(productId)
        return if (product != null) {
            // toInt() keeps only the low 32 bits, so a quantity beyond Int range wraps instead of
            // failing.
            SaleItem(product, quantity.toInt(), priceAtSale, costAtSale)
        } else {
            // Manual product - create placeholder
            val manualProduct = Product(
                id = productId,
                sku = "MANUAL-$productId",
                displayName = "Manual Item (ID: $productId)",
                sellingPrice = priceAtSale,
                stockQuantity = quantity.toInt()
            )
            // Used when no product exists for the ID. The placeholder's stock is set to the sold
            // quantity, and the sale's own price and cost are kept.
            SaleItem(manualProduct, quantity.toInt(), priceAtSale, costAtSale)
        }
    }

    // Data integrity checks

    override suspend fun checkDuplicateSales(): List<DuplicateSale> =
        withContext(Dispatchers.Default) {
            try {
                val duplicates = mutableListOf<DuplicateSale>()
                // The window is 30 × 86,400,000 = 2,592,000,000 ms back from now. Only sales
                // inside it are compared, unlike the inactive-product check, which scans all
                // sales.
                val allSales =
                    getSalesInDateRange(Clock.System.now().toEpochMilliseconds() - (30L * MILLIS_PER_DAY), Clock.System.now().toEpochMilliseconds()) // Last 30 days

                // Each unordered pair is compared once because the inner list starts after the
                // current index. The cost grows quadratically with the number of sales.
                allSales.forEachIndexed { index, sale1 ->
                    allSales.subList(index + 1, allSales.size).forEach { sale2 ->
                        if (sale1.customer?.id == sale2.customer?.id &&
                            sale1.customer?.id != null
                        ) {

                            // Sales with identical timestamps are never flagged because a zero
                            // difference fails the > 0 test. A match needs under 7,200,000 ms
                            // apart and a total difference under 10.0. Under 60,000 ms is rated
                            // HIGH.
                            val timeDiff = abs(sale1.createdAt - sale2.createdAt)
                            val amountDiff = abs(sale1.totalAmount - sale2.totalAmount)

                            // Potential duplicate if same customer, within 2 hours, similar amount
                            if (timeDiff < 2 * 60 * 60 * 1000 &&
                                timeDiff > 0 &&
                                amountDiff < 10.0
                            ) {

                                // The non-null customer ID check above guarantees customer is
                                // non-null here.
                                duplicates.add(
                                    DuplicateSale(
                                        sale1Id = sale1.id,
                                        sale2Id = sale2.id,
                                        customerId = sale1.customer!!.id,
                                        customerName = sale1.customer!!.name ?: "Unknown",
                                        amount = sale1.totalAmount,
                                        timeDifferenceMs = timeDiff,
                                        severity = if (timeDiff < 60 * 1000) "HIGH" else "MEDIUM"
                                    )
                                )
                            }
                        }
                    }
                }
                duplicates
            } catch (e: Exception) {
                // Any failure returns an empty list, which cannot be told apart from finding no
                // duplicates.
                emptyList()
            }
        }

    override suspend fun checkInactiveProductSales(): List<InactiveProductSale> =
        withContext(Dispatchers.Default) {
            try {
                val inactiveSales = mutableListOf<InactiveProductSale>()
                val allSales = saleQueries.selectAllSales().executeAsList()
                val allProducts = productRepository.getAllProductsNow()
                // Products without an ID are dropped, so their sale items always count as
                // inactive. Manual items with no product row are also reported.
                val activeProductIds = allProducts.mapNotNull { it.id }.toSet()

                allSales.forEach { saleEntity ->
                    // Get items for each sale
                    val items = saleQueries.selectItemsForSale(saleEntity.id).executeAsList()
                    items.forEach { item ->
                        if (item.productId !in activeProductIds) {
                            inactiveSales.add(
                                InactiveProductSale(
                                    saleId = saleEntity.id,
                                    productId = item.productId,
                                    productName = "Unknown Product (ID: ${item.productId})",
                                    quantity = item.quantity.toInt(),
                                    createdAt = saleEntity.createdAt
                                )
                            )
                        }
                    }
                }
                inactiveSales
            } catch (e: Exception) {
                emptyList()
            }
        }

    override suspend fun checkInventoryIntegrity(): InventoryIntegrityReport =
        withContext(Dispatchers.Default) {
            try {
                // The checks that catch their own errors return empty on failure, so such failures
                // lower totalIssues instead of reaching the catch below.
                val negativeStock = checkNegativeStock()
                val stockDiscrepancies = checkStockDiscrepancies()
                val duplicateSales = checkDuplicateSales()
                val refundMismatches = checkRefundMismatches()
                val inactiveProductSales = checkInactiveProductSales()

                val totalIssues = negativeStock.size + stockDiscrepancies.size +
                        duplicateSales.size + refundMismatches.size + inactiveProductSales.size

                val recommendations = mutableListOf<String>()
                if (negativeStock.isNotEmpty()) {
                    recommendations.add("${negativeStock.size} products have negative stock")
                }
                if (stockDiscrepancies.isNotEmpty()) {
                    recommendations.add("${stockDiscrepancies.size} stock discrepancies found")
                }
                if (duplicateSales.isNotEmpty()) {
                    recommendations.add("${duplicateSales.size} potential duplicate sales detected")
                }
                if (refundMismatches.isNotEmpty()) {
                    recommendations.add("${refundMismatches.size} refund mismatches found")
                }
                if (inactiveProductSales.isNotEmpty()) {
                    recommendations.add("${inactiveProductSales.size} sales with inactive products")
                }

                // The report is clean only when all five checks return nothing.
                InventoryIntegrityReport(
                    isClean = totalIssues == 0,
                    totalIssues = totalIssues,
                    discrepancies = stockDiscrepancies,
                    negativeStockItems = negativeStock,
                    inactiveProductSales = inactiveProductSales,
                    duplicateSales = duplicateSales,
                    refundMismatches = refundMismatches,
                    recommendations = recommendations
                )
            } catch (e: Exception) {
                // Any failure not caught inside the checks is reported as a single issue carrying
                // the exception message.
                InventoryIntegrityReport(
                    isClean = false,
                    totalIssues = 1,
                    recommendations = listOf("Error checking inventory: ${e.message}")
                )
            }
        }

}
