/*
 * Serializable record of one product line in a refund, storing quantity, unit price and total as
 * given, none computed here.
 */
package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RefundItem(
    val id: Long = 0,
    val productId: Long,
    val productName: String,
    val productSku: String? = null,
    val refundedQuantity: Int,
    val pricePerUnit: Double,
    val totalAmount: Double
)
