/*
 * Serializable product record with stock levels, pricing, optional attributes, an optional Base64
 * image and a sync flag.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

import kotlinx.serialization.Serializable

/**
 * When decoding, fields with defaults may be missing, so minQuantity becomes 5 and optional fields
 * become null; the other fields must be present.
 */
@Serializable
data class BackupProduct(
    val id: Long,
    val sku: String,
    val name: String,
    val description: String? = null,
    val category: String? = null,
    val price: Double,
    val costPrice: Double? = null,
    val quantity: Int,
    val minQuantity: Int = 5,
    val imageUrl: String? = null,
    val base64Image: String? = null,  // Base64 encoded image
    val size: String? = null,
    val color: String? = null,
    val barcode: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val synced: Boolean
)
