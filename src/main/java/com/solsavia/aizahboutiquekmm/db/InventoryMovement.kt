/*
 * Immutable record of one product quantity change, holding old, new and delta values, an optional
 * note and a Long synced field.
 */
package com.solsavia.aizahboutiquekmm.db

data class InventoryMovement(
    val movementId: String,
    val productId: Long,
    val timestamp: Long,
    val changeType: String,
    val oldQuantity: Long,
    val newQuantity: Long,
    val quantityDelta: Long,
    val note: String?,
    val synced: Long
)
