/*
 * Declares suspending persistence operations for inventory movements, looked up by product id or
 * by string movement id. A per-record sync flag can be set on insert and is later read back
 * through getUnsyncedMovements and markMovementSynced.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement

interface InventoryMovementRepository {
    suspend fun getAllMovements(): List<InventoryMovement>
    suspend fun getMovementsForProduct(productId: Long): List<InventoryMovement>
    /**
     * A Map holds at most one movement per product id.
     */
    suspend fun getLatestMovementPerProduct(): Map<Long, InventoryMovement>
    suspend fun getMovementById(id: String): InventoryMovement?
    suspend fun movementExists(id: String): Boolean
    suspend fun insertMovement(movement: InventoryMovement)
    suspend fun insertMovement(movement: InventoryMovement, synced: Boolean)
    suspend fun deleteMovement(id: String)
    suspend fun deleteAllMovements()

    // Synchronization operations
    suspend fun getUnsyncedMovements(): List<InventoryMovement>
    suspend fun markMovementSynced(id: String)
    suspend fun countAllMovements(): Long
}
