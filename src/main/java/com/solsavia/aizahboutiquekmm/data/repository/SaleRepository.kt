/*
 * Declares suspend functions for storing, reading, filtering and aggregating sales, so every call
 * must run inside a coroutine. Several reads come in pairs, one plain and one with an
 * IncludeDeleted suffix, alongside deleteSale, getDeletedSales and restoreSale. Aggregates return
 * Double sums, Long counts or maps, and list queries page through Int limit and offset values. The
 * last group returns lists and a report for checks over stock and sales.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Sale


/**
 * Reads and the verification checks return plain values from a single
 * suspend call.
 */
interface SaleRepository {
    suspend fun getAllSales(): List<Sale>
    suspend fun getAllSalesIncludeDeleted(): List<Sale>
    /**
     * The returned value is nullable, so callers must handle a sale that is absent.
     */
    suspend fun getSaleById(saleId: Long): Sale?
    suspend fun getSaleByIdIncludeDeleted(saleId: Long): Sale?
    suspend fun getSalesByCustomerId(customerId: Long): List<Sale>
    /**
     * Returns only a Long, so callers needing just the number need not take the List<Sale> from
     * getSalesByCustomerId.
     */
    suspend fun countSalesByCustomerId(customerId: Long): Long
    suspend fun getUnSyncedSales(): List<Sale>
    suspend fun getUnSyncedSalesIncludeDeleted(): List<Sale>
    suspend fun recordSale(sale: Sale): Long
    /**
     * restoreSale returns nothing, so this result, with its insufficient-stock list,
     * customerDeleted flag and customer id and name, is the only way these calls report why a
     * restore cannot go ahead.
     */
    suspend fun validateRestoreSale(saleId: Long): RestoreValidationResult
    suspend fun restoreSale(saleId: Long)
    suspend fun deleteSale(saleId: Long)
    suspend fun updateSaleSyncStatus(saleId: Long, synced: Boolean)
    /**
     * Unlike deleteSale and restoreSale, which return nothing, this reports a Boolean outcome.
     */
    suspend fun updateSale(sale: Sale): Boolean

    suspend fun getDeletedSales(): List<Sale>
    suspend fun getLastPurchaseDateByCustomer(customerId: Long): Long?
    suspend fun getLastPurchaseDateForAllCustomers(): Map<Long, Long>
    suspend fun getSalesForPeriod(startDate: Long, endDate: Long): List<Sale>
    suspend fun getSalesInDateRange(startDate: Long, endDate: Long): List<Sale>
    suspend fun getRevenueInDateRange(startDate: Long, endDate: Long): Double
    suspend fun getLastSaleDatePerProduct(): Map<Long, Long>
    suspend fun getRecentSales(): List<Sale>

    // Discount analytics
    suspend fun getSalesWithDiscount(): List<Sale>
    suspend fun countSalesWithDiscount(): Long

    // Aggregates
    suspend fun sumRevenueByPaymentMethod(paymentMethod: String): Double
    suspend fun countSalesByPaymentMethod(paymentMethod: String): Long
    suspend fun sumTotalDiscount(): Double
    suspend fun sumTotalItemsSold(): Long
    /**
     * Each value pairs a Double with a Long, the types sumRevenueByPaymentMethod and
     * countSalesByPaymentMethod return separately, keyed by the payment method String.
     */
    suspend fun getAllTimeStatsByPaymentMethod(): Map<String, Pair<Double, Long>>
    suspend fun countAllSales(): Long

    // Paginated
    suspend fun getSalesPaged(limit: Int, offset: Int): List<Sale>

    // Time-filtered aggregates
    suspend fun getSalesCountWithTimeFilter(startDate: Long?): Long
    suspend fun getRevenueWithTimeFilter(startDate: Long?): Double
    suspend fun getStatsByPaymentMethodWithTimeFilter(startDate: Long?): Map<String, Pair<Double, Long>>
    suspend fun getSalesPagedWithTimeFilter(limit: Int, offset: Int, startDate: Long?): List<Sale>

