/*
 * Records a new sale. It rejects a sale with no products and picks the sale id. Then, in one
 * database transaction, it writes the sale row, its cash/UPI split and one item row per product.
 * When the repository has a sync manager, it starts RecordSaleSyncSuspend in a new IO coroutine
 * without waiting, so the id can return before the sync ends.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Sale
import app.device.TimestampGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RecordSaleSuspend(private val sale: Sale, private val repository: SaleRepositoryImplDB) {

    /**
     * Returns the id used for all stored rows; an empty product list throws before any database
     * work is done.
     */
    suspend operator fun invoke(): Long {

        if (sale.products.isEmpty()) {
            throw IllegalArgumentException("Cannot create a sale without products")
        }

        // Keep a positive existing id, otherwise generate a new one
        val saleId = if (sale.id > 0) sale.id else TimestampGenerator.nextTimestamp()

        // All writes below share this transaction, and the sync is launched only after this block
        // has returned.
        repository.database.transaction {
            // Calculate cash/upi based on payment method and breakdown
            val (cash, upi) = when (sale.paymentMethod) {
                // For example, a COMBINED sale of 500 with no breakdown stores cash 500 and UPI 0,
                // while a breakdown of 300 cash and 200 UPI stores those two amounts.
                com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod.COMBINED -> {
                    val cashAmount = sale.paymentBreakdown?.cash ?: sale.totalAmount
                    val upiAmount = sale.paymentBreakdown?.upi ?: 0.0
                    Pair(cashAmount, upiAmount)
                }
                com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod.CASH -> {
                    Pair(sale.totalAmount, 0.0)
                }
                com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod.UPI -> {
                    Pair(0.0, sale.totalAmount)
                }
            }

            // Insert sale
            repository.saleQueries.insertSale(
                id = saleId,
                createdAt = sale.createdAt,
                totalAmount = sale.totalAmount,
                paymentMethod = sale.paymentMethod.name,
                customerId = sale.customer?.id,
                staffUserId = sale.staffUser?.id
            )

            // Update payment breakdown
            try {
                repository.saleQueries.updatePaymentBreakdown(cash, upi, saleId)
            } catch (e: Exception) {
                // A failed breakdown update is only printed, and the item inserts still run in the
                // same transaction.
                println("⚠️ Failed to update payment breakdown: ${e.message}")
            }

            // Insert sale items
            sale.products.forEach { item ->
                repository.saleQueries.insertSaleItem(
                    saleId = saleId,
                    productId = item.product.id ?: 0L,
                    quantity = item.quantity.toLong(),
                    pricePerUnit = item.pricePerUnit,
                    discount = item.discount
                )
            }
        }

        // === SYNC TRIGGER ===
        repository.syncManager?.let { manager ->
            CoroutineScope(Dispatchers.IO).launch { // run async
                // The new scope is not tied to the caller, so cancelling the caller does not stop
                // this sync.
                RecordSaleSyncSuspend(manager, saleId).invoke()
            }
        }

        return saleId
    }
}
