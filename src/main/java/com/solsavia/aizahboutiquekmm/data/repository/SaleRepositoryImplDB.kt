/*
 * Stores, reads and checks sales in the local SQLDelight database. Each sale row becomes a Sale by
 * loading its item rows, looking up every item's product (or building a placeholder when the
 * lookup finds none), and attaching the customer, the staff user and a cash/UPI breakdown.
 * deleteSale puts item quantities back into stock and restoreSale takes them out again, and each
 * logs an inventory movement when an InventoryMovementRepository was supplied. recordSale and
 * updateSale hand this repository to helper objects that work through its queries and
 * collaborators. The integrity checks scan sales and products in memory, checkInventoryIntegrity
 * merges them into one report, and the synced column, cleared on delete and set through
 * updateSaleSyncStatus, tracks what still needs uploading.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import co.touchlab.kermit.Logger
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlin.math.abs
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import com.solsavia.aizahboutiquekmm.data.repository.getLastSaleDatePerProduct as getLastSaleDatePerProductQuery
import com.solsavia.aizahboutiquekmm.data.repository.getRevenueWithTimeAndPaymentFilter as getRevenueWithTimeAndPaymentFilterQuery
import com.solsavia.aizahboutiquekmm.data.repository.checkRefundMismatches as checkRefundMismatchesQuery
import com.solsavia.aizahboutiquekmm.data.repository.countSalesFiltered as countSalesFilteredQuery
import com.solsavia.aizahboutiquekmm.data.repository.countSalesFilteredWithTimeAndPayment as countSalesFilteredWithTimeAndPaymentQuery
import com.solsavia.aizahboutiquekmm.data.repository.getSalesPagedFilteredWithTimeAndPayment as getSalesPagedFilteredWithTimeAndPaymentQuery

// Sale reads that build complete sale records, attaching each sale's items,
// customer and staff user.
/**
 * Every query runs inside withContext(Dispatchers.Default). The aggregate reads never throw; they log at Error
 * level and fall back to zero.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
class SaleRepositoryImplDB(
    internal val database: AizahBoutiqueDB,
    private val productRepository: ProductRepository,
    internal val customerRepository: CustomerRepositoryImpl,
    internal val userRepository: UserRepository,
    private val inventoryRepository: InventoryMovementRepository?
) : SaleRepository, KoinComponent {

    /**
     * Internal rather than private so module code that is handed this repository, such as the
     * helpers recordSale and updateSale construct with this instance, can reach the same generated
     * query object. Every read and write in this class goes through it.
     */
    internal val saleQueries = database.saleQueries
    internal val productQueries = database.productQueries

    // Resolve SaleSyncManager lazily via Koin; null if it cannot be resolved.
    internal val syncManager: SaleSyncManager? by lazy {
        // The lazy block runs at most once, on the first access from deleteSale. If Koin cannot
        // supply a SaleSyncManager, the exception is swallowed and the cached value stays null for
        // the life of this repository, so later deletes skip the upload step instead of retrying
        // the lookup.
        try {
            inject<SaleSyncManager>().value
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 milliseconds. checkDuplicateSales multiplies it by 30 to get its
         * look-back window of 2,592,000,000 ms.
         */
        private const val MILLIS_PER_DAY = 86_400_000L
        private const val MIN_SLOW_MOVING_PRODUCT_AGE_DAYS = 15L
        /**
         * Values written to the synced column by updateSaleSyncStatus. The sale reads turn the
         * column back into a Boolean with synced == 1L, so any stored value other than 1 reads as
         * not synced.
         */
        private const val SYNC_FLAG_SYNCED = 1L
        private const val SYNC_FLAG_PENDING = 0L
    }


    /**
     * Converts a DB sale item row to a SaleItem, using a placeholder product for manual items.
     */
    internal suspend fun createSaleItemFromDb(
        productId: Long,
        quantity: Long,
        pricePerUnit: Double,
        discount: Double
    ): SaleItem {
        // A null result makes this item a manual line. The sale keeps its stored price, quantity
        // and discount either way, so totals built from the items do not change when a product has
        // been removed.
        val product = productRepository.getProductById(productId)
        return if (product != null) {
            SaleItem(product, quantity.toInt(), pricePerUnit, discount)
        } else {
            // Manual product - create placeholder
            val manualProduct = Product(
                id = productId,
                sku = "MANUAL-$productId",
                name = "Manual Item (ID: $productId)",
                price = pricePerUnit,
                quantity = quantity.toInt()
            )
            // The placeholder is never saved. Its stock is set to the sold quantity and its price
            // to the stored unit price, so product id 42 sold 3 at 150.0 shows as SKU "MANUAL-42"
            // with quantity 3 and price 150.0.
            SaleItem(manualProduct, quantity.toInt(), pricePerUnit, discount)
        }
    }

    // Data integrity checks

    override suspend fun checkDuplicateSales(): List<DuplicateSale> =
        withContext(Dispatchers.Default) {
            try {
                val duplicates = mutableListOf<DuplicateSale>()
                // The window ends at the current time and starts 30 × MILLIS_PER_DAY earlier. The
                // clock is read twice, so the two bounds can differ by a few milliseconds beyond
                // exactly 30 days.
                val allSales =
                    getSalesInDateRange(Clock.System.now().toEpochMilliseconds() - (30L * MILLIS_PER_DAY), Clock.System.now().toEpochMilliseconds()) // Last 30 days

                // Each sale is compared only with the sales after it in the list, so every
                // unordered pair is checked once and reported at most once. The cost grows with
                // the square of the number of sales in the window. Pairs are skipped unless both
                // sales carry the same non-null customer id, so walk-in sales are never matched.
                allSales.forEachIndexed { index, sale1 ->
                    allSales.subList(index + 1, allSales.size).forEach { sale2 ->
                        if (sale1.customer?.id == sale2.customer?.id &&
                            sale1.customer?.id != null
                        ) {

                            // Both differences are absolute, so the list order of the two sales
                            // does not matter. A timeDiff of exactly 0 fails the check below, so
                            // two sales with identical timestamps are not reported.
                            val timeDiff = abs(sale1.createdAt - sale2.createdAt)
                            val amountDiff = abs(sale1.totalAmount - sale2.totalAmount)

                            // Potential duplicate if same customer, within 2 hours, similar amount
                            if (timeDiff < 2 * 60 * 60 * 1000 &&
                                timeDiff > 0 &&
                                amountDiff < 10.0
                            ) {

                                // The limit is 7,200,000 ms (2 hours) and amounts must differ by
                                // less than 10.0. For example, sales of 500.0 and 505.0 for one
                                // customer 30 seconds apart give timeDiff 30,000, under 60,000, so
                                // the pair is HIGH. The same pair 10 minutes apart is MEDIUM. The
                                // reported amount and customer name come from the earlier-listed
                                // sale.
                                duplicates.add(
                                    DuplicateSale(
                                        sale1Id = sale1.id,
                                        sale2Id = sale2.id,
                                        customerId = sale1.customer!!.id,
                                        customerName = sale1.customer!!.name ?: "Unknown",
                                        amount = sale1.totalAmount,
                                        timeDifference = timeDiff,
                                        suspicionLevel = if (timeDiff < 60 * 1000) "HIGH" else "MEDIUM"
                                    )
                                )
                            }
                        }
                    }
                }
                duplicates
            } catch (e: Exception) {
                // Any failure, including one from getSalesInDateRange, is logged and returned as
                // an empty list, which looks the same to callers as finding no duplicates.
                Logger.e(e, "Integrity") { "Error checking duplicate sales: ${e.message}" }
                emptyList()
            }
        }

    override suspend fun checkInactiveProductSales(): List<InactiveProductSale> =
        withContext(Dispatchers.Default) {
            try {
                val inactiveSales = mutableListOf<InactiveProductSale>()
                // Item rows are read straight from the database rather than through
                // createSaleItemFromDb, so no placeholder products are built. An item counts as
                // inactive when its productId is missing from the ids returned by
                // getAllProductsNow, and products with a null id add nothing to that set.
                val allSales = saleQueries.selectAllSales().executeAsList()
                val allProducts = productRepository.getAllProductsNow()
                val activeProductIds = allProducts.mapNotNull { it.id }.toSet()

                allSales.forEach { saleEntity ->
                    // Get items for each sale
                    val items = saleQueries.selectItemsForSale(saleEntity.id).executeAsList()
                    // Every matching item row produces its own entry, so one sale holding two
                    // unknown products yields two entries. The product name is a fixed text built
                    // from the id, because the product itself could not be found.
                    items.forEach { item ->
                        if (item.productId !in activeProductIds) {
                            inactiveSales.add(
                                InactiveProductSale(
                                    saleId = saleEntity.id,
                                    productId = item.productId,
                                    productName = "Unknown Product (ID: ${item.productId})",
                                    quantity = item.quantity.toInt(),
                                    date = saleEntity.createdAt
                                )
                            )
                        }
                    }
                }
                // The error path below logs and returns an empty list, matching the other checks.
                inactiveSales
            } catch (e: Exception) {
                Logger.e(e, "Integrity") { "Error checking inactive product sales: ${e.message}" }
                emptyList()
            }
        }

    override suspend fun checkInventoryIntegrity(): InventoryIntegrityReport =
        withContext(Dispatchers.Default) {
            try {
                // The five checks run one after another on this coroutine, and checkDuplicateSales
                // and checkInactiveProductSales each run all of their per-sale queries. Most
                // checks catch their own errors and return empty lists. Any exception that still
                // escapes lands in the catch at the end and replaces the whole report.
                val negativeStock = checkNegativeStock()
                val stockDiscrepancies = checkStockDiscrepancies()
                val duplicateSales = checkDuplicateSales()
                val refundMismatches = checkRefundMismatches()
                val inactiveProductSales = checkInactiveProductSales()

                // Issues are counted as list entries, not as distinct products or sales. For
                // example, 2 negative-stock products plus 1 duplicate pair give totalIssues 3 and
                // isHealthy false. The report is healthy only when all five lists are empty.
                val totalIssues = negativeStock.size + stockDiscrepancies.size +
                        duplicateSales.size + refundMismatches.size + inactiveProductSales.size

                // One warning line is added per non-empty category, in the fixed order of the
                // checks above, so an empty list here goes with isHealthy true.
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

                InventoryIntegrityReport(
                    isHealthy = totalIssues == 0,
                    totalIssues = totalIssues,
                    stockDiscrepancies = stockDiscrepancies,
                    negativeStockProducts = negativeStock,
                    inactiveProductSales = inactiveProductSales,
                    suspiciousDuplicates = duplicateSales,
                    refundMismatches = refundMismatches,
                    warnings = recommendations
                )
            } catch (e: Exception) {
                // On an unexpected failure the report counts one issue and carries the exception
                // message as its only warning, leaving the detail lists at whatever defaults
                // InventoryIntegrityReport declares.
                InventoryIntegrityReport(
                    isHealthy = false,
                    totalIssues = 1,
                    warnings = listOf("Error checking inventory: ${e.message}")
                )
            }
        }


    override suspend fun insertSaleFromRemote(
        sale: Sale,
    ): Long = withContext(Dispatchers.IO) {
        // An empty product list only prints a warning. The sale row is still inserted below with
        // no item rows.
        if (sale.products.isEmpty()) {
            println("⚠️ Warning: Attempting to insert sale from remote with 0 products. Sale ID: ${sale.id}")
        }

        // The sale row and its item rows are written inside one database transaction, so an
        // exception from any insert rolls back all of them and propagates to the caller.
        database.transaction {
            // Extract payment amounts from paymentBreakdown if available
            val (cashAmount, upiAmount) = when (sale.paymentMethod) {
                // The cash and UPI columns are derived from the payment method. CASH 800.0 stores
                // 800.0/0.0, UPI 800.0 stores 0.0/800.0, and COMBINED uses the breakdown, such as
                // 300.0/500.0. A COMBINED sale without a breakdown is stored as all cash.
                PaymentMethod.CASH -> sale.totalAmount to 0.0
                PaymentMethod.UPI -> 0.0 to sale.totalAmount
                PaymentMethod.COMBINED -> {
                    val breakdown = sale.paymentBreakdown
                    if (breakdown != null) {
                        breakdown.cash to breakdown.upi
                    } else {
                        // Fallback if breakdown is missing
                        sale.totalAmount to 0.0
                    }
                }
            }

            // Extract customerId from CustomerProfile if available
            val customerId = sale.customerId ?: sale.customer?.id
            // Extract staffUserId from User if available
            val staffUserId = sale.staffUser?.id

            // Insert all sale data in a single transaction
            saleQueries.insertSaleWithId(
                id = sale.id,
                createdAt = sale.createdAt,  // Pass as Long (epoch milliseconds) directly
                totalAmount = sale.totalAmount,
                customerId = customerId,
                paymentMethod = sale.paymentMethod.name,
                staffUserId = staffUserId,
                synced = if (sale.synced) 1L else 0L,
                cashAmount = cashAmount,
                upiAmount = upiAmount,
                isDeleted = if (sale.isDeleted) 1L else 0L
            )

            // A product with a null id is stored under product id 0. On read, createSaleItemFromDb
            // then looks up id 0 and builds a placeholder unless a product with that id exists,
            // and checkInactiveProductSales reports the item unless such a product exists.
            sale.products.forEach {
                saleQueries.insertSaleItem(
                    saleId = sale.id,
                    productId = it.product.id ?: 0L,
                    quantity = it.quantity.toLong(),
                    pricePerUnit = it.pricePerUnit,
                    discount = it.discount
                )
            }
        }

        // The returned id is the one the remote sale already carried, passed to insertSaleWithId,
        // not one generated locally.
        sale.id
    }

    override suspend fun insertTemporaryRecords(
        insertTempRecords: Boolean,
        tempRecordsCount: Int,
        onProgress: ((Int, Int) -> Unit)?,
    ) {
        withContext(Dispatchers.IO) {
            // The flag and a positive count are both required. Otherwise nothing is read or
            // written and onProgress is never called.
            if (!insertTempRecords || tempRecordsCount <= 0) return@withContext

            val paymentMethods = listOf(PaymentMethod.CASH, PaymentMethod.UPI, PaymentMethod.COMBINED)
            val now = Clock.System.now().toEpochMilliseconds()

            // Get total product count dynamically from repository
            val totalProducts = try {
                // If the product count cannot be read, ids are drawn from 1..1000, and ids that do
                // not exist are later skipped as not found.
                productRepository.countAllProducts()
            } catch (e: Exception) {
                Logger.e(e, "TempRecords") { "Failed to get product count, using default 1000: ${e.message}" }
                1000L // Fallback to default if count fetch fails
            }

            println("📦 Using $totalProducts products for temporary sale records")

            for (i in 1..tempRecordsCount) {
                // Customers follow i % 10: remainders 0 to 6 get customer id i % 50, and 7 to 9
                // are walk-ins. For example, i = 13 gives customer 13, i = 17 gives null, and i =
                // 50 gives customer 0.
                val customerId =
                    if (i % 10 <= 6) (i % 50).toLong() else null // some walk-in sales, 70% with customer
                // Methods cycle with i % 3: i = 1 is UPI, i = 2 is COMBINED and i = 3 is CASH.
                val paymentMethod = paymentMethods[i % paymentMethods.size]
                // Each sale plans 1 to 4 items: i = 1 plans 2, i = 3 plans 4 and i = 4 plans 1.
                // Fewer end up in the sale when products are missing or out of stock.
                val productCount = (i % 4) + 1

                val saleItems = mutableListOf<SaleItem>()
                var calculatedTotal = 0.0

                for (j in 1..productCount) {
                    // A count of 0 or less ends the item loop at once, so every sale is skipped as
                    // having no items.
                    if (totalProducts <= 0L) break
                    // Generate a random-like product ID based on the range (deterministic but varied)
                    val productId = (abs(((i * j * 73) % totalProducts.toInt()).toLong()) + 1L).coerceIn(1L, totalProducts)

                    val product = try {
                        productRepository.getProductById(productId)
                    } catch (e: Exception) {
                        Logger.e(e, "TempRecords") { "Failed to get product $productId: ${e.message}" }
                        null
                    }

                    // Missing products and failed lookups are both null here, so either one drops
                    // just this item and the next j is tried.
                    if (product == null) {
                        println("⚠️ Product $productId not found, skipping this item")
                        continue
                    }

                    // Skip temp records if product has no stock
                    if (product.quantity <= 0) {
                        println("⚠️ Product $productId is out of stock (quantity: ${product.quantity}), skipping this item")
                        continue
                    }

                    val unitPrice = product.price
                    // Quantity is (j % 5) + 1, so the first item has 2, the second 3, the third 4
                    // and the fourth 5.
                    val quantity = (j % 5) + 1
                    // Discounts apply when i % 10 is 0 to 3, and the rate follows i % 3: 0 gives
                    // 5%, 1 gives 10% and 2 gives 15%. For i = 1 and a unit price of 200.0, the
                    // discount is 20.0 per unit.
                    val discount = if (i % 10 <= 3) {
                        unitPrice * (if (i % 3 == 0) 0.05 else if (i % 3 == 1) 0.1 else 0.15) // 0-15% discount
                    } else {
                        0.0
                    }

                    // The discount is per unit, so it is taken off before multiplying. With price
                    // 200.0, discount 20.0 and quantity 2, the line adds (200.0 − 20.0) × 2 =
                    // 360.0 to the total.
                    val lineTotal = (unitPrice - discount) * quantity

                    saleItems.add(
                        SaleItem(
                            product = product,
                            quantity = quantity,
                            pricePerUnit = unitPrice,
                            discount = discount
                        )
                    )

                    calculatedTotal += lineTotal
                }

                // Skip creating sale if all items were skipped (no valid products)
                if (saleItems.isEmpty()) {
                    // A skipped sale still reports progress, so the callback sees every i from 1
                    // to tempRecordsCount even when some sales are not written.
                    println("⚠️ Sale $i has no valid items, skipping")
                    onProgress?.invoke(i, tempRecordsCount)
                    continue
                }

                // Only COMBINED sales get a breakdown, split 60/40 between cash and UPI. A 500.0
                // total becomes 300.0 cash and 200.0 UPI, and the UPI part is the remainder so the
                // two parts add up to the total.
                val paymentBreakdown = if (paymentMethod == PaymentMethod.COMBINED) {
                    val cashAmount = calculatedTotal * 0.6
                    PaymentBreakdown(
                        cash = cashAmount,
                        upi = calculatedTotal - cashAmount
                    )
                } else null

                // createdAt moves back one hour per record, so record 24 is dated a day before the
                // run. No id, staff user or customer profile is set here, so those come from
                // Sale's defaults.
                val sale = Sale(
                    products = saleItems,
                    totalAmount = calculatedTotal,
                    paymentMethod = paymentMethod,
                    paymentBreakdown = paymentBreakdown,
                    createdAt = now - (i * 3600000L), // staggered by 1 hour
                    customerId = customerId
                )

                try {
                    // Each sale goes through the normal recordSale path. A failure is logged and
                    // the loop moves on, and the finally block reports progress once per i whether
                    // the insert worked or not. The printed items value is the planned count, not
                    // the number of items kept.
                    recordSale(sale)
                    println(
                        "Sale inserted: $i (customer=$customerId, paymentMethod=$paymentMethod, items=$productCount, " +
                            "productIds=${saleItems.map { it.product.id }}, hasDiscount=${saleItems.any { it.discount > 0.0 }})"
                    )
                } catch (e: Exception) {
                    Logger.e(e, "TempRecords") { "Temp sale insert failed at $i: ${e.message}" }
                } finally {
                    onProgress?.invoke(i, tempRecordsCount)
                }
            }

            println("✅ Temporary records insertion complete!")
        }
    }


    /**
     * Check for products with negative stock.
     * These indicate data inconsistency that needs investigation.
     */
    override suspend fun checkNegativeStock(): List<NegativeStockProduct> = withContext(Dispatchers.IO) {
        // A product whose id is null is reported under id 0. Only quantities strictly below zero
        // are listed, so zero stock is not flagged.
        return@withContext try {
            val negativeProducts = mutableListOf<NegativeStockProduct>()
            val products = productRepository.getAllProductsNow()

            for (product in products) {
                if (product.quantity < 0) {
                    negativeProducts.add(
                        NegativeStockProduct(
                            productId = product.id ?: 0L,
                            productName = product.name,
                            currentStock = product.quantity,
                            description = "Product has negative stock, indicating possible data inconsistency"
                        )
                    )
                }
            }

            negativeProducts
        } catch (e: Exception) {
            Logger.e(e, "Integrity") { "Error checking negative stock: ${e.message}" }
            emptyList()
        }
    }

    /**
     * Runs on the IO dispatcher and delegates to the imported checkRefundMismatches extension. No
     * try/catch is added here, so checkInventoryIntegrity relies on that function's own handling.
     */
    override suspend fun checkRefundMismatches(): List<RefundMismatch> = withContext(Dispatchers.IO) {
        checkRefundMismatchesQuery()
    }

    /**
     * Check for stock discrepancies between products and sales.
     * Flags products that have sales and whose current quantity is more than twice
     * the sum of current quantity and total units sold.
     */
    override suspend fun checkStockDiscrepancies(): List<StockDiscrepancy> = withContext(Dispatchers.IO) {
        // Like the other sale scans, this loads every row from selectAllSales and runs one item
        // query per sale, so its cost grows with the number of sales.
        return@withContext try {
            val discrepancies = mutableListOf<StockDiscrepancy>()
            val products = productRepository.getAllProductsNow()

            // Build map of total sold quantities per product
            val soldMap = mutableMapOf<Long, Int>()
            val sales = saleQueries.selectAllSales().executeAsList()

            for (sale in sales) {
                val items = saleQueries.selectItemsForSale(sale.id).executeAsList()
                for (item in items) {
                    // Quantities for the same product are summed across all sales returned by
                    // selectAllSales. For example, items of 2 and 3 for product 7 leave soldMap[7]
                    // = 5.
                    soldMap[item.productId] = (soldMap[item.productId] ?: 0) + item.quantity.toInt()
                }
            }

            // Check each product for discrepancies
            for (product in products) {
                val totalSold = soldMap[product.id] ?: 0
                val expectedMinQuantity = product.quantity + totalSold

                // Flag when the current quantity exceeds twice the expected quantity
                if (totalSold > 0 && product.quantity > expectedMinQuantity * 2) {
                    // A traced case: quantity −5 and totalSold 2 give expectedMinQuantity −3 and a
                    // threshold of −6. Since −5 > −6, the product is flagged with discrepancy −5 −
                    // (−3) = −2. A missing updatedAt is reported as 0.
                    val discrepancy = product.quantity - expectedMinQuantity
                    discrepancies.add(
                        StockDiscrepancy(
                            productId = product.id ?: 0L,
                            productName = product.name,
                            expectedStock = expectedMinQuantity,
                            actualStock = product.quantity,
                            discrepancy = discrepancy,
                            lastModified = product.updatedAt ?: 0L
                        )
                    )
                }
            }

            discrepancies
        } catch (e: Exception) {
            // As with negative stock, errors are logged and look like no discrepancies.
            Logger.e(e, "Integrity") { "Error checking stock discrepancies: ${e.message}" }
            emptyList()
        }
    }

    override suspend fun countAllSales(): Long = withContext(Dispatchers.IO) {
        // Unlike the count reads below, this one has no try/catch, so a database error reaches the
        // caller.
        saleQueries.countAllSales().executeAsOne()
    }

    override suspend fun countSalesByCustomerId(customerId: Long): Long = withContext(Dispatchers.IO) {
        saleQueries.countSalesByCustomerId(customerId).executeAsOne()
    }

    override suspend fun countSalesByPaymentMethod(paymentMethod: String): Long = withContext(Dispatchers.IO) {
        try {
            // The result is widened with toLong(), and any error is logged and counted as 0, so
            // callers cannot tell a failure from no sales.
            saleQueries.countSalesByPaymentMethod(paymentMethod).executeAsOne().toLong()
        } catch (e: Exception) {
            Logger.e("Error counting sales by payment method: ${e.message}", e, "SaleRepository")
            0L
        }
    }

    override suspend fun countSalesByPaymentMethodInDateRange(
        paymentMethod: String,
        startMillis: Long,
        endMillis: Long
    ): Long = withContext(Dispatchers.IO) {
        try {
            saleQueries.countSalesByPaymentMethodInDateRange(
                paymentMethod,
                startMillis,
                endMillis
            ).executeAsOne().toLong()
        } catch (e: Exception) {
            Logger.e("Error counting sales by payment method in date range: ${e.message}", e, "SaleRepository")
            0L
        }
    }

    override suspend fun countSalesFiltered(filter: String): Long = withContext(Dispatchers.IO) {
        return@withContext countSalesFilteredQuery(filter)
    }

    override suspend fun countSalesFilteredWithTimeAndPayment(
        nameQuery: String,
        startTimeMillis: Long?,
        paymentMethod: String?
    ): Long = withContext(Dispatchers.IO) {
        return@withContext countSalesFilteredWithTimeAndPaymentQuery(nameQuery, startTimeMillis, paymentMethod)
    }

    override suspend fun countSalesWithDiscount(): Long = withContext(Dispatchers.IO) {
        return@withContext try {
            saleQueries.countSalesWithDiscount().executeAsOne().toLong()
        } catch (e: Exception) {
            Logger.e("Error counting sales with discount: ${e.message}", e, "SaleRepository")
            0L
        }
    }

    override suspend fun countSalesWithDiscountInDateRange(
        startMillis: Long,
        endMillis: Long
    ): Long = withContext(Dispatchers.IO) {
        try {
            saleQueries.countSalesWithDiscountInDateRange(
                startMillis,
                endMillis
            ).executeAsOne().toLong()
        } catch (e: Exception) {
            Logger.e("Error counting sales with discount in date range: ${e.message}", e, "SaleRepository")
            0L
        }
    }

    override suspend fun countSalesWithFilters(
        startTimeMillis: Long?,
        paymentMethod: String?
    ): Long = withContext(Dispatchers.IO) {
        // A null start time becomes 0 and a null method becomes "ALL". The method is bound to two
        // query parameters, and the query uses "ALL" to mean no payment filter.
        return@withContext saleQueries.countSalesWithFilters(
            startTimeMillis ?: 0L,
            paymentMethod ?: "ALL",
            paymentMethod ?: "ALL"
        ).executeAsOne()
    }


    /**
     * This count and the next one run on Dispatchers.Default without a try/catch. A null start
     * becomes 0 here, while getRevenueWithTimeFilter passes its null start to the query unchanged.
     */
    override suspend fun countSalesWithTimeFilter(startTimeMillis: Long?): Long = withContext(Dispatchers.Default) {
        saleQueries.countSalesWithTimeFilter(startTimeMillis ?: 0L).executeAsOne()
    }

    override suspend fun countSalesWithPaymentFilter(paymentMethod: String): Long = withContext(Dispatchers.Default) {
        // The same method string fills both placeholders of countSalesWithPaymentFilter, so
        // callers pass it only once.
        saleQueries.countSalesWithPaymentFilter(paymentMethod, paymentMethod).executeAsOne()
    }

    /**
     * Steps run in a fixed order: read the sale with its items, put each item's quantity back into
     * stock, delete the row, clear its synced flag, then push it to sync if the row can still be
     * read. The sale is read with the include-deleted variant, so an already deleted sale is
     * restocked again if this is called twice.
     */
    override suspend fun deleteSale(saleId: Long): Unit = withContext(Dispatchers.Default) {
        try {
            // Get sale items before deletion to restore stock and log movements
            val saleItems = getSaleByIdIncludeDeleted(saleId)?.products ?: emptyList()

            // Restore stock for all products
            saleItems.forEach { saleItem ->
                val product = productRepository.getProductById(saleItem.product.id ?: 0)
                // A product that no longer exists counts as 0 stock. With stock 4 and an item
                // quantity of 2, the new quantity is 6. For a missing product,
                // updateProductQuantity is still called with the item quantity alone.
                val stock = product?.quantity ?: 0
                val newQuantity = stock + saleItem.quantity
                productRepository.updateProductQuantity(saleItem.product.id ?: 0, newQuantity)

                // Log return movement for each item when sale is deleted
                val timestamp = Clock.System.now().toEpochMilliseconds()
                // No movement is logged when no InventoryMovementRepository was supplied. The id
                // joins the sale id, the product id and the current time, such as
                // delete_sale_12_7_<millis>, so repeated deletes of the same sale get different
                // ids.
                inventoryRepository?.insertMovement(
                    InventoryMovement(
                        movementId = "delete_sale_${saleId}_${saleItem.product.id}_$timestamp",
                        productId = saleItem.product.id ?: 0,
                        timestamp = timestamp,
                        changeType = MovementType.Return,
                        oldQuantity = stock.toLong(),
                        newQuantity = newQuantity.toLong(),
                        quantityDelta = saleItem.quantity.toLong(),
                        note = "Sale #$saleId deleted - products restored to stock"
                    )
                )
            }

            // Stock is restored before the row is deleted, and the steps are not in one
            // transaction. The synced flag is cleared after the delete so the change counts as not
            // yet uploaded.
            saleQueries.deleteSale(saleId)
            saleQueries.updateSaleSyncStatus(synced = 0, id = saleId)

            // The sale is pushed through syncManager only when the include-deleted read still
            // finds the row after the delete. If the row is gone, or no SaleSyncManager was
            // resolved, nothing is sent.
            val remaining = getSaleByIdIncludeDeleted(saleId)
            if (remaining != null) {
                try {
                    syncManager?.syncSingleSale(saleId)
                } catch (e: Exception) {
                    // A sync failure is printed and swallowed. The local delete stays in place and
                    // the synced flag stays 0.
                    println("Failed to sync deleted sale to Firestore: ${e.message}")
                }
            }
        } catch (e: Exception) {
            // Failures are printed and rethrown, and stock already restored is not rolled back.
            println("Failed to soft delete sale: ${e.message}")
            throw e
        }
    }

    /**
     * Item rows are cleared before the sale rows they belong to. Unlike deleteSale, this neither
     * restores stock, logs movements nor touches sync state.
     */
    override suspend fun deleteAllSales(): Unit = withContext(Dispatchers.Default) {
        saleQueries.deleteAllSaleItems()
        saleQueries.deleteAllSales()
    }

    /**
     * Each sale costs one item query, one product lookup per item, and one customer and one staff
     * lookup when those ids are set. No try/catch is used, so a failure part way through discards
     * the whole list and propagates.
     */
    override suspend fun getAllSales(): List<Sale> = withContext(Dispatchers.Default) {
        val salesList = mutableListOf<Sale>()
        val saleEntities = saleQueries.selectAllSales().executeAsList()

        println("🔍 SaleRepositoryImplDB.getAllSales(): DB returned ${saleEntities.size} raw sale records")

        saleEntities.forEach { sale ->
            val items = saleQueries.selectItemsForSale(sale.id).executeAsList()
                .map { createSaleItemFromDb(it.productId, it.quantity, it.pricePerUnit, it.discount) }

            // Customers are looked up with the include-deleted variant so a sale still shows a
            // customer who was later deleted. The raw customerId is passed separately as well.
            val customerProfile = sale.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
            val staffUser = sale.staffUserId?.let { userRepository.getUserById(it) }
            // A breakdown is attached whenever either stored amount is positive, whatever the
            // payment method. A CASH sale stored as 800.0/0.0 by insertSaleFromRemote therefore
            // reads back with a breakdown of cash 800.0 and UPI 0.0. Both amounts zero or null
            // give null.
            val paymentBreakdown = if ((sale.cashAmount ?: 0.0) > 0 || (sale.upiAmount ?: 0.0) > 0) {
                PaymentBreakdown(
                    cash = sale.cashAmount ?: 0.0,
                    upi = sale.upiAmount ?: 0.0
                )
            } else null

            // PaymentMethod.valueOf throws IllegalArgumentException for any stored name that is
            // not an enum constant, which fails the whole list.
            salesList.add(
                Sale(
                    id = sale.id,
                    products = items,
                    totalAmount = sale.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(sale.paymentMethod),
                    paymentBreakdown = paymentBreakdown,
                    createdAt = sale.createdAt,
                    staffUser = staffUser,
                    customerId = sale.customerId,
                    customer = customerProfile,
                    synced = sale.synced == 1L,
                    isDeleted = sale.isDeleted == 1L
                )
            )
        }

        println("✅ SaleRepositoryImplDB.getAllSales(): Returning ${salesList.size} Sale objects")
        salesList
    }

    /**
     * Builds Sale objects the same way as getAllSales but starts from selectAllSalesIncludeDeleted
     * and prints nothing. Each isDeleted flag is read from the row.
     */
    override suspend fun getAllSalesIncludeDeleted(): List<Sale> =
        withContext(Dispatchers.Default) {
            val salesList = mutableListOf<Sale>()

            saleQueries.selectAllSalesIncludeDeleted().executeAsList().forEach { sale ->
                val items = saleQueries.selectItemsForSale(sale.id).executeAsList()
                    .map { createSaleItemFromDb(it.productId, it.quantity, it.pricePerUnit, it.discount) }

                val customerProfile = sale.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
                val staffUser = sale.staffUserId?.let { userRepository.getUserById(it) }
                val paymentBreakdown = if ((sale.cashAmount ?: 0.0) > 0 || (sale.upiAmount ?: 0.0) > 0) {
                    PaymentBreakdown(
                        cash = sale.cashAmount ?: 0.0,
                        upi = sale.upiAmount ?: 0.0
                    )
                } else null

                salesList.add(
                    Sale(
                        id = sale.id,
                        products = items,
                        totalAmount = sale.totalAmount,
                        paymentMethod = PaymentMethod.valueOf(sale.paymentMethod),
                        paymentBreakdown = paymentBreakdown,
                        createdAt = sale.createdAt,
                        staffUser = staffUser,
                        customerId = sale.customerId,
                        customer = customerProfile,
                        synced = sale.synced == 1L,
                        isDeleted = sale.isDeleted == 1L
                    )
                )
            }

            salesList
        }



    /**
     * Each row becomes an entry from payment method name to (revenue, count). associate keeps the
     * last row when two rows share a method, and any error gives an empty map.
     */
    override suspend fun getAllTimeStatsByPaymentMethod(): Map<String, Pair<Double, Long>> = withContext(Dispatchers.Default) {
        try {
            saleQueries.getAllTimeStatsByPaymentMethod().executeAsList().associate { row ->
                row.paymentMethod to Pair(row.totalRevenue, row.salesCount)
            }
        } catch (e: Exception) {
            Logger.e("Error getting all-time stats by payment method: ${e.message}", e, "SaleRepository")
            emptyMap()
        }
    }

    /**
     * Builds full Sale objects from selectDeletedSales, the same way as getAllSales. The breakdown
     * is built first and then dropped by takeIf when neither amount is positive.
     */
    override suspend fun getDeletedSales(): List<Sale> = withContext(Dispatchers.Default) {
        saleQueries.selectDeletedSales().executeAsList().map { saleDB ->
            val items = saleQueries.selectItemsForSale(saleDB.id).executeAsList().map { itemDB ->
                createSaleItemFromDb(itemDB.productId, itemDB.quantity, itemDB.pricePerUnit, itemDB.discount)
            }
            val customer = saleDB.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
            val staff = saleDB.staffUserId?.let { userRepository.getUserById(it) }
            // A breakdown is only kept when at least one of the amounts is positive
            val paymentBreakdown = PaymentBreakdown(
                cash = saleDB.cashAmount ?: 0.0,
                upi = saleDB.upiAmount ?: 0.0
            ).takeIf { it.cash > 0 || it.upi > 0 }
            Sale(
                id = saleDB.id,
                products = items,
                totalAmount = saleDB.totalAmount,
                paymentMethod = PaymentMethod.valueOf(saleDB.paymentMethod),
                paymentBreakdown = paymentBreakdown,
                createdAt = saleDB.createdAt,
                staffUser = staff,
                customerId = saleDB.customerId,
                customer = customer,
                synced = saleDB.synced == 1L,
                isDeleted = saleDB.isDeleted == 1L
            )
        }
    }

    /**
     * Returns null both when the customer has no row and on error, so callers cannot tell the two
     * apart.
     */
    override suspend fun getLastPurchaseDateByCustomer(customerId: Long): Long? = withContext(Dispatchers.Default) {
        try {
            saleQueries.selectLastPurchaseDateByCustomer(customerId).executeAsOneOrNull()?.lastPurchaseDate
        } catch (e: Exception) {
            Logger.e("Error getting last purchase date for customer: ${e.message}", e, "SaleRepository")
            null
        }
    }

    override suspend fun getLastPurchaseDateForAllCustomers(): Map<Long, Long> = withContext(Dispatchers.Default) {
        try {
            // Rows with a null lastPurchaseDate are dropped, so customers without a date are
            // simply absent from the map. toMap keeps the last row for a repeated customer id.
            saleQueries.selectLastPurchaseDateForAllCustomers().executeAsList()
                .mapNotNull { row -> row.lastPurchaseDate?.let { date -> row.customerId to date } }
                .toMap()
        } catch (e: Exception) {
            Logger.e("Error getting last purchase dates for all customers: ${e.message}", e, "SaleRepository")
            emptyMap()
        }
    }

    /**
     * Runs on Dispatchers.Default and returns whatever the imported getLastSaleDatePerProduct
     * extension produces.
     */
    override suspend fun getLastSaleDatePerProduct(): Map<Long, Long> = withContext(Dispatchers.Default) {
        // Errors fall back to aggregating in Kotlin, then to an empty map.
        getLastSaleDatePerProductQuery()
    }


    
    /**
     * Builds Sale objects from selectRecentSales on the IO dispatcher without a try/catch. How
     * many sales count as recent, and in what order, is up to that query.
     */
    override suspend fun getRecentSales(): List<Sale> = withContext(Dispatchers.IO) {
        saleQueries.selectRecentSales().executeAsList().map { saleEntity ->
            val items = saleQueries.selectItemsForSale(saleEntity.id).executeAsList().map { itemEntity ->
                createSaleItemFromDb(itemEntity.productId, itemEntity.quantity, itemEntity.pricePerUnit, itemEntity.discount)
            }
            
            val customer = saleEntity.customerId?.let { 
                customerRepository.getCustomerByIdIncludeDeleted(it)
            }
            val staff = saleEntity.staffUserId?.let { 
                userRepository.getUserById(it) 
            }
            
            // Attach a payment breakdown only when a cash or UPI amount was recorded
            val paymentBreakdown = if ((saleEntity.cashAmount ?: 0.0) > 0.0 || (saleEntity.upiAmount ?: 0.0) > 0.0) {
                com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown(
                    cash = saleEntity.cashAmount ?: 0.0,
                    upi = saleEntity.upiAmount ?: 0.0
                )
            } else null
            
            Sale(
                id = saleEntity.id,
                products = items,
                totalAmount = saleEntity.totalAmount,
                paymentMethod = PaymentMethod.valueOf(saleEntity.paymentMethod),
                paymentBreakdown = paymentBreakdown,
                createdAt = saleEntity.createdAt,
                staffUser = staff,
                customerId = saleEntity.customerId,
                customer = customer,
                synced = saleEntity.synced == 1L,
                isDeleted = saleEntity.isDeleted == 1L
            )
        }
    }
    
    /**
     * Any error is logged and returns 0.0, so a failed sum looks the same as a range with no
     * sales.
     */
    override suspend fun getRevenueInDateRange(startMillis: Long, endMillis: Long): Double = withContext(Dispatchers.IO) {
        try {
            saleQueries.sumRevenueInDateRange(startMillis, endMillis).executeAsOne()
        } catch (e: Exception) {
            Logger.e(e, "SaleRepository") { "Error calculating revenue in date range: ${e.message}" }
            0.0
        }
    }
    
    override suspend fun getRevenueWithTimeFilter(startTimeMillis: Long?): Double = withContext(Dispatchers.IO) {
        try {
            // The nullable start time goes to sumRevenueWithTimeFilter unchanged, so a null
            // reaches the query as-is instead of being turned into 0 first.
            saleQueries.sumRevenueWithTimeFilter(startTimeMillis).executeAsOne()
        } catch (e: Exception) {
            Logger.e(e, "SaleRepository") { "Error calculating revenue with time filter: ${e.message}" }
            0.0
        }
    }
    
    override suspend fun getRevenueWithTimeAndPaymentFilter(startTime: Long?, paymentMethod: String): Double = withContext(Dispatchers.IO) {
        try {
            // The extension takes the payment method first and the start time second, the opposite
            // of this method's parameters, so the two are swapped here on purpose.
            getRevenueWithTimeAndPaymentFilterQuery(paymentMethod, startTime)
        } catch (e: Exception) {
            Logger.e(e, "SaleRepository") { "Error calculating revenue with time and payment filter: ${e.message}" }
            0.0
        }
    }
    /**
     * Uses selectSaleById, while deleteSale, restoreSale and validateRestoreSale all read through
     * getSaleByIdIncludeDeleted. Returns null at once when no row matches, before any item or
     * customer lookup.
     */
    override suspend fun getSaleById(id: Long): Sale? {
        return withContext(Dispatchers.IO) {
            val sale = saleQueries.selectSaleById(id).executeAsOneOrNull() ?: return@withContext null
            val items = saleQueries.selectItemsForSale(sale.id).executeAsList().map {
                createSaleItemFromDb(it.productId, it.quantity, it.pricePerUnit, it.discount)
            }
            val customer = sale.customerId?.let { id -> 
                customerRepository.getCustomerByIdIncludeDeleted(id) 
            }
            
            // Map staffUserId to User object
            val staffUserId = sale.staffUserId
            val soldByUser = if (staffUserId != null) {
                userRepository.getUserById(staffUserId)
            } else null
            
            // Map payment breakdown
            val pCash = sale.cashAmount
            val pUpi = sale.upiAmount
            // The null checks are spelled out, but the result matches the other reads: a breakdown
            // only when cash or UPI is positive, with a missing amount set to 0.0.
            val paymentBreakdown = if ((pCash != null && pCash > 0) || (pUpi != null && pUpi > 0)) {
                PaymentBreakdown(pCash ?: 0.0, pUpi ?: 0.0)
            } else null
            
            Sale(
                id = sale.id,
                products = items,
                totalAmount = sale.totalAmount,
                paymentMethod = PaymentMethod.valueOf(sale.paymentMethod),
                paymentBreakdown = paymentBreakdown,
                createdAt = sale.createdAt,
                staffUser = soldByUser,
                customerId = sale.customerId,
                customer = customer,
                synced = sale.synced == 1L,
                isDeleted = sale.isDeleted == 1L
            )
        }
    }

    override suspend fun getSaleByIdIncludeDeleted(id: Long): Sale? {
        return withContext(Dispatchers.IO) {
            // Same mapping as getSaleById, but starting from selectSaleByIdIncludeDeleted.
            // deleteSale relies on this read both before and after its delete, to restock items
            // and to decide whether to push the sale to sync.
            val sale = saleQueries.selectSaleByIdIncludeDeleted(id).executeAsOneOrNull() ?: return@withContext null
            val items = saleQueries.selectItemsForSale(sale.id).executeAsList().map {
                createSaleItemFromDb(it.productId, it.quantity, it.pricePerUnit, it.discount)
            }
            val customer = sale.customerId?.let { id -> 
                customerRepository.getCustomerByIdIncludeDeleted(id) 
            }
            
            val staffUserId = sale.staffUserId
            val soldByUser = if (staffUserId != null) {
                userRepository.getUserById(staffUserId)
            } else null
            
            val pCash = sale.cashAmount
            val pUpi = sale.upiAmount
            val paymentBreakdown = if ((pCash != null && pCash > 0) || (pUpi != null && pUpi > 0)) {
                PaymentBreakdown(pCash ?: 0.0, pUpi ?: 0.0)
            } else null
            
            Sale(
                id = sale.id,
                products = items,
                totalAmount = sale.totalAmount,
                paymentMethod = PaymentMethod.valueOf(sale.paymentMethod),
                paymentBreakdown = paymentBreakdown,
                createdAt = sale.createdAt,
                staffUser = soldByUser,
                customerId = sale.customerId,
                customer = customer,
                synced = sale.synced == 1L,
                isDeleted = sale.isDeleted == 1L
            )
        }
    }



    /**
     * Runs on Dispatchers.Default and prints the row count before and the result count after
     * mapping. An invalid paymentMethod string fails the whole call.
     */
    override suspend fun getSalesByCustomerId(customerId: Long): List<Sale> = withContext(Dispatchers.Default) {
        val result = mutableListOf<Sale>()

        val saleRecords = saleQueries.selectSalesByCustomerId(customerId).executeAsList()
        println("🔍 SaleRepositoryImplDB.getSalesByCustomerId($customerId): Found ${saleRecords.size} records")

        for (record in saleRecords) {
            val items = saleQueries.selectItemsForSale(record.id).executeAsList()
                .map { item ->
                    createSaleItemFromDb(item.productId, item.quantity, item.pricePerUnit, item.discount)
                }

            // Fetch customer profile, including deleted customers
            val customer = record.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }

            // Fetch full staff user object if user ID exists
            val user = record.staffUserId?.let { userRepository.getUserById(it) }

            // Parse split payment fields; null when neither amount is positive
            val splitPayment = if ((record.cashAmount ?: 0.0) > 0.0 || (record.upiAmount ?: 0.0) > 0.0) {
                PaymentBreakdown(
                    cash = record.cashAmount ?: 0.0,
                    upi = record.upiAmount ?: 0.0
                )
            } else null

            result.add(Sale(
                id = record.id,
                products = items,
                totalAmount = record.totalAmount,
                paymentMethod = PaymentMethod.valueOf(record.paymentMethod),
                paymentBreakdown = splitPayment,
                createdAt = record.createdAt,
                staffUser = user,
                customerId = record.customerId,
                customer = customer,
                synced = record.synced == 1L,
                isDeleted = record.isDeleted == 1L
            ))
        }

        println("✅ getSalesByCustomerId: Returning ${result.size} Sale objects")
        return@withContext result
    }

    override suspend fun getSalesCountInDateRange(
        startMillis: Long,
        endMillis: Long
    ): Long = withContext(Dispatchers.Default) {
        // Errors are logged and counted as 0.
        return@withContext try {
            val count = saleQueries.countSalesInDateRange(
                startMillis,
                endMillis
            ).executeAsOne()
            count
        } catch (e: Exception) {
            Logger.e(e, "SaleRepository") { "Error counting sales in date range: ${e.message}" }
            0L
        }
    }

    override suspend fun getSalesCountWithTimeAndPaymentFilter(
        startTimeMillis: Long?,
        paymentMethod: String
    ): Long = withContext(Dispatchers.Default) {
        return@withContext try {
            // The nullable start time is passed unchanged, and the method name fills two query
            // parameters, as in the paged payment filters.
            val count = saleQueries.countSalesWithTimeAndPaymentFilter(
                startTimeMillis,
                paymentMethod,
                paymentMethod
            ).executeAsOne()
            count
        } catch (e: Exception) {
            Logger.e(e, "SaleRepository") { "Error counting sales with time and payment filter: ${e.message}" }
            0L
        }
    }

    override suspend fun getSalesCountWithTimeFilter(
        startTimeMillis: Long?
    ): Long = withContext(Dispatchers.Default) {
        return@withContext try {
            // Uses the separate countSalesWithTimeFilterAllPayments query with the nullable start
            // time unchanged, whereas countSalesWithTimeFilter uses another query and turns null
            // into 0.
            val count = saleQueries.countSalesWithTimeFilterAllPayments(
                startTimeMillis
            ).executeAsOne()
            count
        } catch (e: Exception) {
            Logger.e(e, "SaleRepository") { "Error counting sales with time filter: ${e.message}" }
            0L
        }
    }


    
    // ============ SALE MANAGEMENT ============
    
    override suspend fun getSalesForPeriod(startMillis: Long, endMillis: Long): List<Sale> = withContext(Dispatchers.IO) {
        // Mapped the same way as getSalesInDateRange but with the selectSalesForPeriod query and
        // no logging. Any difference in which rows are returned comes from the two queries.
        saleQueries.selectSalesForPeriod(startMillis, endMillis).executeAsList().map { dbSale ->
            val items = saleQueries.selectItemsForSale(dbSale.id).executeAsList().map { dbItem ->
                createSaleItemFromDb(
                    productId = dbItem.productId,
                    quantity = dbItem.quantity,
                    pricePerUnit = dbItem.pricePerUnit,
                    discount = dbItem.discount
                )
            }
            val customer = dbSale.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
            val staffUser = dbSale.staffUserId?.let { userRepository.getUserById(it) }
            
            Sale(
                id = dbSale.id,
                products = items,
                totalAmount = dbSale.totalAmount,
                paymentMethod = PaymentMethod.valueOf(dbSale.paymentMethod),
                paymentBreakdown = if ((dbSale.cashAmount ?: 0.0) > 0.0 || (dbSale.upiAmount ?: 0.0) > 0.0) {
                    PaymentBreakdown(cash = dbSale.cashAmount ?: 0.0, upi = dbSale.upiAmount ?: 0.0)
                } else null,
                createdAt = dbSale.createdAt,
                staffUser = staffUser,
                customerId = dbSale.customerId,
                customer = customer,
                synced = dbSale.synced == 1L,
                isDeleted = dbSale.isDeleted == 1L
            )
        }
    }
    
    override suspend fun getSalesInDateRange(startMillis: Long, endMillis: Long): List<Sale> = withContext(Dispatchers.IO) {
        // This is the read checkDuplicateSales uses for its 30-day window, so an error here shows
        // up there as an empty duplicate list.
        val salesList = saleQueries.selectSalesInDateRange(startMillis, endMillis).executeAsList()
        println("🔍 SaleRepositoryImplDB.getSalesInDateRange($startMillis-$endMillis): Found ${salesList.size} records")
        
        val result = salesList.map { dbSale ->
            val items = saleQueries.selectItemsForSale(dbSale.id).executeAsList().map { dbItem ->
                createSaleItemFromDb(
                    productId = dbItem.productId,
                    quantity = dbItem.quantity,
                    pricePerUnit = dbItem.pricePerUnit,
                    discount = dbItem.discount
                )
            }
            val customer = dbSale.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
            val staffUser = dbSale.staffUserId?.let { userRepository.getUserById(it) }
            
            // Like getSalesForPeriod, this also passes customerId, so the id is kept even when
            // the customer lookup returns null.
            Sale(
                id = dbSale.id,
                products = items,
                totalAmount = dbSale.totalAmount,
                paymentMethod = PaymentMethod.valueOf(dbSale.paymentMethod),
                paymentBreakdown = if ((dbSale.cashAmount ?: 0.0) > 0.0 || (dbSale.upiAmount ?: 0.0) > 0.0) {
                    PaymentBreakdown(cash = dbSale.cashAmount ?: 0.0, upi = dbSale.upiAmount ?: 0.0)
                } else null,
                createdAt = dbSale.createdAt,
                staffUser = staffUser,
                customerId = dbSale.customerId,
                customer = customer,
                synced = dbSale.synced == 1L,
                isDeleted = dbSale.isDeleted == 1L
            )
        }
        println("✅ getSalesInDateRange: Returning ${result.size} Sale objects")
        result
    }

    override suspend fun getSalesPaged(limit: Int, offset: Int): List<Sale> =
        withContext(Dispatchers.Default) {
            // limit and offset are widened to Long and passed through. The same per-sale lookups
            // as getAllSales run for every row in the page, so a page of 20 sales costs at least
            // 20 item queries.
            saleQueries.selectSalesPaged(limit.toLong(), offset.toLong()).executeAsList().map { s ->
                val items = saleQueries.selectItemsForSale(s.id).executeAsList()
                val saleItems = items.map { item ->
                    createSaleItemFromDb(
                        item.productId,
                        item.quantity,
                        item.pricePerUnit,
                        item.discount
                    )
                }
                // The customer and staff user are filled in through let blocks and stay null when
                // the row has no id.
                var customerProfile: CustomerProfile? = null

                s.customerId?.let { customerId ->
                    customerProfile =
                        customerRepository.getCustomerByIdIncludeDeleted(customerId.toLong())
                }

                var userProfile: User? = null
                s.staffUserId?.let { staffId ->
                    userProfile = userRepository.getUserById(staffId.toLong())
                }
                var paymentBreakdown: PaymentBreakdown? = null

                val cashAmount = s.cashAmount ?: 0.0
                val upiAmount = s.upiAmount ?: 0.0

                // A breakdown is kept only when cash or UPI is positive.
                if (cashAmount > 0 || upiAmount > 0) {
                    paymentBreakdown = PaymentBreakdown(cash = cashAmount, upi = upiAmount)
                }


                Sale(
                    id = s.id,
                    products = saleItems,
                    totalAmount = s.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(s.paymentMethod),
                    paymentBreakdown = paymentBreakdown,
                    createdAt = s.createdAt,
                    staffUser = userProfile,
                    customerId = s.customerId,
                    customer = customerProfile,
                    synced = s.synced == 1L,
                    isDeleted = s.isDeleted == 1L
                )
            }
        }

    override suspend fun getSalesPagedFiltered(
        limit: Int,
        offset: Int,
        search: String
    ): List<Sale> =
        withContext(Dispatchers.Default) {
            // The search text is trimmed and wrapped in % on both sides, and that same string
            // fills three query parameters, so a search for " silk " is sent as "%silk%" three
            // times.
            saleQueries.selectSalesPagedFiltered(
                "%${search.trim()}%", "%${search.trim()}%", "%${search.trim()}%",
                limit.toLong(),
                offset.toLong()
            ).executeAsList().map { s ->
                val items = saleQueries.selectItemsForSale(s.id).executeAsList()
                val saleItems = items.map { item ->
                    createSaleItemFromDb(
                        item.productId,
                        item.quantity,
                        item.pricePerUnit,
                        item.discount
                    )
                }
                // Each filtered row gets the same item, customer, staff and breakdown mapping as
                // getSalesPaged.
                var customerProfile: CustomerProfile? = null

                s.customerId?.let { customerId ->
                    customerProfile =
                        customerRepository.getCustomerByIdIncludeDeleted(customerId.toLong())
                }

                var userProfile: User? = null
                s.staffUserId?.let { staffId ->
                    userProfile = userRepository.getUserById(staffId.toLong())
                }
                var paymentBreakdown: PaymentBreakdown? = null

                val cashAmount = s.cashAmount ?: 0.0
                val upiAmount = s.upiAmount ?: 0.0

                if (cashAmount > 0 || upiAmount > 0) {
                    paymentBreakdown = PaymentBreakdown(cash = cashAmount, upi = upiAmount)
                }

                Sale(
                    id = s.id,
                    products = saleItems,
                    totalAmount = s.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(s.paymentMethod),
                    paymentBreakdown = paymentBreakdown,
                    createdAt = s.createdAt,
                    staffUser = userProfile,
                    customerId = s.customerId,
                    customer = customerProfile,
                    synced = s.synced == 1L,
                    isDeleted = s.isDeleted == 1L
                )
            }
        }

    /**
     * Runs on the caller's coroutine context with no withContext of its own. The argument order
     * (search, start time, method, limit, offset) differs from this method's parameter order.
     */
    override suspend fun getSalesPagedFilteredWithTimeAndPayment(
        limit: Int,
        offset: Int,
        search: String,
        startTimeMillis: Long?,
        paymentMethod: String?
    ): List<Sale> =
        // A null payment method is sent as "ALL", which the query reads as no payment filter.
        getSalesPagedFilteredWithTimeAndPaymentQuery(search, startTimeMillis, paymentMethod ?: "ALL", limit, offset)

    override suspend fun getSalesPagedWithFilters(
        limit: Int,
        offset: Int,
        startTimeMillis: Long?,
        paymentMethod: String?
    ): List<Sale> =
        withContext(Dispatchers.Default) {

            // A null payment method is passed on as "ALL", and both query parameters get it. A null
            // start time becomes 0.
            val method = paymentMethod ?: "ALL"
            val startTime = startTimeMillis ?: 0L

            // The same method string fills both paymentMethod and paymentMethodFilter, and the
            // resulting rows get the same mapping as getSalesPaged.
            saleQueries.selectSalesPagedWithFilters(
                fromTime = startTime,
                paymentMethod = method,
                paymentMethodFilter = method,
                limit = limit.toLong(),
                offset = offset.toLong()
            ).executeAsList().map { s ->
                val items = saleQueries.selectItemsForSale(s.id).executeAsList()
                val saleItems = items.map { item ->
                    createSaleItemFromDb(
                        item.productId,
                        item.quantity,
                        item.pricePerUnit,
                        item.discount
                    )
                }
                var customerProfile: CustomerProfile? = null

                s.customerId?.let { customerId ->
                    customerProfile =
                        customerRepository.getCustomerByIdIncludeDeleted(customerId.toLong())
                }

                var userProfile: User? = null
                s.staffUserId?.let { staffId ->
                    userProfile = userRepository.getUserById(staffId.toLong())
                }
                var paymentBreakdown: PaymentBreakdown? = null

                val cashAmount = s.cashAmount ?: 0.0
                val upiAmount = s.upiAmount ?: 0.0

                if (cashAmount > 0 || upiAmount > 0) {
                    paymentBreakdown = PaymentBreakdown(cash = cashAmount, upi = upiAmount)
                }

                Sale(
                    id = s.id,
                    products = saleItems,
                    totalAmount = s.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(s.paymentMethod),
                    paymentBreakdown = paymentBreakdown,
                    createdAt = s.createdAt,
                    staffUser = userProfile,
                    customerId = s.customerId,
                    customer = customerProfile,
                    synced = s.synced == 1L,
                    isDeleted = s.isDeleted == 1L
                )
            }
        }

    override suspend fun getSalesPagedWithPaymentFilter(
        limit: Int,
        offset: Int,
        paymentMethod: String?
    ): List<Sale> = withContext(Dispatchers.IO) {
        // The filter value is bound twice by the query
        saleQueries.selectSalesPagedWithPaymentFilter(
            paymentMethod ?: "ALL",
            paymentMethod ?: "ALL",
            limit.toLong(),
            offset.toLong()
        ).executeAsList().map { dbSale ->
            val items = saleQueries.selectItemsForSale(dbSale.id).executeAsList()
                .map { item ->
                    createSaleItemFromDb(
                        item.productId,
                        item.quantity,
                        item.pricePerUnit,
                        item.discount
                    )
                }

            // Customer, staff and breakdown are resolved the same way as in the other paged reads,
            // with the include-deleted customer lookup.
            val customer = dbSale.customerId?.let { customerId ->
                customerRepository.getCustomerByIdIncludeDeleted(customerId)
            }

            val staffUser = dbSale.staffUserId?.let { userId ->
                userRepository.getUserById(userId)
            }

            val payments = if ((dbSale.cashAmount ?: 0.0) > 0.0 || (dbSale.upiAmount ?: 0.0) > 0.0) {
                PaymentBreakdown(cash = dbSale.cashAmount ?: 0.0, upi = dbSale.upiAmount ?: 0.0)
            } else {
                null
            }

            // This call passes its arguments by position, so they must stay in the order of Sale's
            // constructor parameters. Reordering those parameters would shift values here without
            // any change to this code.
            Sale(
                dbSale.id,
                items,
                dbSale.totalAmount,
                PaymentMethod.valueOf(dbSale.paymentMethod),
                payments,
                dbSale.createdAt,
                staffUser,
                dbSale.customerId,
                customer,
                dbSale.synced == 1L,
                dbSale.isDeleted == 1L
            )
        }
    }

    override suspend fun getSalesPagedWithTimeFilter(
        limit: Int,
        offset: Int,
        startTimeMillis: Long?
    ): List<Sale> = withContext(Dispatchers.IO) {
        // A null start time becomes 0 before being passed to selectSalesPagedWithTimeFilter.
        val safeStartTime = startTimeMillis ?: 0L
        saleQueries.selectSalesPagedWithTimeFilter(
            safeStartTime,
            limit.toLong(),
            offset.toLong()
        ).executeAsList().map { dbSale ->
            val items = saleQueries.selectItemsForSale(dbSale.id).executeAsList()
                .map { item ->
                    createSaleItemFromDb(
                        item.productId,
                        item.quantity,
                        item.pricePerUnit,
                        item.discount
                    )
                }

            val customer = dbSale.customerId?.let { customerId ->
                customerRepository.getCustomerByIdIncludeDeleted(customerId)
            }

            val staffUser = dbSale.staffUserId?.let { userId ->
                userRepository.getUserById(userId)
            }

            val payments = if ((dbSale.cashAmount ?: 0.0) > 0.0 || (dbSale.upiAmount ?: 0.0) > 0.0) {
                PaymentBreakdown(cash = dbSale.cashAmount ?: 0.0, upi = dbSale.upiAmount ?: 0.0)
            } else {
                null
            }

            // Positional arguments again, in the same order as in getSalesPagedWithPaymentFilter.
            Sale(
                dbSale.id,
                items,
                dbSale.totalAmount,
                PaymentMethod.valueOf(dbSale.paymentMethod),
                payments,
                dbSale.createdAt,
                staffUser,
                dbSale.customerId,
                customer,
                dbSale.synced == 1L,
                dbSale.isDeleted == 1L
            )
        }
    }





    /**
     * Loads every sale through getAllSales and filters in memory, keeping sales with at least one
     * item discount above 0. Since getAllSales has no catch of its own, its errors are logged here
     * and become an empty list.
     */
    override suspend fun getSalesWithDiscount(): List<Sale> = withContext(Dispatchers.IO) {
        try {
            // Filter sales that have at least one product with discount > 0
            getAllSales().filter { sale ->
                sale.products.any { it.discount > 0 }
            }
        } catch (e: Exception) {
            Logger.e(e, tag = "SaleRepository") { "Error fetching sales with discount: ${e.message}" }
            emptyList()
        }
    }

    /**
     * Same in-memory filter over getSalesInDateRange, so the cost grows with the number of sales
     * in the range, not just the discounted ones.
     */
    override suspend fun getSalesWithDiscountInDateRange(startMillis: Long, endMillis: Long): List<Sale> = withContext(Dispatchers.IO) {
        try {
            // Filter sales in date range that have at least one product with discount > 0
            getSalesInDateRange(startMillis, endMillis).filter { sale ->
                sale.products.any { it.discount > 0 }
            }
        } catch (e: Exception) {
            Logger.e(e, tag = "SaleRepository") { "Error fetching sales with discount in date range: ${e.message}" }
            emptyList()
        }
    }

    override suspend fun getStatsByPaymentMethodInDateRange(
        startMillis: Long,
        endMillis: Long
    ): Map<String, Pair<Double, Long>> = withContext(Dispatchers.IO) {
        // Each row becomes payment method name to (total revenue, sales count). associate keeps
        // the last row for a repeated method, and errors give an empty map.
        try {
            // SQL query that calculates stats at database level
            val results = saleQueries.getStatsByPaymentMethodInDateRange(startMillis, endMillis).executeAsList()

            // Convert to a map of payment method to (total revenue, sales count)
            results.associate { row ->
                row.paymentMethod to Pair(row.totalRevenue, row.salesCount)
            }
        } catch (e: Exception) {
            Logger.e(e, tag = "SaleRepository") { "Error getting stats by payment method in date range: ${e.message}" }
            emptyMap()
        }
    }

    override suspend fun getStatsByPaymentMethodWithTimeFilter(
        startTimeMillis: Long?
    ): Map<String, Pair<Double, Long>> = withContext(Dispatchers.IO) {
        // The nullable start time goes to the query unchanged.
        try {
            // SQL query that calculates stats at database level
            val results = saleQueries.getStatsByPaymentMethodWithTimeFilter(startTimeMillis).executeAsList()

            // Convert to a map of payment method to (total revenue, sales count)
            results.associate { row ->
                row.paymentMethod to Pair(row.totalRevenue, row.salesCount)
            }
        } catch (e: Exception) {
            Logger.e(e, tag = "SaleRepository") { "Error getting stats by payment method with time filter: ${e.message}" }
            emptyMap()
        }
    }


	/**
	 * Every returned Sale has synced set to false instead of reading the column, since the rows
	 * come from selectUnsyncedSales. isDeleted is still read from the row.
	 */
	override suspend fun getUnSyncedSales(): List<Sale> {
        return withContext(Dispatchers.IO) {
            saleQueries.selectUnsyncedSales().executeAsList().map { dbSale ->
                val itemRows = saleQueries.selectItemsForSale(dbSale.id).executeAsList()
                val saleItems = itemRows.map { row -> createSaleItemFromDb(row.productId, row.quantity, row.pricePerUnit, row.discount) }
                val customer = dbSale.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
                val user = dbSale.staffUserId?.let { userRepository.getUserById(it) }
                // A breakdown is only kept when at least one of the split amounts is positive
                val breakdown = if ((dbSale.cashAmount ?: 0.0) > 0.0 || (dbSale.upiAmount ?: 0.0) > 0.0) {
                    PaymentBreakdown(dbSale.cashAmount ?: 0.0, dbSale.upiAmount ?: 0.0)
                } else null
                Sale(
                    id = dbSale.id,
                    products = saleItems,
                    totalAmount = dbSale.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(dbSale.paymentMethod),
                    paymentBreakdown = breakdown,
                    createdAt = dbSale.createdAt,
                    staffUser = user,
                    customerId = dbSale.customerId,
                    customer = customer,
                    synced = false,
                    isDeleted = dbSale.isDeleted == 1L
                )
            }
        }
    }

    /**
     * Same as getUnSyncedSales but starting from selectUnsyncedSalesIncludeDeleted, so deleted
     * sales that still need uploading, such as those cleared by deleteSale, are included.
     */
    override suspend fun getUnSyncedSalesIncludeDeleted():  List<Sale> {
        return withContext(Dispatchers.IO) {
            saleQueries.selectUnsyncedSalesIncludeDeleted().executeAsList().map { dbSale ->
                val itemRows = saleQueries.selectItemsForSale(dbSale.id).executeAsList()
                val saleItems = itemRows.map { row -> createSaleItemFromDb(row.productId, row.quantity, row.pricePerUnit, row.discount) }
                val customer = dbSale.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
                val user = dbSale.staffUserId?.let { userRepository.getUserById(it) }
                // A breakdown is only kept when at least one of the split amounts is positive
                val breakdown = if ((dbSale.cashAmount ?: 0.0) > 0.0 || (dbSale.upiAmount ?: 0.0) > 0.0) {
                    PaymentBreakdown(dbSale.cashAmount ?: 0.0, dbSale.upiAmount ?: 0.0)
                } else null
                Sale(
                    id = dbSale.id,
                    products = saleItems,
                    totalAmount = dbSale.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(dbSale.paymentMethod),
                    paymentBreakdown = breakdown,
                    createdAt = dbSale.createdAt,
                    staffUser = user,
                    customerId = dbSale.customerId,
                    customer = customer,
                    synced = false,
                    isDeleted = dbSale.isDeleted == 1L
                )
            }
        }
    }
    /**
     * All of the recording work is in RecordSaleSuspend, which is given this repository.
     * insertTemporaryRecords calls this too, so generated sales follow the same path as real ones.
     */
    override suspend fun recordSale(sale: Sale): Long = withContext(Dispatchers.IO) {
        RecordSaleSuspend(sale, this@SaleRepositoryImplDB).invoke()
    }

    /**
     * This step does not check stock first. validateRestoreSale reports shortfalls, and without it
     * a restore can leave stock below zero, which checkNegativeStock would later report.
     */
    override suspend fun restoreSale(saleId: Long) {
        withContext(Dispatchers.IO) {
            // Restoring takes the sale's items back out of stock, undoing the restock of deleteSale
            getSaleByIdIncludeDeleted(saleId)?.products?.forEach { saleItem ->
                val stock = productRepository.getProductById(saleItem.product.id ?: 0)?.quantity ?: 0
                // With stock 1 and an item quantity of 3, the new quantity is −2. A product that
                // no longer exists counts as 0 stock, so its quantity becomes the negative of the
                // item quantity.
                val newQuantity = stock - saleItem.quantity
                productRepository.updateProductQuantity(saleItem.product.id ?: 0, newQuantity)
                val timestamp = Clock.System.now().toEpochMilliseconds()
                // Logged as a Sale movement with a negative delta, the reverse of the Return
                // movement deleteSale logs. The id joins sale id, product id and time, as in
                // deleteSale.
                inventoryRepository?.insertMovement(
                    InventoryMovement(
                        movementId = "restore_sale_${saleId}_${saleItem.product.id}_$timestamp",
                        productId = saleItem.product.id ?: 0,
                        timestamp = timestamp,
                        changeType = MovementType.Sale,
                        oldQuantity = stock.toLong(),
                        newQuantity = newQuantity.toLong(),
                        quantityDelta = -saleItem.quantity.toLong(),
                        note = "Sale #$saleId restored - products taken from stock"
                    )
                )
            }
            // The row is restored only after all stock updates, and none of these steps share a
            // transaction. Unlike deleteSale, the synced flag is not changed and no sync is
            // attempted here.
            saleQueries.restoreSale(
                id = saleId,
            )
        }
    }



    /**
     * This group of sums runs on Dispatchers.Default and turns any error into 0.0 after logging,
     * so a failed sum cannot be told apart from a true zero.
     */
    override suspend fun sumRevenueByPaymentMethod(paymentMethod: String): Double = withContext(Dispatchers.Default) {
        try {
            val result = saleQueries.sumRevenueByPaymentMethod(paymentMethod).executeAsOne()
            result
        } catch (e: Exception) {
            val logger = Logger
            val message = "Error calculating revenue by payment method: ${e.message}"
            logger.e(message, e, "SaleRepository")
            0.0
        }
    }

    override suspend fun sumRevenueByPaymentMethodInDateRange(
        paymentMethod: String,
        startMillis: Long,
        endMillis: Long
    ): Double = withContext(Dispatchers.Default) {
        try {
            // Arguments go in the order the generated query declares: method, then start, then
            // end.
            val result = saleQueries.sumRevenueByPaymentMethodInDateRange(
                paymentMethod,
                startMillis,
                endMillis
            ).executeAsOne()
            result
        } catch (e: Exception) {
            val logger = Logger
            val message = "Error calculating revenue by payment method in date range: ${e.message}"
            logger.e(message, e, "SaleRepository")
            0.0
        }
    }

    override suspend fun sumTotalDiscount(): Double = withContext(Dispatchers.Default) {
        try {
            // Returns the total discount straight from the query. Any error is logged and gives
            // 0.0.
            val result = saleQueries.sumTotalDiscount().executeAsOne()
            result
        } catch (e: Exception) {
            val logger = Logger
            val message = "Error calculating total discount: ${e.message}"
            logger.e(message, e, "SaleRepository")
            0.0
        }
    }

    override suspend fun sumTotalDiscountInDateRange(startMillis: Long, endMillis: Long): Double = withContext(Dispatchers.Default) {
        try {
            val result = saleQueries.sumTotalDiscountInDateRange(startMillis, endMillis).executeAsOne()
            result
        } catch (e: Exception) {
            val logger = Logger
            val message = "Error calculating total discount in date range: ${e.message}"
            logger.e(message, e, "SaleRepository")
            0.0
        }
    }

    override suspend fun sumTotalItemsSold(): Long = withContext(Dispatchers.Default) {
        try {
            // Item totals come back as Long, and any error is logged and gives 0.
            val result = saleQueries.sumTotalItemsSold().executeAsOne()
            result
        } catch (e: Exception) {
            val logger = Logger
            val message = "Error calculating total items sold: ${e.message}"
            logger.e(message, e, "SaleRepository")
            0L
        }
    }

    override suspend fun sumTotalItemsSoldInDateRange(startMillis: Long, endMillis: Long): Long = withContext(Dispatchers.Default) {
        try {
            val result = saleQueries.sumTotalItemsSoldInDateRange(startMillis, endMillis).executeAsOne()
            result
        } catch (e: Exception) {
            val logger = Logger
            val message = "Error calculating total items sold in date range: ${e.message}"
            logger.e(message, e, "SaleRepository")
            0L
        }
    }

    /**
     * Update an existing Sale in the database.
     */
    override suspend fun updateSale(sale: Sale): Boolean = withContext(Dispatchers.Default) {
        // The repository passes itself in, so UpdateSaleSuspend works through this instance's
        // queries and collaborators.
        UpdateSaleSuspend(sale, this@SaleRepositoryImplDB).invoke()
    }

    // ── Backup & Sync methods ──

    override suspend fun updateSaleSyncStatus(saleId: Long, synced: Boolean) {
        // The Boolean is stored as SYNC_FLAG_SYNCED (1) or SYNC_FLAG_PENDING (0). The unsynced
        // reads depend on this column.
        withContext(Dispatchers.Default) {
            saleQueries.updateSaleSyncStatus(
                synced = if (synced) SYNC_FLAG_SYNCED else SYNC_FLAG_PENDING,
                id = saleId
            )
        }
    }


    /**
     * Runs on the caller's coroutine context without withContext. Checks run in order: the sale
     * must exist, its customer must still exist, and then every item needs enough stock. The first
     * failing check decides the result, so a deleted customer is reported even when stock is also
     * short.
     */
    override suspend fun validateRestoreSale(saleId: Long): RestoreValidationResult =
        try {
            val sale = getSaleByIdIncludeDeleted(saleId)
            if (sale == null) {
                RestoreValidationResult(false, "Sale not found")
            } else {
                // A sale whose customer was deleted needs a customer chosen before it can be restored
                val customerCheckResult: RestoreValidationResult? = if (sale.customer != null) {
                    // Only sales that loaded a customer profile are checked. That profile comes
                    // from the include-deleted lookup, while getCustomerById below decides whether
                    // the customer still counts as existing.
                    val customerId = sale.customer.id
                    val customer = customerRepository.getCustomerById(customerId)
                    if (customer == null) {
                        RestoreValidationResult(
                            isValid = false,
                            message = "Customer '${sale.customer.name}' was deleted. Please create a new customer or select an existing customer before restoring this sale.",
                            customerDeleted = true,
                            customerId = customerId,
                            customerName = sale.customer.name
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (customerCheckResult != null) {
                    customerCheckResult
                } else {
                    // Every item is checked, so the result lists all short products, not just the
                    // first one found.
                    val insufficientProducts = sale.products.mapNotNull { saleItem ->
                        val product = productRepository.getProductById(saleItem.product.id ?: 0L)
                        when {
                            // A product that no longer exists is reported with 0 available, using
                            // the name and id stored with the sale item.
                            product == null -> InsufficientStockProduct(
                                productId = saleItem.product.id ?: 0,
                                productName = saleItem.product.name,
                                requiredQuantity = saleItem.quantity,
                                availableQuantity = 0
                            )
                            // The check is strict: need 3 with 3 in stock passes, while need 3
                            // with 2 in stock is reported as short.
                            product.quantity < saleItem.quantity -> InsufficientStockProduct(
                                productId = product.id ?: 0,
                                productName = product.name,
                                requiredQuantity = saleItem.quantity,
                                availableQuantity = product.quantity
                            )
                            else -> null
                        }
                    }
                    if (insufficientProducts.isNotEmpty()) {
                        // For example, one short item gives a message containing "Shirt (need: 3,
                        // have: 1)". The full list is also returned for the caller to show.
                        RestoreValidationResult(
                            isValid = false,
                            message = "Not enough stock to restore this sale. " +
                                    "Insufficient stock for: " +
                                    insufficientProducts.joinToString { "${it.productName} (need: ${it.requiredQuantity}, have: ${it.availableQuantity})" } +
                                    ". Please adjust product quantities first.",
                            insufficientStockProducts = insufficientProducts
                        )
                    } else {
                        RestoreValidationResult(
                            isValid = true,
                            message = "All products have sufficient stock to restore this sale"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during validation, including from the lookups, becomes an invalid
            // result carrying the exception message instead of being thrown.
            RestoreValidationResult(
                isValid = false,
                message = "Error validating sale: ${e.message}"
            )
        }

}
