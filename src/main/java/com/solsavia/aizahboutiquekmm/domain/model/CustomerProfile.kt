/*
 * Holds a customer's id, optional name, phone and location, and deleted and synced flags for
 * serialization.
 */
package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to those defaults.
 */
@Serializable
data class CustomerProfile(
    val id: Long = 0,
    val name: String? = null,
    val phone: String? = null,
    val location: String? = null,
    val isDeleted: Boolean = false,
    val synced: Boolean = false
)
