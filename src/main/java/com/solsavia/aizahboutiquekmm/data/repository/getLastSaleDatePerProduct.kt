package com.solsavia.aizahboutiquekmm.data.repository

import kotlin.time.Clock

/**
 * Get the last sale date for each product.
 * - Aggregates in SQL, only counting sales from the last 15 days
 * - Falls back to aggregation in Kotlin if the query fails
 */
internal suspend fun SaleRepositoryImplDB.getLastSaleDatePerProduct(): Map<Long, Long> {
    return try {
        println("🔍 SaleRepositoryImplDB.getLastSaleDatePerProduct(): Starting optimized query")
        // 15 × 24 × 60 × 60 × 1000 = 1,296,000,000 ms. The trailing L makes the result a Long.
        val returnWindowMs = 15 * 24 * 60 * 60 * 1000L
        val fifteenDaysAgo = Clock.System.now().toEpochMilliseconds() - returnWindowMs

        // Execute native SQL aggregation query with 15-day filter
        val results = saleQueries.selectLastSaleDatePerProduct(fifteenDaysAgo) { productId, maxSaleDate ->
            productId to maxSaleDate
        }.executeAsList()

        // Convert to map (productId -> lastSaleDate timestamp)
        val resultMap = results.toMap()

        println("📊 SaleRepositoryImplDB.getLastSaleDatePerProduct(): Got ${resultMap.size} product results from DB")

        println("✅ SaleRepositoryImplDB.getLastSaleDatePerProduct(): Returning optimized map with ${resultMap.size} products")
        resultMap
    } catch (e: Exception) {
        println("❌ SaleRepositoryImplDB.getLastSaleDatePerProduct(): Error - ${e.message}")
        e.printStackTrace()

        // Fallback: Use Kotlin aggregation
        println("⚠️ SaleRepositoryImplDB.getLastSaleDatePerProduct(): Using fallback Kotlin aggregation")

        // This path differs from the SQL one. It lists only products created at least 15 days ago,
        // uses 0L for "no sale found", and counts sales of any age.
        try {
            val returnWindowMs = 15 * 24 * 60 * 60 * 1000L
            val fifteenDaysAgo = Clock.System.now().toEpochMilliseconds() - returnWindowMs

            // Get products created before 15 days ago
            val products = productQueries.selectAllProducts()
                .executeAsList()
                .filter { it.createdAt <= fifteenDaysAgo }

            // Get all sales and their items
            val sales = saleQueries.selectAllSales().executeAsList()

            // Initialize map with those products (date = 0L for "no sales")
            val productSaleDates = products.associate { product ->
                product.id to 0L // Start with 0 (never sold)
            }.toMutableMap()

            // Aggregate sale dates by product (Kotlin approach)
            sales.forEach { sale ->
                val saleItems = saleQueries.selectItemsForSale(sale.id).executeAsList()

                // One item query runs per sale, so the cost grows with the total number of sales.
                saleItems.forEach { item ->
                    val productId = item.productId

                    // Only update if product exists and has newer date
                    if (productSaleDates.containsKey(productId)) {
                        // Products missing from the map, such as ones created within the last 15
                        // days, are skipped, and only the largest createdAt is kept.
                        val currentMax = productSaleDates[productId] ?: 0L
                        if (sale.createdAt > currentMax) {
                            productSaleDates[productId] = sale.createdAt
                        }
                    }
                }
            }

            println("✅ Fallback aggregation complete: ${productSaleDates.size} products")
            productSaleDates.toMap()

        } catch (fallbackError: Exception) {
            println("❌ Fallback also failed: ${fallbackError.message}")
            // When both paths fail, callers get an empty map rather than an exception.
            emptyMap()
        }
    }
}
