package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Reads sales through SaleQueries and fills in each row's items, customer and staff user. The
 * three dependencies are resolved from Koin when the instance is built, so they must be registered
 * before construction.
 */
class SaleRepositoryImplDB : SaleRepository, KoinComponent {
    private val saleQueries: SaleQueries = get()
    private val customerRepository: CustomerRepositoryImpl = get()
    private val userRepository: UserRepository = get()

    /**
     * limit and offset are widened to Long for the query. The mapping, including every per-sale
     * lookup, runs on Dispatchers.Default.
     */
    override suspend fun getSalesPaged(limit: Int, offset: Int): List<Sale> =
        withContext(Dispatchers.Default) {
            // Each sale on the page triggers its own item query plus a customer and a user lookup.
            // A page of 20 sales therefore costs up to 60 calls beyond the page query.
            saleQueries.selectSalesPaged(limit.toLong(), offset.toLong()).executeAsList().map { s ->
                val items = saleQueries.selectItemsForSale(s.id).executeAsList()
                val saleItems = items.map { item ->
                    createSaleItemFromDb(
                        item.productId,
                        item.quantity,
                        item.pricePerUnit,
                        item.discount
                    )
                }
                var customerProfile: CustomerProfile? = null

                // Deleted customers are still loaded, so a sale keeps its customer profile after
                // that customer is removed.
                s.customerId?.let { customerId ->
                    customerProfile =
                        customerRepository.getCustomerByIdIncludeDeleted(customerId.toLong())
                }

                var userProfile: User? = null
                s.staffUserId?.let { staffId ->
                    userProfile = userRepository.getUserById(staffId.toLong())
                }
                var paymentBreakdown: PaymentBreakdown? = null

                // Null amounts count as zero, and a breakdown is built only if at least one part
                // is positive. Cash 300.0 with null UPI gives PaymentBreakdown(cash = 300.0, upi =
                // 0.0). Both null or zero leaves the breakdown null.
                val cashAmount = s.cashAmount ?: 0.0
                val upiAmount = s.upiAmount ?: 0.0

                if (cashAmount > 0 || upiAmount > 0) {
                    paymentBreakdown = PaymentBreakdown(cash = cashAmount, upi = upiAmount)
                }


                // valueOf needs the stored text to match an enum constant name exactly, case
                // included. Otherwise it throws IllegalArgumentException, and the whole call fails
                // rather than skipping the row. The synced and deleted flags are stored as Long,
                // and only 1 counts as true.
                Sale(
                    id = s.id,
                    items = saleItems,
                    totalAmount = s.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(s.paymentMethod),
                    paymentBreakdown = paymentBreakdown,
                    timestamp = s.createdAt,
                    staffUserId = userProfile,
                    customerId = s.customerId,
                    customerProfile = customerProfile,
                    synced = s.synced == 1L,
                    isDeleted = s.isDeleted == 1L
                )
            }
        }

    override suspend fun getSalesPagedFiltered(
        limit: Int,
        offset: Int,
        search: String
    ): List<Sale> =
        withContext(Dispatchers.Default) {
            saleQueries.selectSalesPagedFiltered(
                search,
                limit.toLong(),
                offset.toLong()
            ).executeAsList().map { s ->
                val items = saleQueries.selectItemsForSale(s.id).executeAsList()
                val saleItems = items.map { item ->
                    createSaleItemFromDb(
                        item.productId,
                        item.quantity,
                        item.pricePerUnit,
                        item.discount
                    )
                }
                var customerProfile: CustomerProfile? = null

                s.customerId?.let { customerId ->
                    customerProfile =
                        customerRepository.getCustomerByIdIncludeDeleted(customerId.toLong())
                }

                var userProfile: User? = null
                s.staffUserId?.let { staffId ->
                    userProfile = userRepository.getUserById(staffId.toLong())
                }
                var paymentBreakdown: PaymentBreakdown? = null

                val cashAmount = s.cashAmount ?: 0.0
                val upiAmount = s.upiAmount ?: 0.0

                if (cashAmount > 0 || upiAmount > 0) {
                    paymentBreakdown = PaymentBreakdown(cash = cashAmount, upi = upiAmount)
                }

                Sale(
                    id = s.id,
                    items = saleItems,
                    totalAmount = s.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(s.paymentMethod),
                    paymentBreakdown = paymentBreakdown,
                    timestamp = s.createdAt,
                    staffUserId = userProfile,
                    customerId = s.customerId,
                    customerProfile = customerProfile,
                    synced = s.synced == 1L,
                    isDeleted = s.isDeleted == 1L
                )
            }
        }

