package com.solsavia.aizahboutiquekmm.data.repository

import compose.ComposableContent

import com.solsavia.aizahboutiquekmm.domain.model.Sale

import kotlinx.coroutines.flow.Flow

/**
 * Most reads return a Flow, while the verification checks return a plain list from a single
 * suspend call.
 */
interface SaleRepository {
    suspend fun getAllSales(): Flow<List<Sale>>
    /**
     * The IncludeDeleted variants are separate calls, so pick the one that matches whether deleted
     * sales should appear.
     */
    suspend fun getAllSalesIncludeDeleted(): Flow<List<Sale>>
    /**
     * The emitted value is nullable, so collectors must handle a sale that is absent.
     */
    suspend fun getSaleById(saleId: Long): Flow<Sale?>
    suspend fun getSaleByIdIncludeDeleted(saleId: Long): Flow<Sale?>
    suspend fun getSalesByCustomerId(customerId: Long): Flow<List<Sale>>
    suspend fun getUnSyncedSales(): Flow<List<Sale>>
    suspend fun getUnSyncedSalesIncludeDeleted(): Flow<List<Sale>>
    suspend fun recordSale(sale: Sale)
    /**
     * restoreSale reports no outcome, so a caller that needs the stock and customer details reads
     * them here before restoring.
     */
    suspend fun validateRestoreSale(saleId: Long): RestoreValidationResult
    suspend fun restoreSale(saleId: Long)
    suspend fun deleteSale(saleId: Long)
    suspend fun updateSaleSyncStatus(saleId: Long, isSynced: Boolean)
    suspend fun updateSale(sale: Sale)

    suspend fun getDeletedSales(): Flow<List<Sale>>
    suspend fun getLastPurchaseDateByCustomer(customerId: Long): Flow<Long?>
    suspend fun getLastPurchaseDateForAllCustomers(): Flow<List<CustomerLastPurchase>>
    suspend fun getSalesForPeriod(startDate: Long, endDate: Long): Flow<List<Sale>>
    suspend fun getLastSaleDatePerProduct(): Flow<List<ProductLastSale>>
    suspend fun getRecentSales(): Flow<List<Sale>>

    // Discount analytics
    suspend fun getSalesWithDiscount(): Flow<List<Sale>>
    suspend fun countSalesWithDiscount(): Flow<Int>

    // Aggregates
    suspend fun sumRevenueByPaymentMethod(paymentMethod: String): Flow<Double?>
    suspend fun countSalesByPaymentMethod(paymentMethod: String): Flow<Int>
    suspend fun sumTotalDiscount(): Flow<Double?>
    suspend fun sumTotalItemsSold(): Flow<Int?>
    suspend fun getAllTimeStatsByPaymentMethod(): Flow<List<PaymentMethodStats>>
    suspend fun countAllSales(): Flow<Int>

    // Paginated
    suspend fun getSalesPaged(limit: Int, offset: Int): Flow<List<Sale>>

    // Time-filtered aggregates
    suspend fun getSalesCountWithTimeFilter(startDate: Long?): Flow<Int>
    suspend fun getRevenueWithTimeFilter(startDate: Long?): Flow<Double?>
    suspend fun getStatsByPaymentMethodWithTimeFilter(startDate: Long?): Flow<List<PaymentMethodStats>>
    /**
     * With offset counted in rows, the third page of 20 sales is limit = 20, offset = 40.
     */
    suspend fun getSalesPagedWithTimeFilter(limit: Int, offset: Int, startDate: Long?): Flow<List<Sale>>

    // Time + payment method filtered aggregates
    suspend fun getSalesCountWithTimeAndPaymentFilter(startDate: Long?, paymentMethod: String): Flow<Int>
    suspend fun getRevenueWithTimeAndPaymentFilter(startDate: Long?, paymentMethod: String): Flow<Double?>
    suspend fun getSalesPagedWithFilters(limit: Int, offset: Int, startDate: Long?, paymentMethod: String): Flow<List<Sale>>

    // Discount filtered aggregates
    suspend fun getSalesWithDiscountInDateRange(startDate: Long, endDate: Long): Flow<List<Sale>>
    suspend fun countSalesWithDiscountInDateRange(startDate: Long, endDate: Long): Flow<Int>
    suspend fun getSalesCountInDateRange(startDate: Long, endDate: Long): Flow<Int>
    suspend fun sumTotalDiscountInDateRange(startDate: Long, endDate: Long): Flow<Double?>

    // Payment method + time filtered queries (paginated)
    suspend fun getSalesPagedWithPaymentFilter(limit: Int, offset: Int, paymentMethod: String): Flow<List<Sale>>
    suspend fun countSalesWithPaymentFilter(paymentMethod: String): Flow<Int>
    suspend fun countSalesWithTimeFilter(startDate: Long?): Flow<Int>
    suspend fun countSalesWithFilters(startDate: Long?, paymentMethod: String): Flow<Int>

    // Search + filter queries
    suspend fun getSalesPagedFiltered(limit: Int, offset: Int, paymentMethod: String?): Flow<List<Sale>>
    suspend fun countSalesFiltered(paymentMethod: String?): Flow<Int>
    /**
     * paymentMethod is nullable while paymentMethodFilter is not; they are separate parameters and
     * must not be swapped.
     */
    suspend fun getSalesPagedFilteredWithTimeAndPayment(
        limit: Int,
        offset: Int,
        paymentMethod: String?,
        timeFilter: Long?,
        paymentMethodFilter: String
    ): Flow<List<Sale>>
    /**
     * Pass the same filters as the paged query, or the total and the pages will describe different
     * result sets.
     */
    suspend fun countSalesFilteredWithTimeAndPayment(
        paymentMethod: String?,
        timeFilter: Long?,
        paymentMethodFilter: String
    ): Flow<Int>

    // Date range queries for specific payment methods
    suspend fun countSalesByPaymentMethodInDateRange(
        paymentMethod: String,
        startDate: Long,
        endDate: Long
    ): Flow<Int>
    suspend fun sumRevenueByPaymentMethodInDateRange(
        paymentMethod: String,
        startDate: Long,
        endDate: Long
    ): Flow<Double?>
    suspend fun getStatsByPaymentMethodInDateRange(
        startDate: Long,
        endDate: Long
    ): Flow<List<PaymentMethodStats>>

    // Cloud sync
    suspend fun insertSaleFromRemote(sale: Sale)

    suspend fun insertTemporaryRecords(isSaleItems: Boolean, count: Int, stock: ComposableContent)

    suspend fun deleteAllSales()

    // Verification queries
    suspend fun checkNegativeStock(): List<NegativeStockItem>
    suspend fun checkInventoryIntegrity(): List<IntegrityIssue>
    suspend fun checkStockDiscrepancies(): List<StockDiscrepancyItem>
    suspend fun checkInactiveProductSales(): List<InactiveProductSaleItem>
    suspend fun checkDuplicateSales(): List<DuplicateSaleItem>
    suspend fun checkRefundMismatches(): List<RefundMismatchItem>
}
