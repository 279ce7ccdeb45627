/*
 * Entry in an integrity report's negative-stock list: product, stock, description.
 */
package com.solsavia.aizahboutiquekmm.data.repository

data class NegativeStockProduct(
    val productId: Long,
    val productName: String,
    val currentStock: Int,
    val description: String
)
