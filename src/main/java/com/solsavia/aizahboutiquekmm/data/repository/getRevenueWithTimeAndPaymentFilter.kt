package com.solsavia.aizahboutiquekmm.data.repository

import co.touchlab.kermit.Logger

/**
 * Get total revenue with time and payment method filters
 *
 * @param startTimeMillis Start time filter
 * @param paymentMethod Payment method filter (null is treated as "ALL")
 * @return Total revenue as Double (0.0 on error)
 */
internal suspend fun SaleRepositoryImplDB.getRevenueWithTimeAndPaymentFilter(
    paymentMethod: String?,
    startTimeMillis: Long?
): Double {
    return try {
        // Null becomes "ALL", and the same string fills both payment placeholders. A null start
        // time is passed through as null.
        val filter = paymentMethod ?: "ALL"
        saleQueries.sumRevenueWithTimeAndPaymentFilter(startTimeMillis, filter, filter)
            .executeAsOne()
            .toDouble()
    } catch (e: Exception) {
        // Errors are logged and returned as 0.0, which callers cannot tell apart from no revenue.
        Logger.e(e, "SaleRepository") {"Error calculating revenue with time and payment filter: ${e.message}"}
        0.0
    }
}
