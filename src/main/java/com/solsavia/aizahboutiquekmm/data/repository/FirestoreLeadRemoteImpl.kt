/*
 * Syncs leads between the app and a Firestore "leads" collection, scoped to the user and shop held
 * in SessionManager. Every method names documents userId_leadId, so upload, update and delete for
 * one lead reach the same document. Upload writes the full record, update changes only description
 * and updatedAt, and download rebuilds Lead objects. Errors are caught, printed and returned as
 * false or an empty list rather than thrown.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import kotlinx.coroutines.tasks.await

class FirestoreLeadRemoteImpl : FirestoreLeadRemote {
    private val firestore = FirebaseFirestore.getInstance()

    companion object {
        private const val LEADS_COLLECTION = "leads"
    }

    override suspend fun uploadLead(lead: Lead): Boolean {
        return try {
            // Upload needs both session values. If either is null it returns false without
            // touching Firestore.
            val userId = SessionManager.getUserId() ?: return false
            val shopFirestoreId = SessionManager.getShopFirestoreId() ?: return false
            
            // Store userId and shopFirestoreId in each lead document
            val leadData = mapOf(
                "userId" to userId,
                "shopFirestoreId" to shopFirestoreId,
                "id" to lead.id,
                "customerId" to lead.customerId,
                "description" to lead.description,
                "createdAt" to lead.createdAt,
                "updatedAt" to lead.updatedAt
            )
            
            // Composite key: userId_leadId
            val docId = "${userId}_${lead.id}"
            // set replaces the whole document, so uploading the same lead again overwrites it. For
            // example, userId u1 and lead id 42 write to u1_42.
            firestore.collection(LEADS_COLLECTION)
                .document(docId)
                .set(leadData)
                .await()
            true
        } catch (e: Exception) {
            println("Failed to upload lead: ${e.message}")
            false
        }
    }

    override suspend fun downloadLeads(): List<Lead> {
        return try {
            val userId = SessionManager.getUserId() ?: return emptyList()
            // A null shop id does not stop the download here, unlike upload. The null is passed on
            // to the scoped query.
            val shopFirestoreId = SessionManager.getShopFirestoreId()
            
            val snapshot = firestore.queryScopedDocuments(
                collection = LEADS_COLLECTION,
                userId = userId,
                shopFirestoreId = shopFirestoreId
            )
            
            snapshot.mapNotNull { doc ->
                try {
                    // Missing fields fall back to 0 or an empty string, so the document is kept. A
                    // document whose mapping throws is dropped by mapNotNull.
                    Lead(
                        id = doc.getLong("id") ?: 0L,
                        customerId = doc.getLong("customerId") ?: 0L,
                        description = doc.getString("description") ?: "",
                        createdAt = doc.getLong("createdAt") ?: 0L,
                        updatedAt = doc.getLong("updatedAt") ?: 0L
                    )
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: Exception) {
            println("Failed to download leads: ${e.message}")
            emptyList()
        }
    }

    override suspend fun updateLeadRemote(lead: Lead): Boolean {
        return try {
            val userId = SessionManager.getUserId() ?: return false
            val docId = "${userId}_${lead.id}"
            // Unlike set, update fails when the document, such as u1_42, does not exist yet. That
            // failure lands in the catch and returns false.
            firestore.collection(LEADS_COLLECTION)
                .document(docId)
                .update(
                    mapOf(
                        "description" to lead.description,
                        "updatedAt" to lead.updatedAt
                    )
                )
                .await()
            true
        } catch (e: Exception) {
            println("Failed to update lead: ${e.message}")
            false
        }
    }

    override suspend fun deleteLeadRemote(leadId: Long): Boolean {
        return try {
            val userId = SessionManager.getUserId() ?: return false
            val docId = "${userId}_$leadId"
            // Firestore does not raise when the document is already gone, so deleting a missing
            // lead still returns true.
            firestore.collection(LEADS_COLLECTION)
                .document(docId)
                .delete()
                .await()
            true
        } catch (e: Exception) {
            println("Failed to delete lead: ${e.message}")
            false
        }
    }
}
