/*
 * Declares suspending remote operations on inventory movements: push a list, pull a list, and
 * delete all.
 */
package com.solsavia.aizahboutiquekmm.data.sync

import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement

interface FirestoreMovementRemote {
    suspend fun pushMovements(movements: List<InventoryMovement>)
    suspend fun pullMovements(): List<InventoryMovement>
    suspend fun deleteAllMovements()
}
