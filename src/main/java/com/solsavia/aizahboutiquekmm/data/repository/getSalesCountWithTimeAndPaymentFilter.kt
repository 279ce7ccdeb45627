package com.solsavia.aizahboutiquekmm.data.repository

import co.touchlab.kermit.Logger

/**
 * Get sales count with time and payment method filters
 *
 * @param startTimeMillis Start time filter
 * @param paymentMethod Payment method filter (null is treated as "ALL")
 * @return Total count as Long (0L on error)
 */
internal suspend fun SaleRepositoryImplDB.getSalesCountWithTimeAndPaymentFilter(
    paymentMethod: String?,
    startTimeMillis: Long?
): Long {
    return try {
        // Null becomes "ALL" for both payment placeholders. A null start time stays null rather
        // than becoming 0.
        val filter = paymentMethod ?: "ALL"
        saleQueries.countSalesWithTimeAndPaymentFilter(startTimeMillis, filter, filter)
            .executeAsOne()
    } catch (e: Exception) {
        // Errors are logged and returned as 0L, which looks the same as having no matching sales.
        Logger.e(e, "SaleRepository") {"Error counting sales with time and payment filter: ${e.message}"}
        0L
    }
}
