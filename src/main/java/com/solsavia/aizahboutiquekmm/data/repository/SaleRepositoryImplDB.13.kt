package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class SaleRepositoryImplDB(
    private val customerRepository: CustomerRepositoryImpl,
    private val userRepository: UserRepository,
    private val saleQueries: SaleQueries
) : SaleRepository, KoinComponent {

    /**
     * Each sale on the page runs its own item query plus customer and user lookups, so one page
     * costs several queries per row.
     */
    override suspend fun getSalesPagedWithPaymentFilter(
        limit: Int,
        offset: Int,
        paymentMethod: String?
    ): List<Sale> = withContext(Dispatchers.IO) {
        // The filter value is bound twice by the query
        saleQueries.selectSalesPagedWithPaymentFilter(
            paymentMethod,
            paymentMethod,
            limit.toLong(),
            offset.toLong()
        ).executeAsList().map { dbSale ->
            val items = saleQueries.selectItemsForSale(dbSale.id).executeAsList()
                .map { item ->
                    createSaleItemFromDb(
                        item.productId,
                        item.quantity,
                        item.pricePerUnit,
                        item.discount
                    )
                }

            // Deleted customers are still resolved, so older sales keep their customer.
            val customer = dbSale.customerId?.let { customerId ->
                customerRepository.getCustomerByIdIncludeDeleted(customerId)
            }

            val staffUser = dbSale.staffUserId?.let { userId ->
                userRepository.getUserById(userId)
            }

            // A breakdown exists only when cash or UPI is above zero; null counts as zero. For
            // example, cash 150.0 with null UPI gives cash 150.0 and UPI 0.0, while both null or
            // zero gives a null breakdown.
            val payments = if ((dbSale.cashAmount ?: 0.0) > 0.0 || (dbSale.upiAmount ?: 0.0) > 0.0) {
                PaymentBreakdown(cashAmount = dbSale.cashAmount ?: 0.0, upiAmount = dbSale.upiAmount ?: 0.0)
            } else {
                null
            }

            // valueOf throws IllegalArgumentException if the stored payment method matches no
            // PaymentMethod name. The flags are stored as Long, and only 1 means true.
            Sale(
                dbSale.id,
                items,
                dbSale.totalAmount,
                PaymentMethod.valueOf(dbSale.paymentMethod),
                payments,
                dbSale.createdAt,
                staffUser,
                dbSale.customerId,
                customer,
                dbSale.synced == 1L,
                dbSale.isDeleted == 1L
            )
        }
    }

    override suspend fun getSalesPagedWithTimeFilter(
        limit: Int,
        offset: Int,
        startTimeMillis: Long?
    ): List<Sale> = withContext(Dispatchers.IO) {
        // A null start time becomes 0L, the epoch start.
        val safeStartTime = startTimeMillis ?: 0L
        saleQueries.selectSalesPagedWithTimeFilter(
            safeStartTime,
            limit.toLong(),
            offset.toLong()
        ).executeAsList().map { dbSale ->
            val items = saleQueries.selectItemsForSale(dbSale.id).executeAsList()
                .map { item ->
                    createSaleItemFromDb(
                        item.productId,
                        item.quantity,
                        item.pricePerUnit,
                        item.discount
                    )
                }

            val customer = dbSale.customerId?.let { customerId ->
                customerRepository.getCustomerByIdIncludeDeleted(customerId)
            }

            val staffUser = dbSale.staffUserId?.let { userId ->
                userRepository.getUserById(userId)
            }

            // This follows the same breakdown rule as the payment-filter query.
            val payments = if ((dbSale.cashAmount ?: 0.0) > 0.0 || (dbSale.upiAmount ?: 0.0) > 0.0) {
                PaymentBreakdown(cashAmount = dbSale.cashAmount ?: 0.0, upiAmount = dbSale.upiAmount ?: 0.0)
            } else {
                null
            }

            Sale(
                dbSale.id,
                items,
                dbSale.totalAmount,
                PaymentMethod.valueOf(dbSale.paymentMethod),
                payments,
                dbSale.createdAt,
                staffUser,
                dbSale.customerId,
                customer,
                dbSale.synced == 1L,
                dbSale.isDeleted == 1L
            )
        }
    }

}
