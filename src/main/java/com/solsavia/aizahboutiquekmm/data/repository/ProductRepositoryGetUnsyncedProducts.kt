package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Product

/**
 * Returns every row the unsynced query selects, or an empty list when there are none.
 */
suspend fun getUnsyncedProducts(repository: ProductRepository) = repository.productQueries.selectUnsyncedProducts(::toProduct).executeAsList()

/**
 * Maps each row by position into Product, so parameter order must follow the select. is_deleted is
 * true only for 1.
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
