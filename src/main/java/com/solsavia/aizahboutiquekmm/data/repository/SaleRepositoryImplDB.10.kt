package com.solsavia.aizahboutiquekmm.data.repository

import co.touchlab.kermit.Logger
import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * Reads sales from SaleQueries and fills in customer profiles and staff users from the other
 * repositories.
 */
class SaleRepositoryImplDB(
    private val customerRepository: CustomerRepositoryImpl,
    private val userRepository: UserRepository, // Inject to enrich staff user ID → full User
    private val saleQueries: SaleQueries,
) : SaleRepository, KoinComponent {

    companion object

    /**
     * Returns an empty list when the customer has no sale records.
     */
    override suspend fun getSalesByCustomerId(customerId: Long): List<Sale> = withContext(Dispatchers.Default) {
        val result = mutableListOf<Sale>()

        val saleRecords = saleQueries.selectSalesByCustomerId(customerId).executeAsList()
        println("🔍 SaleRepositoryImplDB.getSalesByCustomerId($customerId): Found ${saleRecords.size} records")

        for (record in saleRecords) {
            // Items, customer and staff user are each fetched separately for every sale, so one
            // call issues several queries per record.
            val items = saleQueries.selectItemsForSale(record.id).executeAsList()
                .map { item ->
                    createSaleItemFromDb(item.productId, item.quantity, item.pricePerUnit, item.discount)
                }

            // Fetch customer profile, including deleted customers
            val customer = record.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }

            // Fetch full staff user object if user ID exists
            val user = record.staffUserId?.let { userRepository.getUserById(it) }

            // Parse split payment fields; null when neither amount is positive
            val splitPayment = if ((record.cashAmount ?: 0.0) > 0.0 || (record.upiAmount ?: 0.0) > 0.0) {
                // A missing amount becomes 0.0, e.g. cash null and UPI 200.0 gives a breakdown of
                // 0.0 cash and 200.0 UPI.
                PaymentBreakdown(
                    cashAmount = record.cashAmount ?: 0.0,
                    upiAmount = record.upiAmount ?: 0.0
                )
            } else null

            // PaymentMethod.valueOf throws IllegalArgumentException when the stored string matches
            // no enum constant exactly, and that fails the whole call rather than one record.
            result.add(Sale(
                id = record.id,
                items = items,
                totalAmount = record.totalAmount,
                paymentMethod = PaymentMethod.valueOf(record.paymentMethod),
                splitPayment = splitPayment,
                createdAt = record.createdAt,
                staffUser = user,
                customerId = record.customerId,
                customerProfile = customer,
                isSynced = record.synced == 1L,
                isDeleted = record.isDeleted == 1L
            ))
        }

        println("✅ getSalesByCustomerId: Returning ${result.size} Sale objects")
        return@withContext result
    }

    override suspend fun getSalesCountInDateRange(
        startMillis: Long,
        endMillis: Long
    ): Long = withContext(Dispatchers.Default) {
        // Any query failure is logged and reported as 0, so callers cannot tell an error from a
        // range with no sales.
        return@withContext try {
            val count = saleQueries.countSalesInDateRange(
                startMillis,
                endMillis
            ).executeAsOne()
            count
        } catch (e: Exception) {
            Logger.e(e, "Phase5") { "Error counting sales in date range: ${e.message}" }
            0L
        }
    }

    override suspend fun getSalesCountWithTimeAndPaymentFilter(
        startTimeMillis: Long?,
        paymentMethod: String
    ): Long = withContext(Dispatchers.Default) {
        // As with the date-range count, a failure returns 0 instead of propagating.
        return@withContext try {
            val count = saleQueries.countSalesWithTimeAndPaymentFilter(
                startTimeMillis,
                paymentMethod
            ).executeAsOne()
            count
        } catch (e: Exception) {
            Logger.e(e, "Phase5") { "Error counting sales with time and payment filter: ${e.message}" }
            0L
        }
    }

    override suspend fun getSalesCountWithTimeFilter(
        startTimeMillis: Long?
    ): Long = withContext(Dispatchers.Default) {
        // A failure returns 0 instead of propagating.
        return@withContext try {
            val count = saleQueries.countSalesWithTimeFilterAllPayments(
                startTimeMillis
            ).executeAsOne()
            count
        } catch (e: Exception) {
            Logger.e(e, "Phase5") { "Error counting sales with time filter: ${e.message}" }
            0L
        }
    }

}
