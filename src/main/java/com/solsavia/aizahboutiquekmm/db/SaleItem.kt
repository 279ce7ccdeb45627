/*
 * One line of a sale, linked to its sale and its product by id.
 */
package com.solsavia.aizahboutiquekmm.db

data class SaleItem(
  val id: Long,
  val saleId: Long,
  val productId: Long,
  val quantity: Long,
  val pricePerUnit: Double,
  val discount: Double,
)
