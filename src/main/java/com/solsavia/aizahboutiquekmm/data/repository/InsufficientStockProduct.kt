/*
 * Pairs a product with the quantity required and the quantity available.
 */
package com.solsavia.aizahboutiquekmm.data.repository

data class InsufficientStockProduct(
    val productId: Long,
    val productName: String,
    val requiredQuantity: Int,
    val availableQuantity: Int
)
