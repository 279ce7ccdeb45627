/*
 * Keeps refunds in step with a Firestore "refunds" collection, scoped to the user and shop ids
 * held by SessionManager. Pushing flattens each Refund into nested maps and writes one document
 * per refund. Pulling turns the scoped documents back into Refund objects, filling in defaults for
 * missing fields. Deleting removes every document whose stored userId and shopFirestoreId match
 * the session. All three do nothing, or return an empty list, when there is no user id.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundItem
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import kotlinx.coroutines.tasks.await

class FirestoreRefundRemoteImpl : FirestoreRefundRemote {

    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override suspend fun pushRefunds(refunds: List<Refund>) {
        // If either id is missing, the whole batch is skipped without an error.
        val uid        = SessionManager.getUserId()            ?: return
        val shopFsId   = SessionManager.getShopFirestoreId()   ?: return
        // Refunds are written one after another. A failed write throws, so refunds already written
        // stay written and later ones are not sent.
        refunds.forEach { refund ->
            val items = refund.items.map { item ->
                mapOf(
                    "id"               to item.id,
                    "productId"        to item.productId,
                    "productName"      to item.productName,
                    "productSku"       to (item.productSku ?: ""),
                    "refundedQuantity" to item.refundedQuantity,
                    "pricePerUnit"     to item.pricePerUnit,
                    "totalAmount"      to item.totalAmount
                )
            }
            // A null sku or null notes is stored as an empty string, so a pulled refund has notes
            // "" rather than null. Enums are stored by name, which pullRefunds reads back with
            // valueOf.
            val data = mapOf(
                "userId"            to uid,
                "shopFirestoreId"   to shopFsId,
                "id"                to refund.id,
                "saleId"            to refund.saleId,
                "refundType"        to refund.refundType.name,
                "items"             to items,
                "totalRefundAmount" to refund.totalRefundAmount,
                "refundMethod"      to refund.refundMethod.name,
                "reason"            to refund.reason,
                "notes"             to (refund.notes ?: ""),
                "processedBy"       to refund.processedBy?.let { user ->
                    mapOf(
                        "id"          to user.id,
                        "username"    to user.username,
                        "displayName" to user.displayName,
                        "role"        to user.role.name
                    )
                },
                "createdAt"         to refund.createdAt
            )
            // The document id joins the user id and the refund id, for example "u1_42" for user
            // "u1" and refund 42. Pushing the same refund again replaces that document instead of
            // adding a second one.
            firestore.collection("refunds")
                .document("${uid}_${refund.id}")
                .set(data).await()
        }
    }

    override suspend fun pullRefunds(): List<Refund> {
        val uid      = SessionManager.getUserId() ?: return emptyList()
        // Unlike the other two methods, a missing shop id does not stop the pull; it is passed on
        // as null.
        val shopFsId = SessionManager.getShopFirestoreId()
        val snapshot = firestore.queryScopedDocuments("refunds", uid, shopFsId)
        @Suppress("UNCHECKED_CAST")
        return snapshot.mapNotNull { doc ->
            try {
                // A document with no data is dropped.
                val data  = doc.data ?: return@mapNotNull null
                // A malformed item makes the whole refund unreadable, so it is skipped
                val items = ((data["items"] as? List<*>) ?: emptyList<Any>()).map {
                    // Numeric fields are read through Number, so either a Long or a Double
                    // converts. A missing field or one of the wrong type falls back to 0 or "".
                    val m = it as Map<String, Any?>
                    RefundItem(
                        id               = (m["id"]               as? Number)?.toLong()   ?: 0L,
                        productId        = (m["productId"]        as? Number)?.toLong()   ?: 0L,
                        productName      = m["productName"]        as? String             ?: "",
                        productSku       = m["productSku"]         as? String,
                        refundedQuantity = (m["refundedQuantity"] as? Number)?.toInt()    ?: 0,
                        pricePerUnit     = (m["pricePerUnit"]     as? Number)?.toDouble() ?: 0.0,
                        totalAmount      = (m["totalAmount"]      as? Number)?.toDouble() ?: 0.0
                    )
                }
                // A missing refundType or refundMethod defaults to FULL or CASH. An unknown name
                // makes valueOf throw, and the catch below drops the refund. It is marked synced
                // because it was built from the remote copy.
                Refund(
                    id                = (data["id"]                as? Number)?.toLong()   ?: 0L,
                    saleId            = (data["saleId"]            as? Number)?.toLong()   ?: 0L,
                    refundType        = RefundType.valueOf(data["refundType"]     as? String ?: "FULL"),
                    items             = items,
                    totalRefundAmount = (data["totalRefundAmount"] as? Number)?.toDouble() ?: 0.0,
                    refundMethod      = PaymentMethod.valueOf(data["refundMethod"] as? String ?: "CASH"),
                    reason            = data["reason"]             as? String              ?: "",
                    notes             = data["notes"]              as? String,
                    processedBy       = null,
                    createdAt         = (data["createdAt"]         as? Number)?.toLong()   ?: 0L,
                    synced            = true
                )
            } catch (e: Exception) { null }
        }
    }

    override suspend fun deleteAllRefunds() {
        val uid      = SessionManager.getUserId()          ?: return
        val shopFsId = SessionManager.getShopFirestoreId() ?: return
        // Both filters match the userId and shopFirestoreId fields that pushRefunds writes.
        val query = firestore.collection("refunds")
            .whereEqualTo("userId", uid)
            .whereEqualTo("shopFirestoreId", shopFsId)
        val snapshot = query.get().await()
        // Documents are deleted one at a time. A failure partway through leaves the remaining
        // documents in place.
        for (doc in snapshot.documents) doc.reference.delete().await()
    }
}
