/*
 * Records a refund against a sale, with refunded items, total, payment method, reason, processing
 * user and a sync flag.
 */
package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Only saleId lacks a default; encoding processedBy needs a User serializer registered
 * contextually in the serializers module.
 */
@Serializable
data class Refund(
    val id: Long = 0,
    val saleId: Long,
    val refundType: RefundType = RefundType.FULL,
    val items: List<RefundItem> = emptyList(),
    val totalRefundAmount: Double = 0.0,
    val refundMethod: PaymentMethod = PaymentMethod.CASH,
    val reason: String = "",
    val notes: String? = null,
    @Contextual
    val processedBy: User? = null,
    val createdAt: Long = 0,
    val synced: Boolean = false
)
