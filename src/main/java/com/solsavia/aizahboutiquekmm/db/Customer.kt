/*
 * Holds one customer row; name, phone and location may be null.
 */
package com.solsavia.aizahboutiquekmm.db

data class Customer(
  val id: Long,
  val name: String?,
  val phone: String?,
  val location: String?,
  val createdAt: Long,
  val updatedAt: Long,
  val synced: Long,
  val isDeleted: Long,
)
