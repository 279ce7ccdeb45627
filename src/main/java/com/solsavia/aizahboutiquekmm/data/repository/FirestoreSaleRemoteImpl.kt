/*
 * Keeps sales in sync between the app's Sale model and the Firestore "sales" collection, scoped to
 * the user and shop held by SessionManager. pushSales turns each Sale into nested maps and writes
 * one document per sale. pullSales reads the scoped documents back into Sale objects and settles
 * the deleted flag and the payment breakdown. deleteAllSales removes every document whose userId
 * and shopFirestoreId fields match the session. Push and delete do nothing when either session id
 * is missing, and pull returns an empty list when there is no user id.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.tasks.await

class FirestoreSaleRemoteImpl : FirestoreSaleRemote {

    private val firestore = FirebaseFirestore.getInstance()

    override suspend fun pushSales(list: List<Sale>) {
        val userId = SessionManager.getUserId() ?: return
        val shopId = SessionManager.getShopFirestoreId() ?: return
        // Sales are written one after another, each awaited. An exception stops the loop, so later
        // sales in the list are not sent.
        list.forEach { sale ->
            val productsData = sale.products.map { item ->
                mapOf(
                    "product" to mapOf(
                        "id"          to item.product.id,
                        "sku"         to item.product.sku,
                        "name"        to item.product.name,
                        "description" to (item.product.description ?: ""),
                        "category"    to (item.product.category ?: ""),
                        "price"       to item.product.price,
                        "costPrice"   to (item.product.costPrice ?: 0.0),
                        "quantity"    to item.product.quantity,
                        "minQuantity" to item.product.minQuantity,
                        "imageUrl"    to (item.product.imageUrl ?: ""),
                        "size"        to (item.product.size ?: ""),
                        "color"       to (item.product.color ?: ""),
                        "barcode"     to (item.product.barcode ?: ""),
                        "createdAt"   to (item.product.createdAt ?: 0L),
                        "updatedAt"   to (item.product.updatedAt ?: 0L)
                    ),
                    "quantity"     to item.quantity,
                    "pricePerUnit" to item.pricePerUnit,
                    "discount"     to item.discount
                )
            }

            // Nullable product fields were already replaced above with "" or 0 defaults. The
            // paymentBreakdown, staffUser and customer entries, however, are stored as null when
            // absent.
            val data = mapOf(
                "userId"          to userId,
                "shopFirestoreId" to shopId,
                "id"              to sale.id,
                "products"        to productsData,   // full product objects
                "totalAmount"     to sale.totalAmount,
                "paymentMethod"   to sale.paymentMethod.name,
                "paymentBreakdown" to sale.paymentBreakdown?.let {
                    mapOf("cash" to it.cash, "upi" to it.upi)
                },
                "createdAt"       to sale.createdAt,
                "isDeleted"       to sale.isDeleted,
                "staffUser"       to sale.staffUser?.let {
                    mapOf(
                        "id"          to it.id,
                        "username"    to it.username,
                        "displayName" to it.displayName,
                        "role"        to it.role.name
                    )
                },
                "customer"        to sale.customer?.let {
                    mapOf(
                        "id"       to it.id,
                        "name"     to it.name,
                        "phone"    to it.phone,
                        "location" to it.location
                    )
                }
            )
            // The document id joins the user and sale ids, so user "u1" and sale 42 give "u1_42".
            // Because set overwrites, pushing the same sale again replaces its document rather
            // than adding a new one.
            firestore.collection("sales")
                .document("${userId}_${sale.id}")
                .set(data)
                .await()
        }
    }

    override suspend fun pullSales(): List<Sale> {
        val userId = SessionManager.getUserId() ?: return emptyList()
        // Unlike push and delete, a missing shop id does not stop the pull. It is passed on to
        // queryScopedDocuments as null.
        val shopId = SessionManager.getShopFirestoreId()
        val docs   = firestore.queryScopedDocuments("sales", userId, shopId)

        // Documents that toObject cannot convert are dropped. Every returned sale is marked
        // synced.
        return docs.mapNotNull { doc ->
            val sale = doc.toObject(Sale::class.java)?.copy(synced = true)
                ?: return@mapNotNull null

            // "isDeleted" takes precedence over the legacy "deleted" field
            val rawDeleted   = doc.get("deleted")
            val rawIsDeleted = doc.get("isDeleted")
            // If isDeleted is absent and deleted is true, the result is true. If neither field
            // holds a Boolean, the value mapped by toObject is kept.
            val isDeletedFinal = when {
                rawIsDeleted is Boolean -> rawIsDeleted
                rawDeleted   is Boolean -> rawDeleted
                else                   -> sale.isDeleted
            }

            val pbRaw = doc.get("paymentBreakdown") as? Map<*, *>
            // Values are read as Number, so stored Long or Double both work. For example, {cash:
            // 200, upi: 0} gives PaymentBreakdown(200.0, 0.0), while {cash: 0, upi: 0} gives null.
            val fixedPb = if (pbRaw != null) {
                val cash = (pbRaw["cash"] as? Number)?.toDouble() ?: 0.0
                val upi  = (pbRaw["upi"]  as? Number)?.toDouble() ?: 0.0
                if (cash > 0 || upi > 0) PaymentBreakdown(cash, upi) else null
            } else {
                // No stored breakdown: derive it from the payment method
                when (sale.paymentMethod.name) {
                    "CASH" -> PaymentBreakdown(sale.totalAmount, 0.0)
                    "UPI"  -> PaymentBreakdown(0.0, sale.totalAmount)
                    else   -> null
                }
            }

            // Only the breakdown and the deleted flag are replaced; every other field comes from
            // toObject.
            sale.copy(
                paymentBreakdown = fixedPb,
                isDeleted        = isDeletedFinal
            )
        }
    }

    override suspend fun deleteAllSales() {
        val userId = SessionManager.getUserId() ?: return
        val shopId = SessionManager.getShopFirestoreId() ?: return
        // The query matches on the stored fields, not on the document id. Each match is then
        // deleted in turn and awaited, so a failed delete leaves the rest in place.
        val snap = firestore.collection("sales")
            .whereEqualTo("userId", userId)
            .whereEqualTo("shopFirestoreId", shopId)
            .get().await()
        snap.documents.forEach { it.reference.delete().await() }
    }
}
