/*
 * Holds one Configuration row: an id and a string key and value.
 */
package com.solsavia.aizahboutiquekmm.db

data class Configuration(
  val id: Long,
  val key: String,
  val value_: String,
)
