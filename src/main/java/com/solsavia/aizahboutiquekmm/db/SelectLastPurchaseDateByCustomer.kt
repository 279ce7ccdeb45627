/*
 * Single-column result holding one customer's last purchase date, which may be null.
 */
package com.solsavia.aizahboutiquekmm.db

data class SelectLastPurchaseDateByCustomer(
  val lastPurchaseDate: Long?,
)
