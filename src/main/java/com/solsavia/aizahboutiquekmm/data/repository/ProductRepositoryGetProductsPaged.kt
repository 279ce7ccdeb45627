package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Product

/**
 * Both bounds are widened to Long for the query. With limit 20 and offset 40, the first 40 rows
 * are skipped and up to 20 are returned. Past the end the list is empty.
 */
suspend fun getProductsPaged(repository: ProductRepository, limit: Int, offset: Int) = repository.productQueries.selectProductsPaged(
    limit = limit.toLong(),
    offset = offset.toLong(),
    ::toProduct)
    .executeAsList()

/**
 * Row-to-Product mapper. is_deleted becomes true only for 1.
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
