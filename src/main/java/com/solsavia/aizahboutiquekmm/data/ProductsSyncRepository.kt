/*
 * Declares suspend operations for saving, reading, updating and deleting products, uploading a
 * product image, pushing pending local changes, and logging and reading inventory movements per
 * product or in full.
 */
package com.solsavia.aizahboutiquekmm.data

import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.Product

interface ProductsSyncRepository {
    suspend fun saveProduct(product: Product)
    suspend fun getAllProducts(): List<Product>
    /**
     * The nullable result lets a missing id come back as null.
     */
    suspend fun getProductById(id: Long): Product?
    suspend fun updateProduct(product: Product)
    suspend fun deleteProduct(id: Long)
    suspend fun uploadProductImage(productId: Long, imageBytes: ByteArray)
    suspend fun syncLocalChanges()
    suspend fun logInventoryMovement(movement: InventoryMovement)
    suspend fun getMovementsForProduct(productId: Long): List<InventoryMovement>
    suspend fun getAllMovements(): List<InventoryMovement>
}
