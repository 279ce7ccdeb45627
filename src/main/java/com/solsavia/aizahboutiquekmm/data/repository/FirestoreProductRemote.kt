package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Product

interface FirestoreProductRemote {
    suspend fun pushProducts(products: List<Product>): Result<Unit>
    suspend fun pullProducts(): Result<List<Product>>
    /**
     * A successful Result holding null differs from a failed lookup.
     */
    suspend fun getProductById(productId: Long): Result<Product?>
    suspend fun deleteAllProducts(): Result<Unit>
}
