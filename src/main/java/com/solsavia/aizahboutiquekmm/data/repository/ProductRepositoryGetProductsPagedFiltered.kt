package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Product

// The query is wrapped in '%' so that LIKE matches it anywhere in the text
suspend fun getProductsPagedFiltered(
    query: String?,
    repository: ProductRepository,
    category: String?,
    limit: Int,
    offset: Int,
) = repository.productQueries.selectProductsPagedFiltered(
    q = "%$query%",
    category = category,
    limit = limit.toLong(),
    offset = offset.toLong(),
    ::toProduct
).executeAsList()

/**
 * Each row's columns are passed in by position, so parameter order must stay in step with the
 * select. quantity and min_quantity are narrowed from Long to Int, and is_deleted counts as
 * deleted only when it equals 1.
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
