/*
 * Holds one refund record, tied to a sale by saleId.
 */
package com.solsavia.aizahboutiquekmm.db

/**
 * Only notes and processedByUserId are nullable.
 */
data class Refund(
    val id: Long,
    val saleId: Long,
    val refundType: String,
    val totalRefundAmount: Double,
    val refundMethod: String,
    val reason: String,
    val notes: String?,
    val processedByUserId: Long?,
    val createdAt: Long,
    val synced: Long
)
