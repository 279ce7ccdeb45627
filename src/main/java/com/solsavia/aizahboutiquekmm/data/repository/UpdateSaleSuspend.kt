/*
 * Rewrites an existing sale in place. It computes the cash/UPI split, then in one transaction
 * updates the sale row and breakdown, replaces every item row and marks the sale unsynced. It then
 * reads the row back and, if a sync manager is present, starts UpdateSaleSyncSuspend in an IO
 * coroutine without waiting. Any exception from these steps is printed and becomes false.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UpdateSaleSuspend(private val sale: Sale, private val repository: SaleRepositoryImplDB) {

    /**
     * Returns true once the transaction ends and the sync is launched, whatever the sync's
     * outcome. Unlike recording, an empty product list is accepted and leaves the sale without
     * items.
     */
    suspend operator fun invoke(): Boolean {
        return try {
            // Calculate cash/upi based on payment method and breakdown
            val (cash, upi) = when (sale.paymentMethod) {
                // Same split as when recording: a COMBINED sale of 500 with no breakdown becomes
                // cash 500 and UPI 0.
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

            repository.saleQueries.transaction {
                // 1. Update main sale row
                repository.saleQueries.updateSale(
                    totalAmount = sale.totalAmount,
                    paymentMethod = sale.paymentMethod.name,
                    customerId = sale.customer?.id,
                    staffUserId = sale.staffUser?.id,
                    id = sale.id
                )

                // Update payment breakdown
                repository.saleQueries.updatePaymentBreakdown(
                    cashAmount = cash,
                    upiAmount = upi,
                    id = sale.id
                )

                // 2. Remove old items
                repository.saleQueries.deleteSaleItems(sale.id)

                // 3. Insert updated items
                sale.products.forEach { item ->
                    repository.saleQueries.insertSaleItem(
                        saleId = sale.id,
                        productId = item.product.id ?: 0L,
                        quantity = item.quantity.toLong(),
                        pricePerUnit = item.pricePerUnit,
                        discount = item.discount,
                    )
                }

                // 4. Reset sale synced flag to 0 (mark as unsynced)
                repository.saleQueries.updateSaleSyncStatus(
                    synced = 0L,
                    id = sale.id
                )
            }

            // Verify update
            val updated = repository.saleQueries.selectSaleByIdIncludeDeleted(sale.id).executeAsOneOrNull()
            updated?.let { it.customerId == sale.customer?.id }

            // Try to sync immediately
            repository.syncManager?.let { manager ->
                CoroutineScope(Dispatchers.IO).launch {
                    UpdateSaleSyncSuspend(manager, sale).invoke()
                }
            }

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
