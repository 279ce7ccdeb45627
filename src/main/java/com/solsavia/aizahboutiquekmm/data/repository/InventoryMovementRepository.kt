package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement

interface InventoryMovementRepository {
    suspend fun getAllMovements(): Any
    suspend fun getMovementsForProduct(productId: Long): Any
    suspend fun getLatestMovementPerProduct(): Any
    suspend fun getMovementById(id: String): Any
    suspend fun movementExists(id: String): Any
    suspend fun insertMovement(movement: InventoryMovement): Any
    /**
     * Overload that lets the caller set the sync flag at insert time, for instance storing a
     * movement already marked as synced.
     */
    suspend fun insertMovement(movement: InventoryMovement, synced: Boolean): Any
    suspend fun deleteMovement(id: String): Any
    suspend fun deleteAllMovements(): Any

    // Synchronization operations
    suspend fun getUnsyncedMovements(): Any
    suspend fun markMovementSynced(id: String): Any
    suspend fun countAllMovements(): Any
}
