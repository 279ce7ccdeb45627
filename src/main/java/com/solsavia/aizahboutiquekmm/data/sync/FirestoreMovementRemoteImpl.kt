/*
 * Mirrors inventory movements to the Firestore "inventory_movements" collection, scoped to the
 * user and shop ids from SessionManager. Pushing writes one document per movement, pulling maps
 * scoped documents back to InventoryMovement, and deleting removes every document matching both
 * ids. Push and delete do nothing when either id is missing; pull returns an empty list without a
 * user id.
 */
package com.solsavia.aizahboutiquekmm.data.sync

import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.data.repository.queryScopedDocuments
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import kotlinx.coroutines.tasks.await

internal class FirestoreMovementRemoteImpl : FirestoreMovementRemote {
    private val firestore = FirebaseFirestore.getInstance()

    override suspend fun pushMovements(movements: List<InventoryMovement>) {
        val userId = SessionManager.getUserId() ?: return
        val shopId = SessionManager.getShopFirestoreId() ?: return
        for (movement in movements) {
            val data = mapOf(
                "userId" to userId,
                "shopFirestoreId" to shopId,
                "movementId" to movement.movementId,
                "productId" to movement.productId,
                "timestamp" to movement.timestamp,
                "changeType" to movement.changeType.name,
                "oldQuantity" to movement.oldQuantity,
                "newQuantity" to movement.newQuantity,
                "quantityDelta" to movement.quantityDelta,
                "note" to (movement.note ?: ""),
                "synced" to true
            )
            // The id joins user and movement ids, so re-pushing overwrites instead of duplicating:
            // user "u1", movement "m7" gives "u1_m7". Awaited writes run one at a time, so a
            // failure throws and later movements stay unsent.
            firestore.collection("inventory_movements")
                .document("${userId}_${movement.movementId}")
                .set(data).await()
        }
    }

    override suspend fun pullMovements(): List<InventoryMovement> {
        val userId = SessionManager.getUserId() ?: return emptyList()
        // Unlike push and delete, a null shop id is passed on as is.
        val shopId = SessionManager.getShopFirestoreId()
        val documents = firestore.queryScopedDocuments("inventory_movements", userId, shopId)
        // Documents that toObject turns into null are dropped.
        return documents.mapNotNull { it.toObject(InventoryMovement::class.java) }
    }

    override suspend fun deleteAllMovements() {
        val userId = SessionManager.getUserId() ?: return
        val shopId = SessionManager.getShopFirestoreId() ?: return
        val docs = firestore.collection("inventory_movements")
            .whereEqualTo("userId", userId)
            .whereEqualTo("shopFirestoreId", shopId)
            .get().await()
        // A failed delete throws and stops the loop, leaving the remaining documents.
        for (doc in docs.documents) {
            doc.reference.delete().await()
        }
    }
}
