/*
 * Entry in an integrity report's refund list, comparing expected against actual amount.
 */
package com.solsavia.aizahboutiquekmm.data.repository

data class RefundMismatch(
    val saleId: Long,
    val refundId: Long,
    val issue: String,
    val expectedAmount: Double,
    val actualAmount: Double
)
