/*
 * Holds one sale line with its sale, product, quantity and date.
 */
package com.solsavia.aizahboutiquekmm.data.repository

data class InactiveProductSale(
    val saleId: Long,
    val productId: Long,
    val productName: String,
    val quantity: Int,
    val date: Long
)
