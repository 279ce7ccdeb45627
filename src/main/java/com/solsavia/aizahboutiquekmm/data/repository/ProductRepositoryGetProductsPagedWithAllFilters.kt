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
    // One timestamp serves both cutoffs, so they share the same reference instant.
    val now = Clock.System.now().toEpochMilliseconds()
    val queries: ProductQueries = repository.productQueries
    // A null search is passed as null rather than wrapped in '%'. Each boolean filter goes in as 1
    // or 0.
    return queries.selectProductsPagedWithAllFilters(
        q = searchQuery?.let { "%$it%" },
        category = category,
        lowStockOnly = if (lowStockOnly) 1L else 0L,
        outOfStockOnly = if (outOfStockOnly) 1L else 0L,
        belowMinOnly = if (belowMinOnly) 1L else 0L,
        newAddedSince = recentlyAddedDays?.let {
            // For example, 30 days gives now minus 2,592,000,000 ms. A null day count sends no
            // cutoff.
            now - (it * 86400 * 1000L)
        },
        newUpdatedSince = recentlyUpdatedDays?.let {
            now - (it * 86400 * 1000L)
        },
        limit = limit.toLong(),
        offset = offset.toLong(),
        ::toProduct
    ).executeAsList()
}

/**
 * Parameter order must match the selected columns. is_deleted maps to true only for 1.
 */
private fun toProduct(
    id: Long,
    sku: String?,
    name: String,
    brand: String?,
    color: String?,
    price: Double,
    discount_price: Double?,
    quantity: Long,
    min_quantity: Long,
    size: String?,
    material: String?,
    description: String?,
    image_url: String?,
    thumbnail: String?,
    created_at: Long,
    updated_at: Long,
    is_deleted: Long
) = Product(
    id = id,
    sku = sku,
    name = name,
    brand = brand,
    color = color,
    price = price,
    discountPrice = discount_price,
    quantity = quantity.toInt(),
    minQuantity = min_quantity.toInt(),
    size = size,
    material = material,
    description = description,
    imageUrl = image_url,
    thumbnail = thumbnail,
    createdAt = created_at,
    updatedAt = updated_at,
    isDeleted = is_deleted == 1L
)
