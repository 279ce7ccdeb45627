/*
 * Stores refunds and their line items in the local database and reads them back as domain Refund
 * objects. Writes run inside a database transaction, so a refund row and its item rows are stored
 * together; when an id is not positive, it is taken from TimestampGenerator. Reads load the refund
 * row, then its item rows, then look up the processing user through UserRepository. The list
 * queries only pick matching refunds and rebuild each one through getRefundById, while the sum and
 * count queries return a single value straight from the database. The sync flag is stored as 1 or
 * 0 and exposed as a Boolean.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import app.device.TimestampGenerator
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundItem
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * UserRepository is used only to turn a stored processedByUserId back into a user object when a
 * refund is read.
 */
class RefundRepositoryImplDB(
    private val database: AizahBoutiqueDB,
    private val userRepository: UserRepository
) : RefundRepository {

    private val refundQueries = database.refundQueries

    override suspend fun processRefund(refund: Refund): Long = withContext(Dispatchers.IO) {
        // A positive id is kept as given; zero or negative means "not yet assigned", so a new
        // timestamp-based id is generated.
        val refundId = refund.id.takeIf { it > 0 } ?: TimestampGenerator.nextTimestamp()
        // Only the count of these items is used, so that exactly one timestamp is generated for
        // each item that lacks an id.
        val genuineItems = refund.items.filter { it.id <= 0 }
        // The timestamps are generated before the transaction opens. Items with id <= 0 then take
        // them in list order.
        val timestamps = TimestampGenerator
            .generateTimestamps(genuineItems.size)
            .iterator()

        // If any insert throws, the transaction rolls back, so a refund is never left stored
        // without its items or with only some of them.
        database.transaction {
            refundQueries.insertRefund(
                id = refundId,
                saleId = refund.saleId,
                refundType = refund.refundType.name,
                totalRefundAmount = refund.totalRefundAmount,
                refundMethod = refund.refundMethod.name,
                reason = refund.reason,
                notes = refund.notes,
                processedByUserId = refund.processedBy?.id,
                createdAt = refund.createdAt,
                synced = if (refund.synced) 1 else 0
            )

            // Example: with item ids [0, 7, -1], two timestamps t1 and t2 are generated. Item 7
            // keeps 7, the first item gets t1 and the third gets t2, so the iterator is used up
            // exactly.
            refund.items.forEach { item ->
                // Items without an id take the next generated one
                val itemId = item.id.takeIf { it > 0 } ?: timestamps.next()
                refundQueries.insertRefundItem(
                    id = itemId,
                    refundId = refundId,
                    productId = item.productId,
                    productName = item.productName,
                    productSku = item.productSku,
                    refundedQuantity = item.refundedQuantity.toLong(),
                    pricePerUnit = item.pricePerUnit,
                    totalAmount = item.totalAmount
                )
            }
        }

        // The id used for the insert is returned, so a caller that passed id 0 learns the
        // generated id.
        refundId
    }

    /**
     * Unlike processRefund, this uses refund.id exactly as given and rewrites the refund's item
     * set.
     */
    override suspend fun processRefundWithId(refund: Refund) = withContext(Dispatchers.IO) {
        // As in processRefund, one timestamp is generated for each item whose id is not positive.
        val timestamps = TimestampGenerator
            .generateTimestamps(refund.items.count { it.id <= 0 })
            .iterator()

        database.transaction {
            // The old items are deleted first, so items dropped from the refund do not survive.
            // The items below are then re-inserted from the current list.
            refundQueries.deleteRefundItemsByRefundId(refund.id)

            refundQueries.insertRefundWithId(
                id = refund.id,
                saleId = refund.saleId,
                refundType = refund.refundType.name,
                totalRefundAmount = refund.totalRefundAmount,
                refundMethod = refund.refundMethod.name,
                reason = refund.reason,
                notes = refund.notes,
                processedByUserId = refund.processedBy?.id,
                createdAt = refund.createdAt,
                synced = if (refund.synced) 1 else 0
            )

            refund.items.forEach { item ->
                val itemId = item.id.takeIf { it > 0 } ?: timestamps.next()
                refundQueries.insertRefundItemWithId(
                    id = itemId,
                    refundId = refund.id,
                    productId = item.productId,
                    productName = item.productName,
                    productSku = item.productSku,
                    refundedQuantity = item.refundedQuantity.toLong(),
                    pricePerUnit = item.pricePerUnit,
                    totalAmount = item.totalAmount
                )
            }
        }
    }

    /**
     * Returns null when no refund row has this id. A stored refundType or refundMethod that does
     * not match an enum constant makes valueOf throw IllegalArgumentException.
     */
    override suspend fun getRefundById(id: Long): Refund? =
        refundQueries.selectRefundById(id).executeAsOneOrNull()?.let { refundDb ->
            val itemsDb = refundQueries.selectRefundItemsForRefund(id).executeAsList()
            val items = itemsDb.map { itemDb ->
                RefundItem(
                    id = itemDb.id,
                    productId = itemDb.productId,
                    productName = itemDb.productName,
                    productSku = itemDb.productSku,
                    refundedQuantity = itemDb.refundedQuantity.toInt(),
                    pricePerUnit = itemDb.pricePerUnit,
                    totalAmount = itemDb.totalAmount
                )
            }

            // A null user id gives a null processedBy without calling the user repository.
            val processedByUser = refundDb.processedByUserId?.let { userId ->
                userRepository.getUserById(userId)
            }

            // synced becomes true only when the stored value is exactly 1.
            Refund(
                id = refundDb.id,
                saleId = refundDb.saleId,
                refundType = RefundType.valueOf(refundDb.refundType),
                items = items,
                totalRefundAmount = refundDb.totalRefundAmount,
                refundMethod = PaymentMethod.valueOf(refundDb.refundMethod),
                reason = refundDb.reason,
                notes = refundDb.notes,
                processedBy = processedByUser,
                createdAt = refundDb.createdAt,
                synced = refundDb.synced == 1L
            )
        }

    /**
     * The query supplies refund ids only. Each refund is then rebuilt with its items and user, and
     * any id for which getRefundById returns null is dropped.
     */
    override suspend fun getRefundsForSale(saleId: Long): List<Refund> = withContext(Dispatchers.IO) {
        refundQueries.selectRefundsForSale(saleId)
            .executeAsList()
            .mapNotNull { refundDb ->
                getRefundById(refundDb.id)
            }
    }

    /**
     * The amounts are summed in Kotlin from the refund rows, so a sale with no refunds gives 0.0.
     */
    override suspend fun getTotalRefundedAmountForSale(saleId: Long): Double = withContext(Dispatchers.IO) {
        refundQueries.selectRefundsForSale(saleId)
            .executeAsList()
            .sumOf { it.totalRefundAmount }
    }

    /**
     * Any refund row for the sale counts, whatever its refundType or amount.
     */
    override suspend fun isSaleRefunded(saleId: Long): Boolean = withContext(Dispatchers.IO) {
        refundQueries.selectRefundsForSale(saleId)
            .executeAsList()
            .isNotEmpty()
    }

    /**
     * Same rebuild pattern as getRefundsForSale: one lookup of the refund, its items and its user
     * for each row returned.
     */
    override suspend fun getAllRefunds(): List<Refund> = withContext(Dispatchers.IO) {
        refundQueries.selectAllRefunds()
            .executeAsList()
            .mapNotNull { refundDb ->
                getRefundById(refundDb.id)
            }
    }

    override suspend fun getRefundsInDateRange(startMillis: Long, endMillis: Long): List<Refund> = withContext(Dispatchers.IO) {
        refundQueries.selectRefundsInDateRange(startMillis, endMillis)
            .executeAsList()
            .mapNotNull { refundDb ->
                getRefundById(refundDb.id)
            }
    }

    override suspend fun getRefundsInDateRangeByPaymentMethod(
        startMillis: Long,
        endMillis: Long,
        paymentMethod: String
    ): List<Refund> = withContext(Dispatchers.IO) {
        refundQueries.selectRefundsInDateRangeByPaymentMethod(startMillis, endMillis, paymentMethod)
            .executeAsList()
            .mapNotNull { refundDb ->
                getRefundById(refundDb.id)
            }
    }

    override suspend fun getRefundsByPaymentMethod(paymentMethod: String): List<Refund> = withContext(Dispatchers.IO) {
        refundQueries.selectRefundsByPaymentMethod(paymentMethod)
            .executeAsList()
            .mapNotNull { refundDb ->
                getRefundById(refundDb.id)
            }
    }

    override suspend fun getRefundsForPeriod(startMillis: Long, endMillis: Long): List<Refund> = withContext(Dispatchers.IO) {
        refundQueries.selectRefundsForPeriod(startMillis, endMillis)
            .executeAsList()
            .mapNotNull { refundDb ->
                getRefundById(refundDb.id)
            }
    }

    /**
     * The sum is computed by the query itself and read as one row.
     */
    override suspend fun sumRefundsInDateRange(startMillis: Long, endMillis: Long): Double = withContext(Dispatchers.IO) {
        refundQueries.sumRefundsInDateRange(startMillis, endMillis).executeAsOne()
    }

    override suspend fun sumRefundsInDateRangeByPaymentMethod(
        startMillis: Long,
        endMillis: Long,
        paymentMethod: String
    ): Double = withContext(Dispatchers.IO) {
        refundQueries.sumRefundsInDateRangeByPaymentMethod(startMillis, endMillis, paymentMethod).executeAsOne()
    }

    override suspend fun sumRefundsByPaymentMethod(paymentMethod: String): Double = withContext(Dispatchers.IO) {
        refundQueries.sumRefundsByPaymentMethod(paymentMethod).executeAsOne()
    }

    override suspend fun sumAllRefunds(): Double = withContext(Dispatchers.IO) {
        refundQueries.sumAllRefunds().executeAsOne()
    }

    /**
     * The cash and UPI counts are separate queries. Each returns a single row count for its date
     * range.
     */
    override suspend fun countRefundsByCashInDateRange(startMillis: Long, endMillis: Long): Long = withContext(Dispatchers.IO) {
        refundQueries.countRefundsByCashInDateRange(startMillis, endMillis).executeAsOne()
    }

    override suspend fun countRefundsByUpiInDateRange(startMillis: Long, endMillis: Long): Long = withContext(Dispatchers.IO) {
        refundQueries.countRefundsByUpiInDateRange(startMillis, endMillis).executeAsOne()
    }

    /**
     * Nullable filters are passed straight to the query, and how a null filter is treated is
     * decided there.
     */
    override suspend fun getRefundsWithAllFilters(
        startDate: Long?,
        endDate: Long?,
        paymentMethod: String?,
        refundType: String?,
        limit: Int,
        offset: Int
    ): List<Refund> = withContext(Dispatchers.IO) {
        // limit and offset are widened from Int to Long, the parameter type the query takes.
        refundQueries.selectRefundsWithAllFilters(
            startDate = startDate,
            endDate = endDate,
            paymentMethod = paymentMethod,
            refundType = refundType,
            limit = limit.toLong(),
            offset = offset.toLong()
        ).executeAsList()
            .mapNotNull { refundDb ->
                getRefundById(refundDb.id)
            }
    }

    override suspend fun sumRefundsWithAllFilters(
        startDate: Long?,
        endDate: Long?,
        paymentMethod: String?,
        refundType: String?
    ): Double = withContext(Dispatchers.IO) {
        refundQueries.sumRefundsWithAllFilters(startDate, endDate, paymentMethod, refundType).executeAsOne()
    }

    override suspend fun countRefundsWithAllFilters(
        startDate: Long?,
        endDate: Long?,
        paymentMethod: String?,
        refundType: String?
    ): Long = withContext(Dispatchers.IO) {
        refundQueries.countRefundsWithAllFilters(startDate, endDate, paymentMethod, refundType).executeAsOne()
    }

    /**
     * Each unsynced refund is returned in full with its items, so it can be sent elsewhere before
     * updateRefundSyncStatus marks it.
     */
    override suspend fun getUnsyncedRefunds(): List<Refund> = withContext(Dispatchers.IO) {
        refundQueries.selectUnsyncedRefunds()
            .executeAsList()
            .mapNotNull { refundDb ->
                getRefundById(refundDb.id)
            }
    }

    /**
     * Stores 1 for synced and 0 for not synced, the same encoding the writes and getRefundById
     * use.
     */
    override suspend fun updateRefundSyncStatus(id: Long, synced: Boolean)  {
        refundQueries.updateRefundSyncStatus(if (synced) 1L else 0L, id)
    }

    /**
     * Clears both tables, deleting items first so no item row is left pointing at a refund row
     * that has already been removed.
     */
    override suspend fun deleteAllRefunds(): Unit = withContext(Dispatchers.IO) {
        refundQueries.deleteAllRefundItems()
        refundQueries.deleteAllRefunds()
    }
}
