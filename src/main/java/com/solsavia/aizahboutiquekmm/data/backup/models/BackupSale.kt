/*
 * Holds one sale record as a kotlinx serializable value, including the payment method and its cash
 * and UPI split.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

import kotlinx.serialization.Serializable

/**
 * Input missing customerId, staffUserId, cashAmount or upiAmount still decodes, because those
 * fields fall back to null or 0.0.
 */
@Serializable
data class BackupSale(
    val id: Long,
    val createdAt: Long,
    val totalAmount: Double,
    val paymentMethod: String,
    val customerId: Long? = null,
    val staffUserId: Long? = null,
    val cashAmount: Double = 0.0,
    val upiAmount: Double = 0.0,
    val isDeleted: Boolean,
    val synced: Boolean
)
