/*
 * Counts sales matching a trimmed search text, using a substring pattern passed to a database
 * count query.
 */
package com.solsavia.aizahboutiquekmm.data.repository

/**
 * Get count of sales matching filter
 */
internal suspend fun SaleRepositoryImplDB.countSalesFiltered(query: String): Long {
    val searchQuery = query.trim()
    // The % wildcards on both sides make this a "contains" match, not an exact match.
    val searchPattern = "%$searchQuery%"
    // The same pattern fills all three placeholders of the query.
    return saleQueries.countSalesFiltered(searchPattern, searchPattern, searchPattern)
        .executeAsOne()
}
