package com.solsavia.aizahboutiquekmm.data.repository

/**
 * Result of sale restore validation.
 */
data class RestoreValidationResult(
    val isValid: Boolean,
    val message: String = "",
    val insufficientStockProducts: List<InsufficientStockProduct> = emptyList(),
    val customerDeleted: Boolean = false,
    val customerId: Long? = null,
    val customerName: String? = null
)
