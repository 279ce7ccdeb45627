/*
 * Carries one product's expected and actual stock with a discrepancy value.
 */
package com.solsavia.aizahboutiquekmm.data.repository

data class StockDiscrepancy(
    val productId: Long,
    val productName: String,
    val expectedStock: Int,
    val actualStock: Int,
    val discrepancy: Int,
    val lastModified: Long
)
