/*
 * Syncs products with the Firestore "products" collection, scoping each document to the user and
 * shop ids read from SessionManager. Pushes write the field map from productDocumentFields, reads
 * go through queryScopedDocuments and mark products synced, and deletes match both scope fields.
 * Without a user id, each call returns at once with nothing done.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.domain.model.Product
import kotlinx.coroutines.tasks.await

@StabilityInferred(parameters = 0)
class FirestoreProductRemoteImpl() : FirestoreProductRemote {
    private val firestore = FirebaseFirestore.getInstance()
    override suspend fun pushProducts(products: List<Product>) {
        // Both ids are needed to scope a document, so a missing one means nothing is pushed.
        val userId = SessionManager.getUserId() ?: return
        val shopId = SessionManager.getShopFirestoreId() ?: return
        products.forEach { product ->
            val map = productDocumentFields(product, userId, shopId)
            // User "u1" and product id 7 give the id "u1_7", so set replaces that product's
            // earlier document. Writes are awaited one by one, so a failure leaves earlier
            // products written.
            firestore.collection("products").document("${userId}_${product.id}").set(map).await()
        }
    }

    override suspend fun pullProducts(): List<Product> {
        val userId = SessionManager.getUserId() ?: return emptyList()
        // Unlike push and delete, a missing shop id does not stop this call.
        val shopId = SessionManager.getShopFirestoreId()
        return firestore
            .queryScopedDocuments("products", userId, shopId)
            .mapNotNull { it.toObject(Product::class.java)?.copy(synced = true) }
    }

    override suspend fun getProductById(id: Long): Product? {
        val userId = SessionManager.getUserId() ?: return null
        val shopId = SessionManager.getShopFirestoreId()
        // A document with no "id" field reads as -1 and so never matches a real id; any exception
        // gives null.
        return try {
            firestore
                .queryScopedDocuments("products", userId, shopId)
                .firstOrNull { (it.getLong("id") ?: -1L) == id }
                ?.toObject(Product::class.java)?.copy(synced = true)
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun deleteAllProducts() {
        val userId = SessionManager.getUserId() ?: return
        val shopId = SessionManager.getShopFirestoreId() ?: return
        // Documents are removed one at a time, each delete awaited before the next.
        val snapshot = firestore.collection("products")
            .whereEqualTo("userId", userId)
            .whereEqualTo("shopFirestoreId", shopId)
            .get()
            .await()
        snapshot.documents.forEach { it.reference.delete().await() }
    }
}

/** A product's document in "products" as the product remote pushes it, scoped to [userId] and [shopId]. */
internal fun productDocumentFields(product: Product, userId: String, shopId: String): Map<String, Any?> = mapOf(
    "userId" to userId,
    "shopFirestoreId" to shopId,
    "id" to (product.id ?: 0L),
    "sku" to product.sku,
    "name" to product.name,
    "description" to (product.description ?: ""),
    "category" to (product.category ?: ""),
    "price" to product.price,
    "costPrice" to (product.costPrice ?: 0.0),
    "quantity" to product.quantity,
    "minQuantity" to product.minQuantity,
    "imageUrl" to (product.imageUrl ?: ""),
    "base64Image" to (product.base64Image ?: ""),
    "size" to (product.size ?: ""),
    "color" to (product.color ?: ""),
    "barcode" to product.barcode,
    "createdAt" to (product.createdAt ?: 0L),
    "updatedAt" to (product.updatedAt ?: 0L)
)
