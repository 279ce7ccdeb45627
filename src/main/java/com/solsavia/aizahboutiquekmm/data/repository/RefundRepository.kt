package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Refund

interface RefundRepository {
    suspend fun getAllRefunds(): List<Refund>
    suspend fun getRefundsForSale(saleId: Long): List<Refund>
    suspend fun getRefundById(id: Long): Refund?
    suspend fun getTotalRefundedAmountForSale(saleId: Long): Double
    suspend fun isSaleRefunded(saleId: Long): Boolean
    suspend fun getRefundsForPeriod(startDate: Long, endDate: Long): List<Refund>
    suspend fun processRefund(refund: Refund): Long
    suspend fun processRefundWithId(refund: Refund): Unit
    suspend fun deleteAllRefunds(): Unit

    // ── Reporting & filter methods ───────────────────────────────────────────

    /** Refunds in a date range. */
    suspend fun getRefundsInDateRange(dateFrom: Long, dateTo: Long): List<Refund>
    suspend fun getRefundsInDateRangeByPaymentMethod(dateFrom: Long, dateTo: Long, paymentMethod: String): List<Refund>
    /** Sum refunds in date range, optionally filtered by payment method. */
    suspend fun sumRefundsInDateRangeByPaymentMethod(dateFrom: Long, dateTo: Long, paymentMethod: String): Double
    /** Count refunds in date range by payment method. */
    suspend fun countRefundsByCashInDateRange(dateFrom: Long, dateTo: Long): Long
    /**
     * UPI counterpart of countRefundsByCashInDateRange, taking the same dateFrom and dateTo
     * bounds.
     */
    suspend fun countRefundsByUpiInDateRange(dateFrom: Long, dateTo: Long): Long
    /** Sum refunds for a payment method. */
    suspend fun sumRefundsByPaymentMethod(paymentMethod: String): Double
    /** Get refunds by payment method. */
    suspend fun getRefundsByPaymentMethod(paymentMethod: String): List<Refund>
    suspend fun sumRefundsInDateRange(dateFrom: Long, dateTo: Long): Double
    suspend fun sumAllRefunds(): Double
    /** Unified filter: refunds with all combinations of filters. */
    suspend fun getRefundsWithAllFilters(
        dateFrom: Long?, dateTo: Long?, paymentMethod: String?, refundReason: String?,
        limit: Int, offset: Int
    ): List<Refund>
    /**
     * Same filters as getRefundsWithAllFilters but without limit and offset, so the count spans
     * every matching refund and can size the pages.
     */
    suspend fun countRefundsWithAllFilters(
        dateFrom: Long?, dateTo: Long?, paymentMethod: String?, refundReason: String?
    ): Long
    /**
     * Sums every refund matching these filters, not just the page returned by
     * getRefundsWithAllFilters.
     */
    suspend fun sumRefundsWithAllFilters(
        dateFrom: Long?, dateTo: Long?, paymentMethod: String?, refundReason: String?
    ): Double

    // Synchronization operations
    suspend fun getUnsyncedRefunds(): List<Refund>
    suspend fun updateRefundSyncStatus(refundId: Long, isSynced: Boolean): Unit
}
