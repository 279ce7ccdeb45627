/*
 * Fetches one page of products matching optional search, category, stock-flag and recency filters,
 * building each row with the local toProduct mapper. Filters are encoded as in
 * countProductsWithAllFilters, which takes the same filters without limit and offset.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.db.ProductQueries
import com.solsavia.aizahboutiquekmm.domain.model.Product
import kotlin.time.Clock

@OptIn(kotlin.time.ExperimentalTime::class)
suspend fun getProductsPagedWithAllFilters(
    searchQuery: String?,
    recentlyAddedDays: Int?,
    recentlyUpdatedDays: Int?,
    repository: ProductRepository,
    category: String?,
    lowStockOnly: Boolean,
    outOfStockOnly: Boolean,
    belowMinOnly: Boolean,
    limit: Int,
    offset: Int,
): List<Product> {
    // Read once so the added and updated cutoffs share the same instant.
    val now = Clock.System.now().toEpochMilliseconds()
    val queries: ProductQueries = repository.productQueries
    // A null searchQuery is passed as null rather than wrapped in '%', and each Boolean flag is
    // sent as 1 or 0.
    return queries.selectProductsPagedWithAllFilters(
        q = searchQuery?.let { "%$it%" },
        category = category,
        lowStockOnly = if (lowStockOnly) 1L else 0L,
        outOfStockOnly = if (outOfStockOnly) 1L else 0L,
        belowMinOnly = if (belowMinOnly) 1L else 0L,
        newAddedSince = recentlyAddedDays?.let {
            // Converts days back from now into milliseconds: 30 days gives a cutoff 2,592,000,000
            // ms earlier, and null days leaves the parameter null.
            now - (it * 86400 * 1000L)
        },
        newUpdatedSince = recentlyUpdatedDays?.let {
            // Same conversion for the last-updated cutoff.
            now - (it * 86400 * 1000L)
        },
        limit = limit.toLong(),
        offset = offset.toLong(),
        ::toProduct
    ).executeAsList()
}

/**
 * Parameters follow the Product table's column order. Only a synced of exactly 1 maps to synced, and
 * quantities are narrowed to Int.
 */
private fun toProduct(
    id: Long,
    sku: String,
    name: String,
    description: String?,
    category: String?,
    price: Double,
    costPrice: Double?,
    quantity: Long,
    minQuantity: Long,
    imageUrl: String?,
    base64Image: String?,
    size: String?,
    color: String?,
    barcode: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long
) = Product(
    id = id,
    sku = sku,
    name = name,
    description = description,
    category = category,
    price = price,
    costPrice = costPrice,
    quantity = quantity.toInt(),
    minQuantity = minQuantity.toInt(),
    imageUrl = imageUrl,
    base64Image = base64Image,
    size = size,
    color = color,
    barcode = barcode,
    createdAt = createdAt,
    updatedAt = updatedAt,
    synced = synced == 1L
)
