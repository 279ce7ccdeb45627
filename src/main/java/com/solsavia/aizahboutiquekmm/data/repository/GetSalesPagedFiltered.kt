/*
 * Loads one page of sales whose rows match a free-text search and turns each database row into a
 * domain Sale, running all work on the IO dispatcher. Every sale row triggers its own item query
 * plus customer and staff-user lookups, so one page of n sales costs up to 3n extra reads.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaleRepositoryImplDB.getSalesPagedFiltered(query: String, limit: Int, offset: Int): List<Sale> = withContext(Dispatchers.IO) {
    // The trimmed query is wrapped in wildcards for a LIKE-style match and bound to three
    // parameters, so " ab " becomes "%ab%"; an empty query gives "%%".
    val q = "%" + query.trim() + "%"
    saleQueries.selectSalesPagedFiltered(q, q, q, limit.toLong(), offset.toLong()).executeAsList().map { sale ->
        val items = saleQueries.selectItemsForSale(sale.id).executeAsList().map { item ->
            createSaleItemFromDb(item.productId, item.quantity, item.pricePerUnit, item.discount)
        }
        // Deleted customers are still resolved; a null customerId yields a null customer.
        val customer = sale.customerId?.let { cid ->
            customerRepository.getCustomerByIdIncludeDeleted(cid)
        }
        val user = sale.staffUserId?.let { uid -> userRepository.getUserById(uid) }

        // Null amounts count as 0.0, and a breakdown exists only if either amount is positive, so
        // cash 0 and UPI 0 give null.
        val cash = sale.cashAmount ?: 0.0
        val upi = sale.upiAmount ?: 0.0
        val breakdown = if (cash > 0 || upi > 0) PaymentBreakdown(cash, upi) else null

        // valueOf throws IllegalArgumentException when the stored method name matches no
        // PaymentMethod constant; synced and isDeleted are true only for the value 1.
        Sale(
            id = sale.id,
            products = items,
            totalAmount = sale.totalAmount,
            paymentMethod = PaymentMethod.valueOf(sale.paymentMethod),
            paymentBreakdown = breakdown,
            createdAt = sale.createdAt,
            staffUser = user,
            customerId = sale.customerId,
            customer = customer,
            synced = sale.synced == 1L,
            isDeleted = sale.isDeleted == 1L
        )
    }
}
