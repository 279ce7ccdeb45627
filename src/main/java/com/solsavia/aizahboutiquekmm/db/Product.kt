/*
 * Holds one product's stored values as an immutable record whose nullable fields may be absent.
 */
package com.solsavia.aizahboutiquekmm.db

/**
 * Equality and copy cover all seventeen properties, including the timestamps and synced.
 */
data class Product(
    val id: Long,
    val sku: String,
    val name: String,
    val description: String?,
    val category: String?,
    val price: Double,
    val costPrice: Double?,
    val quantity: Long,
    val minQuantity: Long,
    val imageUrl: String?,
    val base64Image: String?,
    val size: String?,
    val color: String?,
    val barcode: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val synced: Long
)
