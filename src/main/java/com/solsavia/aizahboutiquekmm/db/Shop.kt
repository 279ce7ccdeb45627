/*
 * Shop row in which firestoreId and address are optional, while name and creation time are
 * required.
 */
package com.solsavia.aizahboutiquekmm.db

data class Shop(
  val id: Long,
  val firestoreId: String?,
  val name: String,
  val address: String?,
  val createdAt: Long,
)
