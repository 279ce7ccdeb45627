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
    q = "%${query.orEmpty()}%",
    category = category,
    limit = limit.toLong(),
    offset = offset.toLong(),
    ::toProduct
).executeAsList()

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
