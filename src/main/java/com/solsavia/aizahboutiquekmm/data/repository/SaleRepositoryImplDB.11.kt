package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * Builds domain Sale objects from the sale tables, resolving each customer and staff user through
 * the other repositories.
 */
class SaleRepositoryImplDB(
    private val customerRepository: CustomerRepositoryImpl,
    private val userRepository: UserRepository,
    private val saleQueries: SaleQueries
) : SaleRepository, KoinComponent {

    
    // ============ SALE MANAGEMENT ============
    
    override suspend fun getSalesForPeriod(startMillis: Long, endMillis: Long): List<Sale> = withContext(Dispatchers.IO) {
        // Each sale costs one items query plus up to two repository lookups, so long periods issue
        // many queries.
        saleQueries.selectSalesForPeriod(startMillis, endMillis).executeAsList().map { dbSale ->
            val items = saleQueries.selectItemsForSale(dbSale.id).executeAsList().map { dbItem ->
                createSaleItemFromDb(
                    productId = dbItem.productId,
                    quantity = dbItem.quantity,
                    pricePerUnit = dbItem.pricePerUnit,
                    discount = dbItem.discount
                )
            }
            // Includes soft-deleted customers so older sales still show who bought them.
            val customer = dbSale.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
            val staffUser = dbSale.staffUserId?.let { userRepository.getUserById(it) }
            
            // valueOf throws if the stored payment method is not an exact enum name. synced and
            // isDeleted are true only when stored as 1.
            Sale(
                id = dbSale.id,
                items = items,
                totalAmount = dbSale.totalAmount,
                paymentMethod = PaymentMethod.valueOf(dbSale.paymentMethod),
                paymentDetails = if ((dbSale.cashAmount ?: 0.0) > 0.0 || (dbSale.upiAmount ?: 0.0) > 0.0) {
                    // Null amounts count as 0. For example, cash 300.0 with UPI null gives a
                    // 300.0/0.0 breakdown, while both zero or null give no breakdown.
                    PaymentBreakdown(cashAmount = dbSale.cashAmount ?: 0.0, upiAmount = dbSale.upiAmount ?: 0.0)
                } else null,
                orderDateMillis = dbSale.createdAt,
                staffUser = staffUser,
                customer = customer,
                isSynced = dbSale.synced == 1L,
                isDeleted = dbSale.isDeleted == 1L
            )
        }
    }
    
    override suspend fun getSalesInDateRange(startMillis: Long, endMillis: Long): List<Sale> = withContext(Dispatchers.IO) {
        val salesList = saleQueries.selectSalesInDateRange(startMillis, endMillis).executeAsList()
        println("🔍 SaleRepositoryImplDB.getSalesInDateRange($startMillis-$endMillis): Found ${salesList.size} records")
        
        val result = salesList.map { dbSale ->
            val items = saleQueries.selectItemsForSale(dbSale.id).executeAsList().map { dbItem ->
                createSaleItemFromDb(
                    productId = dbItem.productId,
                    quantity = dbItem.quantity,
                    pricePerUnit = dbItem.pricePerUnit,
                    discount = dbItem.discount
                )
            }
            val customer = dbSale.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
            val staffUser = dbSale.staffUserId?.let { userRepository.getUserById(it) }
            
            // Unlike getSalesForPeriod, this also passes customerId, so the id is kept even when
            // the customer lookup returns null.
            Sale(
                id = dbSale.id,
                items = items,
                totalAmount = dbSale.totalAmount,
                paymentMethod = PaymentMethod.valueOf(dbSale.paymentMethod),
                paymentDetails = if ((dbSale.cashAmount ?: 0.0) > 0.0 || (dbSale.upiAmount ?: 0.0) > 0.0) {
                    PaymentBreakdown(cashAmount = dbSale.cashAmount ?: 0.0, upiAmount = dbSale.upiAmount ?: 0.0)
                } else null,
                orderDateMillis = dbSale.createdAt,
                staffUser = staffUser,
                customerId = dbSale.customerId,
                customer = customer,
                isSynced = dbSale.synced == 1L,
                isDeleted = dbSale.isDeleted == 1L
            )
        }
        println("✅ getSalesInDateRange: Returning ${result.size} Sale objects")
        result
    }
}
