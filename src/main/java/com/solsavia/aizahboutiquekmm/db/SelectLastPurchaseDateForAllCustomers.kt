/*
 * Pairs each customer id with a last purchase date that may be null.
 */
package com.solsavia.aizahboutiquekmm.db

data class SelectLastPurchaseDateForAllCustomers(
  val customerId: Long,
  val lastPurchaseDate: Long?,
)
