/*
 * Immutable record tying a description to a customer id, with two timestamps and a Long synced
 * field.
 */
package com.solsavia.aizahboutiquekmm.db

data class Lead(
    val id: Long,
    val customerId: Long,
    val description: String,
    val createdAt: Long,
    val updatedAt: Long,
    val synced: Long
)
