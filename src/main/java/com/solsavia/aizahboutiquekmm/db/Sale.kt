/*
 * Sale row with nullable customer, staff and cash/UPI amounts; the sync and delete flags are
 * Longs.
 */
package com.solsavia.aizahboutiquekmm.db

data class Sale(
  val id: Long,
  val createdAt: Long,
  val totalAmount: Double,
  val paymentMethod: String,
  val customerId: Long?,
  val staffUserId: Long?,
  val synced: Long,
  val cashAmount: Double?,
  val upiAmount: Double?,
  val isDeleted: Long,
)
