package com.solsavia.aizahboutiquekmm.data

import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.solsavia.aizahboutiquekmm.data.repository.productDocumentFields
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.data.sync.FirestoreMovementRemote
import com.solsavia.aizahboutiquekmm.data.sync.FirestoreMovementRemoteImpl
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.Product
import java.util.UUID
import kotlinx.coroutines.tasks.await

/**
 * [ProductsSyncRepository] over the cloud store: products are the documents of the signed-in user's
 * shop in "products" (id "{userId}_{productId}", the fields the product remote pushes), movements
 * those of "inventory_movements", and product images are uploaded to Firebase Storage. With no
 * signed-in user and shop, writes do nothing and reads find nothing.
 */
class FirebaseProductsSyncRepository : ProductsSyncRepository {
    private val firestore = FirebaseFirestore.getInstance()
    private val storage = FirebaseStorage.getInstance()
    private val movementRemote: FirestoreMovementRemote = FirestoreMovementRemoteImpl()

    override suspend fun saveProduct(product: Product) {
        val userId = SessionManager.getUserId() ?: return
        val shopId = SessionManager.getShopFirestoreId() ?: return
        productDocument(userId, product.id).set(productDocumentFields(product, userId, shopId)).await()
    }

    override suspend fun getAllProducts(): List<Product> {
        val userId = SessionManager.getUserId() ?: return emptyList()
        val shopId = SessionManager.getShopFirestoreId() ?: return emptyList()
        return firestore.collection(PRODUCTS)
            .whereEqualTo("userId", userId)
            .whereEqualTo("shopFirestoreId", shopId)
            .get()
            .addOnFailureListener { onFetchFailure(it) }
            .await()
            .documents
            .mapNotNull { it.toObject(Product::class.java)?.copy(synced = true) }
    }

    override suspend fun getProductById(id: Long): Product? {
        val userId = SessionManager.getUserId() ?: return null
        return productDocument(userId, id).get()
            .addOnFailureListener { onFetchFailure(it) }
            .await()
            .toObject(Product::class.java)?.copy(synced = true)
    }

    /** Fails when the product has no document yet. */
    override suspend fun updateProduct(product: Product) {
        val userId = SessionManager.getUserId() ?: return
        val shopId = SessionManager.getShopFirestoreId() ?: return
        productDocument(userId, product.id).update(productDocumentFields(product, userId, shopId))
            .addOnFailureListener { onUpdateFailure(it) }
            .await()
    }

    override suspend fun deleteProduct(id: Long) {
        val userId = SessionManager.getUserId() ?: return
        productDocument(userId, id).delete()
            .addOnFailureListener { onDeleteFailure(it) }
            .await()
    }

    /** Uploads the image under a name of its own and adds its download URL to the product's image URLs. */
    override suspend fun uploadProductImage(productId: Long, imageBytes: ByteArray) {
        val userId = SessionManager.getUserId() ?: return
        val name = "product_images/${userId}_${productId}_${UUID.randomUUID()}.jpg"
        val snapshot = storage.reference.child(name).putBytes(imageBytes)
            .addOnFailureListener { onUploadFailure(it) }
            .await()
        val url = handleUploadSnapshot(name, snapshot).await().toString()
        val imageUrls = getProductById(productId)?.getImageUrls().orEmpty() + url
        productDocument(userId, productId).update("imageUrl", imageUrls.joinToString(IMAGE_SEPARATOR))
            .addOnFailureListener { onUpdateFailure(it) }
            .await()
    }

    /** Returns once the writes made so far have reached the store (while offline, once back online). */
    override suspend fun syncLocalChanges() {
        firestore.waitForPendingWrites()
            .addOnFailureListener { onSyncFailure(it) }
            .await()
    }

    override suspend fun logInventoryMovement(movement: InventoryMovement) {
        movementRemote.pushMovements(listOf(movement))
    }

    override suspend fun getMovementsForProduct(productId: Long): List<InventoryMovement> =
        movementRemote.pullMovements().filter { it.productId == productId }

    override suspend fun getAllMovements(): List<InventoryMovement> = movementRemote.pullMovements()

    private fun productDocument(userId: String, productId: Long?): DocumentReference =
        firestore.collection(PRODUCTS).document("${userId}_$productId")

    companion object {
        private const val TAG = "ProductsSyncRepository"
        private const val PRODUCTS = "products"
        private const val IMAGE_SEPARATOR = "|||"

        /** The upload of the image [name] is done: hands back the task of its download URL. */
        fun handleUploadSnapshot(name: String?, snapshot: UploadTask.TaskSnapshot): Task<Uri> {
            Log.d(TAG, "Uploaded product image $name")
            return snapshot.storage.downloadUrl
        }

        fun onUploadFailure(e: Exception) {
            Log.e(TAG, "Product image upload failed", e)
        }

        fun onDeleteFailure(e: Exception) {
            Log.e(TAG, "Product delete failed", e)
        }

        fun onFetchFailure(e: Exception) {
            Log.e(TAG, "Product fetch failed", e)
        }

        fun onUpdateFailure(e: Exception) {
            Log.e(TAG, "Product update failed", e)
        }

        fun onSyncFailure(e: Exception) {
            Log.e(TAG, "Product sync failed", e)
        }
    }
}
