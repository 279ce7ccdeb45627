package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

// Sale reads that build complete sale records, attaching each sale's items,
// customer and staff user.
class SaleRepositoryImplDB(
    private val customerRepository: com.solsavia.aizahboutiquekmm.data.repository.CustomerRepositoryImpl,
    private val userRepository: UserRepository,
    private val saleQueries: SaleQueries
) : SaleRepository, KoinComponent {

    /**
     * Runs the blocking query calls on Dispatchers.Default, so the caller's thread is not held
     * while rows load. Output keeps the query's row order.
     */
    override suspend fun getAllSales(): List<Sale> = withContext(Dispatchers.Default) {
        val salesList = mutableListOf<Sale>()
        val saleEntities = saleQueries.selectAllSales().executeAsList()

        println("🔍 SaleRepositoryImplDB.getAllSales(): DB returned ${saleEntities.size} raw sale records")

        saleEntities.forEach { sale ->
            val items = saleQueries.selectItemsForSale(sale.id).executeAsList()
                .map { createSaleItemFromDb(it.productId, it.quantity, it.pricePerUnit, it.discount) }

            // Uses the include-deleted lookup so a past sale still shows its customer after that
            // customer is soft-deleted.
            val customerProfile = sale.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
            val staffUser = sale.staffUserId?.let { userRepository.getUserById(it) }
            // A null amount counts as 0.0. A breakdown is built only when cash or UPI is above
            // zero; cash 0.0 and UPI 500.0 give PaymentBreakdown(0.0, 500.0), while both null or
            // zero give null.
            val paymentBreakdown = if ((sale.cashAmount ?: 0.0) > 0 || (sale.upiAmount ?: 0.0) > 0) {
                PaymentBreakdown(
                    cashAmount = sale.cashAmount ?: 0.0,
                    upiAmount = sale.upiAmount ?: 0.0
                )
            } else null

            // valueOf throws IllegalArgumentException if the stored paymentMethod text is not an
            // exact PaymentMethod name. The flags are stored as Long, and only 1L reads as true.
            salesList.add(
                Sale(
                    id = sale.id,
                    items = items,
                    totalAmount = sale.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(sale.paymentMethod),
                    paymentBreakdown = paymentBreakdown,
                    timestamp = sale.createdAt,
                    staffUser = staffUser,
                    customerId = sale.customerId,
                    customerProfile = customerProfile,
                    synced = sale.synced == 1L,
                    isDeleted = sale.isDeleted == 1L
                )
            )
        }

        println("✅ SaleRepositoryImplDB.getAllSales(): Returning ${salesList.size} Sale objects")
        salesList
    }

    /**
     * Same mapping as getAllSales, but the rows come from the include-deleted query, and each
     * row's isDeleted flag is carried through.
     */
    override suspend fun getAllSalesIncludeDeleted(): List<Sale> =
        withContext(Dispatchers.Default) {
            val salesList = mutableListOf<Sale>()

            saleQueries.selectAllSalesIncludeDeleted().executeAsList().forEach { sale ->
                val items = saleQueries.selectItemsForSale(sale.id).executeAsList()
                    .map { createSaleItemFromDb(it.productId, it.quantity, it.pricePerUnit, it.discount) }

                val customerProfile = sale.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
                val staffUser = sale.staffUserId?.let { userRepository.getUserById(it) }
                val paymentBreakdown = if ((sale.cashAmount ?: 0.0) > 0 || (sale.upiAmount ?: 0.0) > 0) {
                    PaymentBreakdown(
                        cashAmount = sale.cashAmount ?: 0.0,
                        upiAmount = sale.upiAmount ?: 0.0
                    )
                } else null

                salesList.add(
                    Sale(
                        id = sale.id,
                        items = items,
                        totalAmount = sale.totalAmount,
                        paymentMethod = PaymentMethod.valueOf(sale.paymentMethod),
                        paymentBreakdown = paymentBreakdown,
                        timestamp = sale.createdAt,
                        staffUser = staffUser,
                        customerId = sale.customerId,
                        customerProfile = customerProfile,
                        synced = sale.synced == 1L,
                        isDeleted = sale.isDeleted == 1L
                    )
                )
            }

            salesList
        }
}
