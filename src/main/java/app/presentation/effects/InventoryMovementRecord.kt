package app.presentation.effects

import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.MovementType

/**
 * A stock movement under the stock adjustment's names: [id] is the movement id, [date] its
 * timestamp, [type] its change type, [change] the quantity delta and [reason] its note.
 */
fun InventoryMovement(
    id: String,
    productId: Long,
    date: Long,
    type: MovementType,
    oldQuantity: Int,
    newQuantity: Int,
    change: Int,
    reason: String?
): InventoryMovement = InventoryMovement(
    movementId = id,
    productId = productId,
    timestamp = date,
    changeType = type,
    oldQuantity = oldQuantity.toLong(),
    newQuantity = newQuantity.toLong(),
    quantityDelta = change.toLong(),
    note = reason
)
