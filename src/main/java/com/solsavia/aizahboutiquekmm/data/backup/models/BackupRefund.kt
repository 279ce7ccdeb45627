/*
 * Describes one refund as a serializable backup record that kotlinx.serialization encodes and
 * decodes.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

import kotlinx.serialization.Serializable

/**
 * Notes and processedByUserId default to null, so input without those keys still decodes.
 */
@Serializable
data class BackupRefund(
    val id: Long,
    val saleId: Long,
    val refundType: String,
    val totalRefundAmount: Double,
    val refundMethod: String,
    val reason: String,
    val notes: String? = null,
    val processedByUserId: Long? = null,
    val createdAt: Long,
    val synced: Boolean
)
