package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class SaleRepositoryImplDB(
    private val productRepository: ProductRepository,
    private val inventoryRepository: InventoryMovementRepository? = null,
    private val saleQueries: SaleQueries,
) : SaleRepository, KoinComponent {

    override suspend fun countSalesWithTimeFilter(startTimeMillis: Long?): Long = withContext(Dispatchers.Default) {
        // A null start counts every sale from epoch zero.
        saleQueries.countSalesWithTimeFilter(startTimeMillis ?: 0L).executeAsOne()
    }

    override suspend fun countSalesWithPaymentFilter(paymentMethod: String): Long = withContext(Dispatchers.Default) {
        // The payment method is passed twice because the query takes it as two parameters.
        saleQueries.countSalesWithPaymentFilter(paymentMethod, paymentMethod).executeAsOne()
    }

    override suspend fun deleteSale(saleId: Long): Unit = withContext(Dispatchers.Default) {
        try {
            // Get sale items before deletion to restore stock and log movements
            val saleItems = getSaleByIdIncludeDeleted(saleId)?.products ?: emptyList()

            // Restore stock for all products
            saleItems.forEach { saleItem ->
                val product = productRepository.getProductById(saleItem.product.id ?: 0)
                // A missing product counts as zero stock, so its quantity is set to just the
                // returned amount.
                val stock = product?.quantity ?: 0
                val newQuantity = stock + saleItem.quantity
                productRepository.updateProductQuantity(saleItem.product.id ?: 0, newQuantity)

                // Log return movement for each item when sale is deleted
                val timestamp = Clock.System.now().toEpochMilliseconds()
                // Movements are logged only when an inventory repository is supplied.
                inventoryRepository?.insertMovement(
                    InventoryMovement(
                        id = "delete_sale_${saleId}_${saleItem.product.id}_$timestamp",
                        productId = saleItem.product.id ?: 0,
                        timestamp = timestamp,
                        type = MovementType.Return,
                        quantityBefore = stock.toLong(),
                        quantityAfter = newQuantity.toLong(),
                        quantityChanged = saleItem.quantity,
                        note = "Sale #$saleId deleted - products restored to stock"
                    )
                )
            }

            saleQueries.deleteSale(saleId)
            // The sale is marked unsynced so the next sync pushes the deletion.
            saleQueries.updateSaleSyncStatus(isSynced = 0, id = saleId)

            // The deleted sale is read back, including deleted rows; it is synced only if it can
            // still be read.
            val remaining = getSaleByIdIncludeDeleted(saleId)
            if (remaining != null) {
                try {
                    getSyncManager()?.syncSingleSale(saleId)
                } catch (e: Exception) {
                    println("Failed to sync deleted sale to Firestore: ${e.message}")
                }
            }
        } catch (e: Exception) {
            // Failures are only printed, and stock already restored is not rolled back.
            println("Failed to soft delete sale: ${e.message}")
        }
    }

    override suspend fun deleteAllSales(): Unit = withContext(Dispatchers.Default) {
        saleQueries.deleteAllSaleItems()
        saleQueries.deleteAllSales()
    }
}
