package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SaleRepositoryImplDB : SaleRepository, KoinComponent {
    private val saleQueries: SaleQueries = get()
    private val customerRepository: CustomerRepositoryImpl = get()
    private val userRepository: UserRepository = get()

	override suspend fun getUnSyncedSales(): List<Sale> {
        return withContext(Dispatchers.IO) {
            saleQueries.selectUnsyncedSales().executeAsList().map { dbSale ->
                val itemRows = saleQueries.selectItemsForSale(dbSale.id).executeAsList()
                val saleItems = itemRows.map { row -> createSaleItemFromDb(row.productId, row.quantity, row.pricePerUnit, row.discount) }
                // The lookup includes deleted customers so a sale still resolves a customer that
                // was later removed.
                val customer = dbSale.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
                val user = dbSale.staffUserId?.let { userRepository.getUserById(it) }
                // A breakdown is only kept when at least one of the split amounts is positive
                val breakdown = if ((dbSale.cashAmount ?: 0.0) > 0.0 || (dbSale.upiAmount ?: 0.0) > 0.0) {
                    // Null amounts become 0.0, so cash 200 with upi null gives
                    // PaymentBreakdown(200.0, 0.0).
                    PaymentBreakdown(dbSale.cashAmount ?: 0.0, dbSale.upiAmount ?: 0.0)
                } else null
                Sale(
                    id = dbSale.id,
                    items = saleItems,
                    totalAmount = dbSale.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(dbSale.paymentMethod),
                    paymentBreakdown = breakdown,
                    date = dbSale.createdAt,
                    staffUser = user,
                    customerId = dbSale.customerId,
                    customerProfile = customer,
                    isSynced = false,
                    isDeleted = dbSale.isDeleted == 1L
                )
            }
        }
    }

    /**
     * Same mapping as getUnSyncedSales, but soft-deleted sales are included.
     */
    override suspend fun getUnSyncedSalesIncludeDeleted():  List<Sale> {
        return withContext(Dispatchers.IO) {
            saleQueries.selectUnsyncedSalesIncludeDeleted().executeAsList().map { dbSale ->
                val itemRows = saleQueries.selectItemsForSale(dbSale.id).executeAsList()
                val saleItems = itemRows.map { row -> createSaleItemFromDb(row.productId, row.quantity, row.pricePerUnit, row.discount) }
                val customer = dbSale.customerId?.let { customerRepository.getCustomerByIdIncludeDeleted(it) }
                val user = dbSale.staffUserId?.let { userRepository.getUserById(it) }
                // A breakdown is only kept when at least one of the split amounts is positive
                val breakdown = if ((dbSale.cashAmount ?: 0.0) > 0.0 || (dbSale.upiAmount ?: 0.0) > 0.0) {
                    PaymentBreakdown(dbSale.cashAmount ?: 0.0, dbSale.upiAmount ?: 0.0)
                } else null
                Sale(
                    id = dbSale.id,
                    items = saleItems,
                    totalAmount = dbSale.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(dbSale.paymentMethod),
                    paymentBreakdown = breakdown,
                    date = dbSale.createdAt,
                    staffUser = user,
                    customerId = dbSale.customerId,
                    customerProfile = customer,
                    isSynced = false,
                    isDeleted = dbSale.isDeleted == 1L
                )
            }
        }
    }

    override suspend fun insertSaleFromRemote(sale: Sale) =
        withContext(Dispatchers.IO) {
            saleQueries.insert(
                id = sale.id,
                staffUserId = sale.staffUser?.id,
                totalAmount = sale.totalAmount,
                paymentMethod = sale.paymentMethod.name,
                cashAmount = sale.paymentBreakdown?.cash ?: 0.0,
                upiAmount = sale.paymentBreakdown?.upi ?: 0.0,
                customerId = sale.customerId,
                createdAt = sale.date,
                isSynced = if (sale.isSynced) 1L else 0L,
                isDeleted = if (sale.isDeleted) 1L else 0L,
            )
            sale.items.forEach { item ->
                saleQueries.insertSaleItem(
                    saleId = sale.id,
                    productId = item.productId,
                    quantity = item.quantity.toLong(),
                    pricePerUnit = item.pricePerUnit,
                    discount = item.discount ?: 0.0
                )
            }
        }

    override suspend fun insertTemporaryRecords(
        deduce: Boolean,
        capacity: Int,
        update: (id: Long, status: Int) -> Unit
    ) {
        // When deduce is false nothing is written and update is never called.
        withContext(Dispatchers.IO) {
            repeat(5) { index ->
                val saleId = 990000L + index * 10L
                val totalAmount = 500.0 + index * 100
                // Even indexes are UPI, so indexes 0, 2 and 4 are UPI and 1 and 3 are CASH.
                val paymentMethod = if (index % 2 == 0) "UPI" else "CASH"
                val createdAt = java.time.Instant.now().epochSecond
                if (deduce) {
                    saleQueries.insert(
                        id = saleId,
                        staffUserId = 1L,
                        totalAmount = totalAmount,
                        paymentMethod = paymentMethod,
                        cashAmount = if (paymentMethod == "CASH") totalAmount else 0.0,
                        upiAmount = if (paymentMethod == "UPI") totalAmount else 0.0,
                        customerId = null,
                        createdAt = createdAt,
                        isSynced = 0L,
                        isDeleted = 0L
                    )
                }
                val quantity = 1L
                // With quantity 1 the unit price equals the total, e.g. 700.0 for index 2.
                val pricePerUnit = totalAmount / quantity
                if (deduce) {
                    saleQueries.insertSaleItem(
                        saleId = saleId,
                        productId = 2L + index,
                        quantity = quantity,
                        pricePerUnit = pricePerUnit,
                        discount = 0.0
                    )

                    createSaleItemFromDb(
                        productId = 2L + index,
                        quantity = quantity,
                        pricePerUnit = pricePerUnit,
                        discount = 0.0
                    )
                    // Called once per record, passing capacity as the status.
                    update(saleId, capacity)
                }
            }

        }
    }
    override suspend fun recordSale(sale: Sale) =
        withContext(Dispatchers.IO) {
            // The sale row, its items and every stock deduction run in one transaction, so an
            // exception from any insert or deduction rolls back all of them.
            saleQueries.transaction {
                saleQueries.insert(
                    id = sale.id,
                    staffUserId = sale.staffUser?.id,
                    totalAmount = sale.totalAmount,
                    paymentMethod = sale.paymentMethod.name,
                    cashAmount = sale.paymentBreakdown?.cash,
                    upiAmount = sale.paymentBreakdown?.upi,
                    customerId = sale.customerId,
                    createdAt = sale.date,
                    isSynced = 0L,
                    isDeleted = 0L
                )
                sale.items.forEach { item ->
                    saleQueries.insertSaleItem(
                        saleId = sale.id,
                        productId = item.productId,
                        quantity = item.quantity.toLong(),
                        pricePerUnit = item.pricePerUnit,
                        discount = item.discount ?: 0.0
                    )
                    productRepository.deduceStockQuantity(item.productId, item.quantity)
                }
            }
        }

    override suspend fun restoreSale(saleId: Long) {
        withContext(Dispatchers.IO) {
            saleQueries.markSaleAsUnDeleted(
                id = saleId,
            )
        }
    }
}
