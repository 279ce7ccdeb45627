package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val id: Long? = null,
    val sku: String = "",
    val name: String = "",
    val description: String? = null,
    val category: String? = null,
    val price: Double = 0.0,
    val costPrice: Double? = null,
    val quantity: Int = 0,
    val minQuantity: Int = 5,
    val imageUrl: String? = null,
    val base64Image: String? = null, // Can contain multiple base64 images separated by "|||"
    val size: String? = null,
    val color: String? = null,
    val barcode: String? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
    val synced: Boolean = false
) {
    /**
     * Returns the list of base64 images
     * Handles both single images and multiple images (separated by |||)
     */
    fun getBase64Images(): List<String> {
        // Blank pieces are dropped, so "a||||||b" yields [a, b], and an empty or null field yields
        // an empty list.
        return base64Image?.split(IMAGE_SEPARATOR)?.filter { it.isNotBlank() } ?: emptyList()
    }

    /**
     * Returns the first base64 image
     */
    fun getFirstBase64Image(): String? {
        return getBase64Images().firstOrNull()
    }

    /**
     * Returns the list of image URLs
     * Handles both single URLs and multiple URLs (separated by |||)
     */
    fun getImageUrls(): List<String> {
        return imageUrl?.split(IMAGE_SEPARATOR)?.filter { it.isNotBlank() } ?: emptyList()
    }

    /**
     * Returns the first image URL
     */
    fun getFirstImageUrl(): String? {
        return getImageUrls().firstOrNull()
    }

    val profitMargin: Double?
        get() {
            // Margin is measured against cost, not price: price 150 and cost 100 give 50.0. A zero
            // cost yields Infinity, or NaN when price is also zero, rather than throwing.
            return costPrice?.let { cost ->
                val profit = price - cost
                (profit / cost) * 100
            }
        }
    
    val totalValue: Double
        get() = price * quantity
    
    /**
     * Inclusive, so stock exactly at minQuantity already counts as low.
     */
    val isLowStock: Boolean
        get() = quantity <= minQuantity
    
    fun getFormattedPrice(): String {
        return "$price"
    }
    
    fun getFormattedCostPrice(): String? {
        return costPrice?.let { "$it" }
    }

    companion object {
        private const val IMAGE_SEPARATOR = "|||"

        val CATEGORIES = listOf(
            "Clothing", "Accessories", "Footwear", "Jewelry",
            "Bags", "Watches", "Sunglasses", "Scarves",
            "Hats", "Other"
        )
    }
}
