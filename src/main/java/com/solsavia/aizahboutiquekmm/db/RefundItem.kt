/*
 * Holds one refunded product line, with its quantity and unit price, linked to its refund by
 * refundId.
 */
package com.solsavia.aizahboutiquekmm.db

data class RefundItem(
    val id: Long,
    val refundId: Long,
    val productId: Long,
    val productName: String,
    val productSku: String?,
    val refundedQuantity: Long,
    val pricePerUnit: Double,
    val totalAmount: Double
)
