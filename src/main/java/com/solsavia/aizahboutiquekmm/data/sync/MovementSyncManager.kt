/*
 * Copies inventory movement records between a local repository and a remote source in both
 * directions. syncToRemote pushes the rows marked unsynced and then flags each one as synced.
 * syncFromRemote inserts remote rows that are missing locally and replaces local rows that differ,
 * storing every written row as synced.
 */
package com.solsavia.aizahboutiquekmm.data.sync

import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.session.SessionManager

class MovementSyncManager(
    private val localRepo: InventoryMovementRepository,
    private val remote: FirestoreMovementRemote
) {
    suspend fun syncToRemote() {
        val unsynced = localRepo.getUnsyncedMovements()
        // Without a shop session the push sends nothing, so the rows stay unsynced for a later run.
        if (unsynced.isEmpty() || !SessionManager.hasShopSession()) return

        remote.pushMovements(unsynced)

        // Rows are marked only after pushMovements returns, so if the push throws they stay
        // unsynced and are sent again on the next run.
        unsynced.forEach { localRepo.markMovementSynced(it.movementId) }
    }

    suspend fun syncFromRemote() {
        val remotes = remote.pullMovements()
        for (movement in remotes) {
            val current = localRepo.getMovementById(movement.movementId)

            if (current == null) {
                localRepo.insertMovement(movement.copy(synced = true))
            } else {
                // A local row still marked unsynced counts as changed, so the remote version
                // replaces it; for example, a local newQuantity of 5 against a remote 7 also
                // triggers a replace.
                val hasChanged =
                    current.productId != movement.productId ||
                            current.timestamp != movement.timestamp ||
                            current.changeType != movement.changeType ||
                            current.oldQuantity != movement.oldQuantity ||
                            current.newQuantity != movement.newQuantity ||
                            current.quantityDelta != movement.quantityDelta ||
                            current.note != movement.note ||
                            !current.synced

                if (hasChanged) {
                    // The replace is done as a delete followed by an insert of the remote copy.
                    localRepo.deleteMovement(movement.movementId)
                    localRepo.insertMovement(movement.copy(synced = true))
                }
            }
        }
    }

    /** Pulls from Firestore under the names the app's callers use. */
    suspend fun pullFromRemote() = syncFromRemote()

    /**
     * Like pullFromRemote, this only pulls and never pushes.
     */
    suspend fun sync() = syncFromRemote()
}
