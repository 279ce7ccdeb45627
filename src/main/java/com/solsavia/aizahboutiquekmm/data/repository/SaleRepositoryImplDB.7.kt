package com.solsavia.aizahboutiquekmm.data.repository

import co.touchlab.kermit.Logger
import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class SaleRepositoryImplDB(
) : SaleRepository, KoinComponent {

    internal val saleQueries: SaleQueries = getKoin().get()
    internal val userRepository: UserRepository = getKoin().get()
    internal val customerRepository: CustomerRepositoryImpl = getKoin().get()

    companion object

    override suspend fun getAllTimeStatsByPaymentMethod(): Map<String, Pair<Double, Long>> = withContext(Dispatchers.Default) {
        try {
            // If two rows share a payment method, the later row wins.
            saleQueries.getAllTimeStatsByPaymentMethod().executeAsList().associate { row ->
                row.paymentMethod to Pair(row.totalRevenue, row.salesCount)
            }
        } catch (e: Exception) {
            Logger.e("Error getting all-time stats by payment method: ${e.message}", e, "Phase5")
            emptyMap()
        }
    }

    override suspend fun getDeletedSales(): List<Sale> = withContext(Dispatchers.Default) {
        saleQueries.selectDeletedSales().executeAsList().map { saleDB ->
            val items = saleQueries.selectItemsForSale(saleDB.id).executeAsList().map { itemDB ->
                createSaleItemFromDb(itemDB.productId, itemDB.quantity, itemDB.pricePerUnit, itemDB.discount)
            }
            // Deleted customers are included so a deleted sale can still show the customer it was
            // made for.
            val customer = saleDB.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
            val staff = saleDB.staffUserId?.let { userRepository.getUserById(it) }
            // A breakdown is only kept when at least one of the amounts is positive
            val paymentBreakdown = PaymentBreakdown(
                cashAmount = saleDB.cashAmount ?: 0.0,
                upiAmount = saleDB.upiAmount ?: 0.0
            ).takeIf { it.cashAmount > 0 || it.upiAmount > 0 }
            Sale(
                id = saleDB.id,
                items = items,
                totalAmount = saleDB.totalAmount,
                paymentMethod = PaymentMethod.valueOf(saleDB.paymentMethod),
                paymentBreakdown = paymentBreakdown,
                createdAt = saleDB.createdAt,
                staff = staff,
                customerId = saleDB.customerId,
                customer = customer,
                synced = saleDB.synced == 1L,
                isDeleted = saleDB.isDeleted == 1L
            )
        }
    }

    override suspend fun getLastPurchaseDateByCustomer(customerId: Long): Long? = withContext(Dispatchers.Default) {
        try {
            // Returns null both when the customer has no sale and when the query fails.
            saleQueries.selectLastPurchaseDateByCustomer(customerId).executeAsOneOrNull()?.lastPurchaseDate
        } catch (e: Exception) {
            Logger.e("Error getting last purchase date for customer: ${e.message}", e, "Phase4")
            null
        }
    }

    override suspend fun getLastPurchaseDateForAllCustomers(): Map<Long, Long> = withContext(Dispatchers.Default) {
        try {
            // Rows with a null date are dropped, so customers without a dated sale are absent from
            // the map.
            saleQueries.selectLastPurchaseDateForAllCustomers().executeAsList()
                .mapNotNull { row -> row.lastPurchaseDate?.let { date -> row.customerId to date } }
                .toMap()
        } catch (e: Exception) {
            Logger.e("Error getting last purchase dates for all customers: ${e.message}", e, "Phase4")
            emptyMap()
        }
    }

    override suspend fun getLastSaleDatePerProduct(): Map<Long, Long> = withContext(Dispatchers.Default) {
        // Unlike the other lookups, errors here reach the caller instead of becoming an empty map.
        saleQueries.selectLastSaleDatePerProduct().executeAsList()
            .mapNotNull { row -> row.lastSaleDate?.let { date -> row.productId to date } }
            .toMap()
    }

}
