/*
 * Serializable line of a sale: product, quantity, unit price and discount.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

import kotlinx.serialization.Serializable

/**
 * Input without a discount field decodes with discount 0.0.
 */
@Serializable
data class BackupSaleItem(
    val id: Long,
    val saleId: Long,
    val productId: Long,
    val quantity: Int,
    val pricePerUnit: Double,
    val discount: Double = 0.0
)
