package com.solsavia.aizahboutiquekmm.data.repository

/**
 * Count sales matching filter with time and payment filters
 */
internal suspend fun SaleRepositoryImplDB.countSalesFilteredWithTimeAndPayment(
    query: String,
    startTimeMillis: Long?,
    paymentMethod: String?
): Long {
    val searchQuery = query.trim()
    val searchPattern = "%$searchQuery%"
    // A null start time becomes 0 (the epoch). The payment method fills two placeholders, and null
    // is passed as "ALL", which the query reads as no payment filter.
    return saleQueries.countSalesFilteredWithTimeAndPayment(
        searchPattern, searchPattern, searchPattern,
        startTimeMillis ?: 0,
        paymentMethod ?: "ALL",
        paymentMethod ?: "ALL"
    ).executeAsOne()
}
