package com.solsavia.aizahboutiquekmm.data.repository

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import kotlinx.coroutines.Dispatchers
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * Every query runs inside withContext(Dispatchers.IO). The aggregate reads never throw; they log at Error
 * level and fall back to zero.
 */
class SaleRepositoryImplDB(
    db: AizahBoutiqueDB,
    private val productRepository: ProductRepository,
    private val customerRepository: CustomerRepositoryImpl,
    private val userRepository: UserRepository,
    private val inventoryMovementRepository: InventoryMovementRepository? = null
) : SaleRepository, KoinComponent {

    private val saleQueries = db.saleQueries

    companion object {
        /**
         * Sync state is stored as a Long flag: 1 means synced and 0 means pending. No other value
         * is written by this class.
         */
        private const val SYNC_FLAG_SYNCED = 1L
        private const val SYNC_FLAG_PENDING = 0L
    }

    /**
     * Any exception yields 0.0, so a failed query and a payment method with no sales return the
     * same value to callers.
     */
    override suspend fun sumRevenueByPaymentMethod(paymentMethod: String): Double = withContext(Dispatchers.IO) {
        try {
            val result = saleQueries.sumRevenueByPaymentMethod(paymentMethod).executeAsOne()
            result
        } catch (e: Exception) {
            val logger = Logger.Companion
            val message = "Error calculating revenue by payment method: ${e.message}"
            // Logs only when the configured minimum severity allows errors
            if (logger.config.minSeverity <= Severity.Error) {
                logger.processLog(Severity.Error, "Phase3", e, message)
            }
            0.0
        }
    }

    override suspend fun sumRevenueByPaymentMethodInDateRange(
        paymentMethod: String,
        startMillis: Long,
        endMillis: Long
    ): Double = withContext(Dispatchers.IO) {
        try {
            // The start and end millis are passed to the query unchanged, in that order, and are
            // not checked here, so a reversed range goes straight to the query.
            val result = saleQueries.sumRevenueByPaymentMethodInDateRange(
                paymentMethod,
                startMillis,
                endMillis
            ).executeAsOne()
            result
        } catch (e: Exception) {
            val logger = Logger.Companion
            val message = "Error calculating revenue by payment method in date range: ${e.message}"
            if (logger.config.minSeverity <= Severity.Error) {
                logger.processLog(Severity.Error, "Phase3", e, message)
            }
            0.0
        }
    }

    override suspend fun sumTotalDiscount(): Double = withContext(Dispatchers.IO) {
        try {
            val result = saleQueries.sumTotalDiscount().executeAsOne()
            result
        } catch (e: Exception) {
            val logger = Logger.Companion
            val message = "Error calculating total discount: ${e.message}"
            if (logger.config.minSeverity <= Severity.Error) {
                logger.processLog(Severity.Error, "Phase3", e, message)
            }
            0.0
        }
    }

    override suspend fun sumTotalDiscountInDateRange(startMillis: Long, endMillis: Long): Double = withContext(Dispatchers.IO) {
        try {
            val result = saleQueries.sumTotalDiscountInDateRange(startMillis, endMillis).executeAsOne()
            result
        } catch (e: Exception) {
            val logger = Logger.Companion
            val message = "Error calculating total discount in date range: ${e.message}"
            if (logger.config.minSeverity <= Severity.Error) {
                logger.processLog(Severity.Error, "Phase3", e, message)
            }
            0.0
        }
    }

    /**
     * Failures return 0L, so a zero count does not prove that nothing was sold.
     */
    override suspend fun sumTotalItemsSold(): Long = withContext(Dispatchers.IO) {
        try {
            val result = saleQueries.sumTotalItemsSold().executeAsOne()
            result
        } catch (e: Exception) {
            val logger = Logger.Companion
            val message = "Error calculating total items sold: ${e.message}"
            if (logger.config.minSeverity <= Severity.Error) {
                logger.processLog(Severity.Error, "Phase3", e, message)
            }
            0L
        }
    }

    override suspend fun sumTotalItemsSoldInDateRange(startMillis: Long, endMillis: Long): Long = withContext(Dispatchers.IO) {
        try {
            val result = saleQueries.sumTotalItemsSoldInDateRange(startMillis, endMillis).executeAsOne()
            result
        } catch (e: Exception) {
            val logger = Logger.Companion
            val message = "Error calculating total items sold in date range: ${e.message}"
            if (logger.config.minSeverity <= Severity.Error) {
                logger.processLog(Severity.Error, "Phase3", e, message)
            }
            0L
        }
    }

    /**
     * Update an existing Sale in the database.
     */
    override suspend fun updateSale(sale: Sale) = withContext(Dispatchers.IO) {
        // The repository passes itself in, so updateSaleAction works through this instance's
        // queries and collaborators.
        updateSaleAction(sale, this@SaleRepositoryImplDB)
    }

    // ── Backup & Sync methods ──

    override suspend fun updateSaleSyncStatus(saleId: Long, synced: Boolean) {
        withContext(Dispatchers.IO) {
            // The Boolean is mapped to the stored flag here, so callers never handle the numeric
            // encoding.
            saleQueries.updateSaleSyncStatus(
                isSynced = if (synced) SYNC_FLAG_SYNCED else SYNC_FLAG_PENDING,
                id = saleId
            )
        }
    }

    override suspend fun validateRestoreSale(saleId: Long) = withContext(Dispatchers.IO) {
        validateRestoreSaleAction(this@SaleRepositoryImplDB, saleId)
    }
}
