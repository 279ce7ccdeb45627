/*
 * Records one stock-quantity change for a product, storing its before and after quantities, the
 * delta and a synced flag.
 */
package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding tolerates missing keys; nothing here keeps quantityDelta
 * equal to newQuantity minus oldQuantity.
 */
@Serializable
data class InventoryMovement(
    val movementId: String = "",
    val productId: Long = 0,
    val timestamp: Long = 0,
    val changeType: MovementType = MovementType.Adjustment,
    val oldQuantity: Long = 0,
    val newQuantity: Long = 0,
    val quantityDelta: Long = 0,
    val note: String? = null,
    val synced: Boolean = false,
)