    override suspend fun getSalesPagedFilteredWithTimeAndPayment(
        limit: Int,
        offset: Int,
        search: String,
        startTimeMillis: Long?,
        paymentMethod: String?
    ): List<Sale> =
        withContext(Dispatchers.Default) {

            // A null payment method is sent as an empty string and a null start time as 0. The
            // query takes the method in two parameters, and both receive the same value.
            val method = paymentMethod ?: ""
            val startTime = startTimeMillis ?: 0L

            saleQueries.selectSalesPagedFilteredWithTimeAndPayment(
                keyword = search,
                paymentMethod = method,
                paymentMethod_ = method,
                startTime = startTime,
                limit = limit.toLong(),
                offset = offset.toLong()
            ).executeAsList().map { s ->
                val items = saleQueries.selectItemsForSale(s.id).executeAsList()
                val saleItems = items.map { item ->
                    createSaleItemFromDb(
                        item.productId,
                        item.quantity,
                        item.pricePerUnit,
                        item.discount
                    )
                }
                var customerProfile: CustomerProfile? = null

                s.customerId?.let { customerId ->
                    customerProfile =
                        customerRepository.getCustomerByIdIncludeDeleted(customerId.toLong())
                }

                var userProfile: User? = null
                s.staffUserId?.let { staffId ->
                    userProfile = userRepository.getUserById(staffId.toLong())
                }
                var paymentBreakdown: PaymentBreakdown? = null

                val cashAmount = s.cashAmount ?: 0.0
                val upiAmount = s.upiAmount ?: 0.0

                if (cashAmount > 0 || upiAmount > 0) {
                    paymentBreakdown = PaymentBreakdown(cash = cashAmount, upi = upiAmount)
                }

                Sale(
                    id = s.id,
                    items = saleItems,
                    totalAmount = s.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(s.paymentMethod),
                    paymentBreakdown = paymentBreakdown,
                    timestamp = s.createdAt,
                    staffUserId = userProfile,
                    customerId = s.customerId,
                    customerProfile = customerProfile,
                    synced = s.synced == 1L,
                    isDeleted = s.isDeleted == 1L
                )
            }
        }
    override suspend fun getSalesPagedWithFilters(
        limit: Int,
        offset: Int,
        startTimeMillis: Long?,
        paymentMethod: String?
    ): List<Sale> =
        withContext(Dispatchers.Default) {

            // Unlike the search variant, a null payment method is passed on as null rather than as
            // an empty string, and both query parameters get it. A null start time still becomes
            // 0.
            val method = paymentMethod
            val startTime = startTimeMillis ?: 0L

            saleQueries.selectSalesPagedWithFilters(
                startTime = startTime,
                paymentMethod = method,
                paymentMethod_ = method,
                limit = limit.toLong(),
                offset = offset.toLong()
            ).executeAsList().map { s ->
                val items = saleQueries.selectItemsForSale(s.id).executeAsList()
                val saleItems = items.map { item ->
                    createSaleItemFromDb(
                        item.productId,
                        item.quantity,
                        item.pricePerUnit,
                        item.discount
                    )
                }
                var customerProfile: CustomerProfile? = null

                s.customerId?.let { customerId ->
                    customerProfile =
                        customerRepository.getCustomerByIdIncludeDeleted(customerId.toLong())
                }

                var userProfile: User? = null
                s.staffUserId?.let { staffId ->
                    userProfile = userRepository.getUserById(staffId.toLong())
                }
                var paymentBreakdown: PaymentBreakdown? = null

                val cashAmount = s.cashAmount ?: 0.0
                val upiAmount = s.upiAmount ?: 0.0

                if (cashAmount > 0 || upiAmount > 0) {
                    paymentBreakdown = PaymentBreakdown(cash = cashAmount, upi = upiAmount)
                }

                Sale(
                    id = s.id,
                    items = saleItems,
                    totalAmount = s.totalAmount,
                    paymentMethod = PaymentMethod.valueOf(s.paymentMethod),
                    paymentBreakdown = paymentBreakdown,
                    timestamp = s.createdAt,
                    staffUserId = userProfile,
                    customerId = s.customerId,
                    customerProfile = customerProfile,
                    synced = s.synced == 1L,
                    isDeleted = s.isDeleted == 1L
                )
            }
        }
}
