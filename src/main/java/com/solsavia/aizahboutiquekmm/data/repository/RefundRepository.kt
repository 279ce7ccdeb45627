package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Refund

interface RefundRepository {
    suspend fun getAllRefunds(): Any
    suspend fun getRefundsForSale(saleId: Long): Any
    suspend fun getRefundById(id: Long): Any
    suspend fun getTotalRefundedAmountForSale(saleId: Long): Any
    suspend fun isSaleRefunded(saleId: Long): Any
    suspend fun getRefundsForPeriod(startDate: Long, endDate: Long): Any
    suspend fun processRefund(refund: Refund): Any
    suspend fun processRefundWithId(refund: Refund): Any
    suspend fun deleteAllRefunds(): Any

    // ── Reporting & filter methods ───────────────────────────────────────────

    /** Refunds in a date range. */
    suspend fun getRefundsInDateRange(dateFrom: Long, dateTo: Long): Any
    suspend fun getRefundsInDateRangeByPaymentMethod(dateFrom: Long, dateTo: Long, paymentMethod: String?): Any
    /** Sum refunds in date range, optionally filtered by payment method. */
    suspend fun sumRefundsInDateRangeByPaymentMethod(dateFrom: Long, dateTo: Long, paymentMethod: String?): Any
    /** Count refunds in date range by payment method. */
    suspend fun countRefundsByCashInDateRange(dateFrom: Long, dateTo: Long): Any
    /**
     * UPI counterpart of countRefundsByCashInDateRange, taking the same dateFrom and dateTo
     * bounds.
     */
    suspend fun countRefundsByUpiInDateRange(dateFrom: Long, dateTo: Long): Any
    /** Sum refunds for a payment method. */
    suspend fun sumRefundsByPaymentMethod(paymentMethod: String?): Any
    /** Get refunds by payment method. */
    suspend fun getRefundsByPaymentMethod(paymentMethod: String?): Any
    suspend fun sumRefundsInDateRange(dateFrom: Long, dateTo: Long): Any
    suspend fun sumAllRefunds(): Any
    /** Unified filter: refunds with all combinations of filters. */
    suspend fun getRefundsWithAllFilters(
        dateFrom: Long?, dateTo: Long?, paymentMethod: String?, refundReason: String?,
        limit: Int, offset: Int
    ): Any
    /**
     * Same filters as getRefundsWithAllFilters but without limit and offset, so the count spans
     * every matching refund and can size the pages.
     */
    suspend fun countRefundsWithAllFilters(
        dateFrom: Long?, dateTo: Long?, paymentMethod: String?, refundReason: String?
    ): Any
    /**
     * Sums every refund matching these filters, not just the page returned by
     * getRefundsWithAllFilters.
     */
    suspend fun sumRefundsWithAllFilters(
        dateFrom: Long?, dateTo: Long?, paymentMethod: String?, refundReason: String?
    ): Any

    // Synchronization operations
    suspend fun getUnsyncedRefunds(): Any
    suspend fun updateRefundSyncStatus(refundId: Long, isSynced: Boolean): Any
}
