/*
 * Plain store record with an optional remote id, address and creation time.
 */
package com.solsavia.aizahboutiquekmm.domain.model

data class Store(
    val id: Long = 0,
    val firestoreId: String? = null,
    val name: String,
    val address: String? = null,
    val createdAt: Long = 0
)
