package com.solsavia.aizahboutiquekmm.data.repository

import co.touchlab.kermit.Logger
import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class SaleRepositoryImplDB(
    private val customerRepository: CustomerRepositoryImpl,
    private val userRepository: UserRepository,
    private val saleQueries: SaleQueries
) : SaleRepository, KoinComponent {

    companion object
    
    override suspend fun getRecentSales(): List<Sale> = withContext(Dispatchers.IO) {
        // Each sale runs its own item query and customer and staff lookups, so one call makes
        // several queries per sale.
        saleQueries.selectRecentSales().executeAsList().map { saleEntity ->
            val items = saleQueries.selectItemsForSale(saleEntity.id).executeAsList().map { itemEntity ->
                createSaleItemFromDb(itemEntity.productId, itemEntity.quantity, itemEntity.pricePerUnit, itemEntity.discount)
            }
            
            val customer = saleEntity.customerId?.let { 
                // Deleted customers are still looked up so that older sales keep their customer
                // after the customer is removed.
                customerRepository.getCustomerByIdIncludeDeleted(it)
            }
            val staff = saleEntity.staffUserId?.let { 
                userRepository.getUserById(it) 
            }
            
            // Attach a payment breakdown only when a cash or UPI amount was recorded
            val paymentBreakdown = if ((saleEntity.cashAmount ?: 0.0) > 0.0 || (saleEntity.upiAmount ?: 0.0) > 0.0) {
                // With cashAmount null and upiAmount 250.0 the breakdown is (0.0, 250.0). When
                // both are null or zero the breakdown is null.
                com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown(
                    cashAmount = saleEntity.cashAmount ?: 0.0,
                    upiAmount = saleEntity.upiAmount ?: 0.0
                )
            } else null
            
            // PaymentMethod.valueOf throws IllegalArgumentException when the stored string is not
            // an exact constant name, which aborts the whole list. The synced and isDeleted flags
            // are stored as integers where only 1 means true.
            Sale(
                id = saleEntity.id,
                items = items,
                totalAmount = saleEntity.totalAmount,
                paymentMethod = PaymentMethod.valueOf(saleEntity.paymentMethod),
                paymentBreakdown = paymentBreakdown,
                timestamp = saleEntity.createdAt,
                staffUser = staff,
                customerId = saleEntity.customerId,
                customer = customer,
                synced = saleEntity.synced == 1L,
                isDeleted = saleEntity.isDeleted == 1L
            )
        }
    }
    
    override suspend fun getRevenueInDateRange(startMillis: Long, endMillis: Long): Double = withContext(Dispatchers.IO) {
        // Any failure is logged and returned as 0.0, so callers cannot tell an error from a period
        // with no revenue.
        try {
            saleQueries.sumRevenueInDateRange(startMillis, endMillis).executeAsOne()
        } catch (e: Exception) {
            Logger.e(throwable = e, tag = "Phase5") { "Error calculating revenue in date range: ${e.message}" }
            0.0
        }
    }
    
    override suspend fun getRevenueWithTimeFilter(startTimeMillis: Long?): Double = withContext(Dispatchers.IO) {
        try {
            saleQueries.sumRevenueWithTimeFilter(startTimeMillis).executeAsOne()
        } catch (e: Exception) {
            Logger.e(throwable = e, tag = "Phase5") { "Error calculating revenue with time filter: ${e.message}" }
            0.0
        }
    }
    
    override suspend fun getRevenueWithTimeAndPaymentFilter(startTime: Long?, paymentMethod: String): Double = withContext(Dispatchers.IO) {
        try {
            saleQueries.sumRevenueWithTimeFilter(startTime).executeAsOne()
        } catch (e: Exception) {
            Logger.e(throwable = e, tag = "Phase5") { "Error calculating revenue with time and payment filter: ${e.message}" }
            0.0
        }
    }
}
