package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Product

interface FirestoreProductRemote {
    suspend fun pushProducts(products: List<Product>)
    suspend fun pullProducts(): List<Product>
    /**
     * Null when the product is not found or the read fails.
     */
    suspend fun getProductById(id: Long): Product?
    suspend fun deleteAllProducts()
}
