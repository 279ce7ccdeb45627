/*
 * Keeps customer profiles in step with the Firestore "customers" collection, scoped to the
 * session's user and, in most methods, its shop. Each document id is "<userId>_<id>", so push,
 * soft delete and hard delete for one local id all reach the same document. Each method reads the
 * session first. If the user id is missing it does nothing, or returns an empty list.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.tasks.await

@StabilityInferred(parameters = 0)
class FirestoreCustomerRemoteImpl : FirestoreCustomerRemote {
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override suspend fun deleteAllCustomers() {
        val userId = SessionManager.getUserId() ?: return
        // Both ids are required here, so with no shop in the session nothing is deleted.
        val shopId = SessionManager.getShopFirestoreId() ?: return
        val snapshot = firestore.collection("customers")
            .whereEqualTo("userId", userId)
            .whereEqualTo("shopFirestoreId", shopId)
            .get()
            .await()
        // Deletes run one at a time; a failing delete throws and leaves the later documents in
        // place.
        snapshot.documents.forEach { doc ->
            doc.reference.delete().await()
        }
    }

    override suspend fun deleteCustomer(id: Long) {
        val userId = SessionManager.getUserId() ?: return
        // This is a soft delete: it only sets the flag that pullCustomers reads back. A Firestore
        // update fails if the document does not exist yet.
        firestore.collection("customers")
            .document("${userId}_$id")
            .update("isDeleted", true)
            .await()
    }

    override suspend fun hardDeleteCustomer(id: Long) {
        val userId = SessionManager.getUserId() ?: return
        firestore.collection("customers")
            .document("${userId}_$id")
            .delete()
            .await()
    }

    override suspend fun pullCustomers(): List<CustomerProfile> {
        val userId = SessionManager.getUserId() ?: return emptyList()
        // Unlike the other shop-scoped methods, a missing shop id does not stop the pull; it is
        // passed on as null.
        val shopId = SessionManager.getShopFirestoreId()
        return firestore.queryScopedDocuments("customers", userId, shopId).mapNotNull { doc ->
            try {
                val model = doc.toObject(CustomerProfile::class.java) ?: return@mapNotNull null
                val deletedField = doc.get("deleted")
                val isDeletedField = doc.get("isDeleted")
                // Prefer "isDeleted", then "deleted", then the mapped value.
                val deleted = when {
                    isDeletedField is Boolean -> isDeletedField
                    deletedField is Boolean -> deletedField
                    else -> model.isDeleted
                }
                // For example, a document with isDeleted=false and deleted=true yields false, and
                // the model is copied only when that differs from its mapped value.
                if (deleted != model.isDeleted) model.copy(isDeleted = deleted) else model
            } catch (e: Exception) {
                // A document that cannot be read is dropped instead of failing the whole pull.
                null
            }
        }
    }

    override suspend fun pullDeletedCustomerIds(): List<Long> {
        return emptyList()
    }

    override suspend fun pushCustomers(customers: List<CustomerProfile>) {
        val userId = SessionManager.getUserId() ?: return
        val shopId = SessionManager.getShopFirestoreId() ?: return

        // Null text fields are written as empty strings, and every pushed document is marked
        // synced.
        customers.forEach { c ->
            val data = mapOf(
                "userId" to userId,
                "shopFirestoreId" to shopId,
                "id" to c.id,
                "name" to (c.name ?: ""),
                "phone" to (c.phone ?: ""),
                "location" to (c.location ?: ""),
                "isDeleted" to c.isDeleted,
                "synced" to true
            )
            firestore.collection("customers")
                .document("${userId}_${c.id}")
                .set(data)
                .await()
        }
    }
}
