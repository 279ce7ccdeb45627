package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class SaleRepositoryImplDB(
    private val customerRepository: CustomerRepositoryImpl,
    private val userRepository: UserRepository,
) : SaleRepository, KoinComponent {
    private val saleQueries: SaleQueries = AppDatabaseContract.sales
    override suspend fun getSaleById(id: Long): Sale? {
        // The blocking database reads run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // No matching row returns null, and executeAsOneOrNull throws if the query yields more
            // than one row.
            val sale = saleQueries.selectSaleById(id).executeAsOneOrNull() ?: return@withContext null
            val items = saleQueries.selectItemsForSale(sale.id).executeAsList().map {
                createSaleItemFromDb(it.productId, it.quantity, it.pricePerUnit, it.discount)
            }
            // The customer is fetched including deleted ones, so a sale still shows a customer who
            // was removed later.
            val customer = sale.customerId?.let { id -> 
                customerRepository.getCustomerByIdIncludeDeleted(id) 
            }
            
            // Map staffUserId to User object
            val staffUserId = sale.staffUserId
            val soldByUser = if (staffUserId != null) {
                userRepository.getUserById(staffUserId)
            } else null
            
            // Map payment breakdown
            val pCash = sale.cashAmount
            val pUpi = sale.upiAmount
            // A breakdown exists only when cash or UPI is above zero, and a missing side becomes
            // 0.0. For example, cash 200.0 with UPI null gives PaymentBreakdown(200.0, 0.0), while
            // both null or both 0.0 give no breakdown.
            val paymentBreakdown = if ((pCash != null && pCash > 0) || (pUpi != null && pUpi > 0)) {
                PaymentBreakdown(pCash ?: 0.0, pUpi ?: 0.0)
            } else null
            
            // PaymentMethod.valueOf throws IllegalArgumentException when the stored text matches
            // no enum name. The synced and isDeleted flags are stored as Long, and only 1 counts
            // as true.
            Sale(
                id = sale.id,
                saleItems = items,
                totalAmount = sale.totalAmount,
                paymentMethod = PaymentMethod.valueOf(sale.paymentMethod),
                paymentBreakdown = paymentBreakdown,
                createdAt = sale.createdAt,
                soldByUser = soldByUser,
                customerId = sale.customerId,
                customer = customer,
                isSynced = sale.synced == 1L,
                isDeleted = sale.isDeleted == 1L
            )
        }
    }

    /**
     * This uses the same mapping as getSaleById. Only the sale query differs, so a deleted sale is
     * returned too.
     */
    override suspend fun getSaleByIdIncludeDeleted(id: Long): Sale? {
        return withContext(Dispatchers.IO) {
            val sale = saleQueries.selectSaleByIdIncludeDeleted(id).executeAsOneOrNull() ?: return@withContext null
            val items = saleQueries.selectItemsForSale(sale.id).executeAsList().map {
                createSaleItemFromDb(it.productId, it.quantity, it.pricePerUnit, it.discount)
            }
            val customer = sale.customerId?.let { id -> 
                customerRepository.getCustomerByIdIncludeDeleted(id) 
            }
            
            val staffUserId = sale.staffUserId
            val soldByUser = if (staffUserId != null) {
                userRepository.getUserById(staffUserId)
            } else null
            
            val pCash = sale.cashAmount
            val pUpi = sale.upiAmount
            val paymentBreakdown = if ((pCash != null && pCash > 0) || (pUpi != null && pUpi > 0)) {
                PaymentBreakdown(pCash ?: 0.0, pUpi ?: 0.0)
            } else null
            
            Sale(
                id = sale.id,
                saleItems = items,
                totalAmount = sale.totalAmount,
                paymentMethod = PaymentMethod.valueOf(sale.paymentMethod),
                paymentBreakdown = paymentBreakdown,
                createdAt = sale.createdAt,
                soldByUser = soldByUser,
                customerId = sale.customerId,
                customer = customer,
                isSynced = sale.synced == 1L,
                isDeleted = sale.isDeleted == 1L
            )
        }
    }

}
