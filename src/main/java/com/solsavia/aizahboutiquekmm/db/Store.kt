/*
 * Holds one row's five fields; firestoreId and address may be null.
 */
package com.solsavia.aizahboutiquekmm.db

data class Store(
	val id: Long,
	val firestoreId: String?,
	val name: String,
	val address: String?,
	val createdAt: Long,
)
