/*
 * Counts products matching optional search, category, stock and recency filters in one query. A
 * null search or day count is sent as null, and each stock flag is sent as 1 or 0.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import kotlin.time.Clock

@OptIn(kotlin.time.ExperimentalTime::class)
suspend fun countProductsWithAllFilters(
    repository: ProductRepository,
    searchQuery: String?,
    recentlyAddedDays: Int?,
    recentlyUpdatedDays: Int?,
    category: String?,
    lowStockOnly: Boolean,
    outOfStockOnly: Boolean,
    belowMinOnly: Boolean,
): Long {
    // Both cutoffs below come from this single reading of the clock.
    val now = Clock.System.now().toEpochMilliseconds()
    return repository.productQueries.countProductsWithAllFilters(
        q = searchQuery?.let { "%$it%" },
        category = category,
        lowStockOnly = if (lowStockOnly) 1L else 0L,
        outOfStockOnly = if (outOfStockOnly) 1L else 0L,
        belowMinOnly = if (belowMinOnly) 1L else 0L,
        newAddedSince = recentlyAddedDays?.let {
            // 7 days gives a cutoff 604,800,000 ms before now.
            now - (it * 86400 * 1000L)
        },
        newUpdatedSince = recentlyUpdatedDays?.let {
            now - (it * 86400 * 1000L)
        },
    ).executeAsOne()
}
