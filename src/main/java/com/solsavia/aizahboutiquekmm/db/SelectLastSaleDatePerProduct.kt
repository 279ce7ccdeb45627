/*
 * Pairs a product id with its latest sale date, which is never null.
 */
package com.solsavia.aizahboutiquekmm.db

data class SelectLastSaleDatePerProduct(
  val productId: Long,
  val maxSaleDate: Long,
)
