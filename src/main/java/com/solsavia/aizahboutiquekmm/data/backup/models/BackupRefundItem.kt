/*
 * Holds one refunded product line for backup, tied to its refund through refundId.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

import kotlinx.serialization.Serializable

/**
 * If productSku is missing from the input, it decodes as null.
 */
@Serializable
data class BackupRefundItem(
    val id: Long,
    val refundId: Long,
    val productId: Long,
    val productName: String,
    val productSku: String? = null,
    val refundedQuantity: Int,
    val pricePerUnit: Double,
    val totalAmount: Double
)
