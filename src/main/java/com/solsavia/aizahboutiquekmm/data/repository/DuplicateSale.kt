package com.solsavia.aizahboutiquekmm.data.repository

/**
 * Represents a potential duplicate sale record.
 */
data class DuplicateSale(
    val sale1Id: Long,
    val sale2Id: Long,
    val customerId: Long?,
    val customerName: String,
    val amount: Double,
    val timeDifference: Long,
    val suspicionLevel: String
)
