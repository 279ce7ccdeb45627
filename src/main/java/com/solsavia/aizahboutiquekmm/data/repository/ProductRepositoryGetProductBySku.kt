package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Product

/**
 * Returns null when no product has this SKU. executeAsOneOrNull throws if the SKU matches several
 * rows.
 */
suspend fun getProductBySku(repository: ProductRepository, sku: String): Product? = repository.productQueries.selectProductBySku(sku, ::toProduct).executeAsOneOrNull()

/**
 * Columns arrive by position, so parameter order must match the select. An is_deleted of 0, or any
 * value other than 1, reads as not deleted.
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