    // Time + payment method filtered aggregates
    suspend fun getSalesCountWithTimeAndPaymentFilter(startDate: Long?, paymentMethod: String): Long
    suspend fun getRevenueWithTimeAndPaymentFilter(startDate: Long?, paymentMethod: String): Double
    /**
     * Both filters are nullable here, while the count and revenue calls above require a non-null
     * paymentMethod.
     */
    suspend fun getSalesPagedWithFilters(limit: Int, offset: Int, startDate: Long?, paymentMethod: String?): List<Sale>

    // Discount filtered aggregates
    suspend fun getSalesWithDiscountInDateRange(startDate: Long, endDate: Long): List<Sale>
    suspend fun countSalesWithDiscountInDateRange(startDate: Long, endDate: Long): Long
    suspend fun getSalesCountInDateRange(startDate: Long, endDate: Long): Long
    suspend fun sumTotalDiscountInDateRange(startDate: Long, endDate: Long): Double
    suspend fun sumTotalItemsSoldInDateRange(startDate: Long, endDate: Long): Long

    // Payment method + time filtered queries (paginated)
    suspend fun getSalesPagedWithPaymentFilter(limit: Int, offset: Int, paymentMethod: String?): List<Sale>
    suspend fun countSalesWithPaymentFilter(paymentMethod: String): Long
    suspend fun countSalesWithTimeFilter(startDate: Long?): Long
    suspend fun countSalesWithFilters(startTimeMillis: Long?, paymentMethod: String?): Long

    // Search + filter queries
    suspend fun getSalesPagedFiltered(limit: Int, offset: Int, paymentMethod: String): List<Sale>
    suspend fun countSalesFiltered(paymentMethod: String): Long
    /**
     * Takes a non-null paymentMethod and a nullable paymentMethodFilter beside the nullable
     * timeFilter; how the two payment arguments combine rests with the implementation.
     */
    suspend fun getSalesPagedFilteredWithTimeAndPayment(
        limit: Int,
        offset: Int,
        paymentMethod: String,
        timeFilter: Long?,
        paymentMethodFilter: String?
    ): List<Sale>
    /**
     * Takes a nameQuery String with the optional start time and payment method, not the
     * paymentMethod pair of the paged call above.
     */
    suspend fun countSalesFilteredWithTimeAndPayment(
        nameQuery: String,
        startTimeMillis: Long?,
        paymentMethod: String?
    ): Long

    // Date range queries for specific payment methods
    suspend fun countSalesByPaymentMethodInDateRange(
        paymentMethod: String,
        startDate: Long,
        endDate: Long
    ): Long
    suspend fun sumRevenueByPaymentMethodInDateRange(
        paymentMethod: String,
        startDate: Long,
        endDate: Long
    ): Double
    suspend fun getStatsByPaymentMethodInDateRange(
        startDate: Long,
        endDate: Long
    ): Map<String, Pair<Double, Long>>

    // Cloud sync
    suspend fun insertSaleFromRemote(sale: Sale): Long

    /**
     * The stock callback takes two Ints and defaults to null, so callers may omit it.
     */
    suspend fun insertTemporaryRecords(isSaleItems: Boolean, count: Int, stock: ((Int, Int) -> Unit)? = null)

    suspend fun deleteAllSales()

    // Verification queries
    suspend fun checkNegativeStock(): List<NegativeStockProduct>
    /**
     * Unlike the other checks, which return lists, this returns a single InventoryIntegrityReport.
     */
    suspend fun checkInventoryIntegrity(): InventoryIntegrityReport
    suspend fun checkStockDiscrepancies(): List<StockDiscrepancy>
    suspend fun checkInactiveProductSales(): List<InactiveProductSale>
    suspend fun checkDuplicateSales(): List<DuplicateSale>
    suspend fun checkRefundMismatches(): List<RefundMismatch>
}
