/*
 * Fetches one page of sales filtered by a text search, a start time and a payment method, then
 * builds a domain Sale for each row on the IO dispatcher. It repeats the same per-row assembly as
 * the text-only paged search: a separate item query and customer and staff-user lookups for every
 * sale returned.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaleRepositoryImplDB.getSalesPagedFilteredWithTimeAndPayment(
    query: String,
    startTimeMillis: Long?,
    paymentMethod: String,
    limit: Int,
    offset: Int
): List<Sale> = withContext(Dispatchers.IO) {
    // The trimmed text is wrapped in "%" for a LIKE-style match, so " ab " becomes "%ab%". The
    // same pattern fills three parameters, and paymentMethod fills two.
    val q = "%${query.trim()}%"
    // A missing start time filters from the epoch
    saleQueries.selectSalesPagedFilteredWithTimeAndPayment(
        q, q, q, startTimeMillis ?: 0L, paymentMethod, paymentMethod, limit.toLong(), offset.toLong()
    ).executeAsList().map { sale ->
        val items = saleQueries.selectItemsForSale(sale.id).executeAsList().map { item ->
            createSaleItemFromDb(item.productId, item.quantity, item.pricePerUnit, item.discount)
        }
        // Customers are looked up even if deleted, so a sale still shows its buyer; a null id
        // gives a null customer.
        val customer = sale.customerId?.let { cid ->
            customerRepository.getCustomerByIdIncludeDeleted(cid)
        }
        val user = sale.staffUserId?.let { uid -> userRepository.getUserById(uid) }

        // Missing amounts become 0.0, and a breakdown is built only when cash or UPI is above
        // zero; cash 150.0 with null UPI gives a breakdown of 150.0 and 0.0.
        val cash = sale.cashAmount ?: 0.0
        val upi = sale.upiAmount ?: 0.0
        val breakdown = if (cash > 0 || upi > 0) PaymentBreakdown(cash, upi) else null

        // PaymentMethod.valueOf throws for an unknown stored name, and the Long flags count as
        // true only when equal to 1.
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
