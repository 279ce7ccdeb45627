package com.solsavia.aizahboutiquekmm.data.repository

import co.touchlab.kermit.Logger

import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem

import kotlin.math.abs
import kotlin.time.Clock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO
import kotlinx.coroutines.withContext

internal class SaleRepositoryImplDB(
    private val database: AizahBoutiqueDB,
    private val saleQueries: SaleQueries,
    private val productRepository: ProductRepository,
) {

    suspend fun insertSaleFromRemote(
        sale: Sale,
    ): Long = withContext(Dispatchers.IO) {
        // A sale with no products is still inserted; it is only logged.
        if (sale.products.isEmpty()) {
            println("⚠️ Warning: Attempting to insert sale from remote with 0 products. Sale ID: ${sale.id}")
        }

        // The sale row and its items commit together. If any insert throws, none of them are kept.
        database.transaction {
            // Extract payment amounts from paymentBreakdown if available
            val (cashAmount, upiAmount) = when (sale.paymentMethod) {
                PaymentMethod.CASH -> sale.totalAmount to 0.0
                PaymentMethod.UPI -> 0.0 to sale.totalAmount
                // A COMBINED sale without a breakdown is stored entirely as cash.
                PaymentMethod.COMBINED -> {
                    val breakdown = sale.paymentBreakdown
                    if (breakdown != null) {
                        breakdown.cash to breakdown.upi
                    } else {
                        // Fallback if breakdown is missing
                        sale.totalAmount to 0.0
                    }
                }
            }

            // Extract customerId from CustomerProfile if available
            val customerId = sale.customerId ?: sale.customer?.id
            // Extract staffUserId from User if available
            val staffUserId = sale.staffUser?.id

            // Insert all sale data in a single transaction
            saleQueries.insertSaleWithId(
                id = sale.id,
                createdAt = sale.createdAt,  // Pass as Long (epoch milliseconds) directly
                totalAmount = sale.totalAmount,
                customerId = customerId,
                paymentMethod = sale.paymentMethod.name,
                staffUserId = staffUserId,
                isSynced = if (sale.synced) 1L else 0L,
                cashAmount = cashAmount,
                upiAmount = upiAmount,
                isDeleted = if (sale.isDeleted) 1L else 0L
            )

            sale.products.forEach {
                saleQueries.insertSaleItem(
                    saleId = sale.id,
                    productId = it.product.id ?: 0L,
                    quantity = it.quantity,
                    pricePerUnit = it.pricePerUnit,
                    discount = it.discount
                )
            }
        }

        // Returns the id carried in by the sale, not a newly generated one.
        sale.id
    }

    suspend fun insertTemporaryRecords(
        insertTempRecords: Boolean,
        tempRecordsCount: Int,
        onProgress: ((Int, Int) -> Unit)? = null,
    ) {
        withContext(Dispatchers.IO) {
            // When disabled or when the count is not positive, nothing is inserted and onProgress
            // is never called.
            if (!insertTempRecords || tempRecordsCount <= 0) return@withContext

            val paymentMethods = listOf(PaymentMethod.CASH, PaymentMethod.UPI, PaymentMethod.COMBINED)
            val now = Clock.System.now().toEpochMilliseconds()

            // Get total product count dynamically from repository
            val totalProducts = try {
                productRepository.countAllProducts()
            } catch (e: Exception) {
                Logger.e(e, "TempRecords") { "Failed to get product count, using default 1000: ${e.message}" }
                // With the fallback, ids 1..1000 are tried, and any ids that don't exist are
                // skipped as not found.
                1000L // Fallback to default if count fetch fails
            }

            println("📦 Using $totalProducts products for temporary sale records")

            for (i in 1..tempRecordsCount) {
                val customerId =
                    if (i % 10 <= 6) (i % 50).toLong() else null // some walk-in sales, 70% with customer
                val paymentMethod = paymentMethods[i % paymentMethods.size]
                val productCount = (i % 4) + 1

                val saleItems = mutableListOf<SaleItem>()
                var calculatedTotal = 0.0

                for (j in 1..productCount) {
                    // Generate a random-like product ID based on the range (deterministic but varied)
                    val productId = (abs(((i * j * 73) % totalProducts.toInt()).toLong()) + 1L).coerceIn(1L, totalProducts)

                    val product = try {
                        productRepository.getProductById(productId)
                    } catch (e: Exception) {
                        Logger.e(e, "TempRecords") { "Failed to get product $productId: ${e.message}" }
                        null
                    }

                    if (product == null) {
                        println("⚠️ Product $productId not found, skipping this item")
                        // Skips only this item. The sale still goes ahead with whatever items
                        // remain.
                        continue
                    }

                    // Skip temp records if product has no stock
                    if (product.quantity <= 0) {
                        println("⚠️ Product $productId is out of stock (quantity: ${product.quantity}), skipping this item")
                        continue
                    }

                    val unitPrice = product.price
                    val quantity = (j % 5) + 1
                    // Only residues 0..3 get a discount, so 4 in 10 sales. The rate comes from i %
                    // 3 (0 gives 5%, 1 gives 10%, 2 gives 15%) and is a per-unit amount. For
                    // example, i=1 and a price of 200 give 20 off each unit.
                    val discount = if (i % 10 <= 3) {
                        unitPrice * (if (i % 3 == 0) 0.05 else if (i % 3 == 1) 0.1 else 0.15) // 0-15% discount
                    } else {
                        0.0
                    }

                    val lineTotal = (unitPrice - discount) * quantity

                    saleItems.add(
                        SaleItem(
                            product = product,
                            quantity = quantity,
                            pricePerUnit = unitPrice,
                            discount = discount
                        )
                    )

                    calculatedTotal += lineTotal
                }

                // Skip creating sale if all items were skipped (no valid products)
                if (saleItems.isEmpty()) {
                    println("⚠️ Sale $i has no valid items, skipping")
                    onProgress?.invoke(i, tempRecordsCount)
                    continue
                }

                val paymentBreakdown = if (paymentMethod == PaymentMethod.COMBINED) {
                    // Splits COMBINED 60/40. UPI takes the remainder so cash + upi always equals
                    // the total. For example, 500 becomes 300 cash and 200 UPI.
                    val cashAmount = calculatedTotal * 0.6
                    PaymentBreakdown(
                        cash = cashAmount,
                        upi = calculatedTotal - cashAmount
                    )
                } else null

                val sale = Sale(
                    products = saleItems,
                    totalAmount = calculatedTotal,
                    paymentMethod = paymentMethod,
                    paymentBreakdown = paymentBreakdown,
                    createdAt = now - (i * 3600000L), // staggered by 1 hour
                    customerId = customerId
                )

                try {
                    recordSale(sale)
                    println(
                        "Sale inserted: $i (customer=$customerId, paymentMethod=$paymentMethod, items=$productCount, " +
                            "productIds=${saleItems.map { it.product.id }}, hasDiscount=${saleItems.any { it.discount > 0.0 }})"
                    )
                } catch (e: Exception) {
                    // A failed sale is only logged, and the loop moves on to the next one.
                    Logger.e(e, "TempRecords") { "Temp sale insert failed at $i: ${e.message}" }
                } finally {
                    // Progress is reported for every i, whether the insert succeeded or failed.
                    // Together with the skip path, the caller always reaches tempRecordsCount.
                    onProgress?.invoke(i, tempRecordsCount)
                }
            }

            println("✅ Temporary records insertion complete!")
        }
    }

}
