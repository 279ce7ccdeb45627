package com.solsavia.aizahboutiquekmm.data.backup.models

import kotlinx.serialization.Serializable

/**
 * An inventory movement as stored in backup data; changeType is the MovementType name.
 */
@Serializable
data class BackupInventoryMovement(
    val movementId: String,
    val productId: Long,
    val timestamp: Long,
    val changeType: String,
    val oldQuantity: Long,
    val newQuantity: Long,
    val quantityDelta: Long,
    val note: String? = null,
    val synced: Boolean
)
