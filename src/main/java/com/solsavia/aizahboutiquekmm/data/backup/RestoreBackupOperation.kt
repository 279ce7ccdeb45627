/*
 * Restores a backup file into the local repositories and Firestore remotes held by a
 * BackupManagerImpl, and reports each stage to a FlowCollector as RestoreResult values. The single
 * invoke runs inside with(impl), so every repository and remote source below resolves against that
 * instance. It checks and extracts the file, wipes existing data in OVERWRITE mode, and then
 * restores products, sales, customers, refunds, inventory movements and activity logs in that
 * order. In MERGE mode every record type except activity logs is first checked against existing
 * data and skipped on a match. A failure inside one record's handler is logged and counted, and
 * the restore goes on; a failure anywhere else ends it with a single Error emission.
 */
package com.solsavia.aizahboutiquekmm.data.backup

import android.util.Log
import com.solsavia.aizahboutiquekmm.data.backup.models.RestoreResult
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundItem
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.domain.model.UserRole
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * Callable wrapper for restoring backups while preserving existing flow behavior.
 */
internal class RestoreBackupOperation(
    private val backupFilePath: String,
    private val impl: BackupManagerImpl,
    private val overwriteMode: OverwriteMode,
) {
    /**
     * Emits Progress values at 0, 10, 30, optionally 35, then 50 through 100 in rising order. It
     * finishes with either one Success holding the restored count or one Error, never both.
     */
    suspend operator fun invoke(collector: FlowCollector<RestoreResult>) {
    with(impl) {
        // restoredCount counts every inserted record of every type. skippedCount counts both MERGE
        // duplicates and records whose lookup, conversion or insert threw, so 3 backup products
        // with 1 duplicate and 1 bad record end at restored 1, skipped 2.
        var restoredCount = 0
        var skippedCount = 0

        try {
            collector.emit(RestoreResult.Progress(0, "Validating backup..."))

            // Read backup file
            val file = File(backupFilePath)
            // A missing file becomes an exception, so the outer catch reports it as an Error
            // result and nothing is extracted or deleted.
            if (!file.exists()) {
                throw Exception("Backup file not found")
            }

            collector.emit(RestoreResult.Progress(10, "Extracting backup..."))
            // Extraction runs before any deletion, so anything extractAndValidateBackup throws
            // reaches the outer catch while existing data is still untouched.
            val backupData = extractAndValidateBackup(file)

            collector.emit(RestoreResult.Progress(30, "Preparing database..."))

            // ✅ DELETE ALL DATA FROM LOCAL DB AND FIRESTORE if OVERWRITE mode
            if (overwriteMode == OverwriteMode.OVERWRITE) {
                // Existing data is cleared before any insert, so the backup's records, inserted
                // below with their original IDs, replace the current ones instead of sitting
                // beside them. The 35 progress step is emitted only in this mode.
                Log.d("BackupManager", "OVERWRITE mode: Clearing existing data")
                collector.emit(RestoreResult.Progress(35, "Clearing existing data..."))
                // Local tables are cleared first, then the Firestore collections, each in a fixed
                // order. The first delete that throws stops the sequence, and any deletes that
                // already ran stay done.
                try {
                    // 1️⃣ Clear from local DB
                    productRepo.deleteAllProducts()
                    Log.d("BackupManager", "Cleared all products from local DB")

                    saleRepo.deleteAllSales()
                    Log.d("BackupManager", "Cleared all sales from local DB")

                    customerRepo.deleteAllCustomers()
                    Log.d("BackupManager", "Cleared all customers from local DB")

                    refundRepo.deleteAllRefunds()
                    Log.d("BackupManager", "Cleared all refunds from local DB")

                    movementRepo.deleteAllMovements()
                    Log.d("BackupManager", "Cleared all inventory movements from local DB")

                    activityRepo.deleteAllActivities()
                    Log.d("BackupManager", "Cleared all activity logs from local DB")

                    // 2️⃣ Clear from Firestore (all data)
                    firestoreProductRemote.deleteAllProducts()
                    // Firestore clearing follows the same order as the local clearing, except for
                    // activity logs, which are deleted only locally.
                    Log.d("BackupManager", "Cleared all products from Firestore")

                    firestoreSaleRemote.deleteAllSales()
                    Log.d("BackupManager", "Cleared all sales from Firestore")

                    firestoreCustomerRemote.deleteAllCustomers()
                    Log.d("BackupManager", "Cleared all customers from Firestore")

                    firestoreRefundRemote.deleteAllRefunds()
                    Log.d("BackupManager", "Cleared all refunds from Firestore")

                    firestoreMovementRemote.deleteAllMovements()
                    Log.d("BackupManager", "Cleared all inventory movements from Firestore")

                    // ✅ Note: User, Store, and Configuration data are not deleted
                    Log.i("BackupManager", "Data cleared successfully from both local DB and Firestore (User, Store, Configuration preserved)")

                } catch (e: Exception) {
                    Log.e("BackupManager", "Error clearing data: ${e.message}")
                    // Rethrowing sends the whole restore to the outer catch, so no records are
                    // restored after a failed clear. The new exception carries only the message of
                    // the original.
                    throw Exception("Failed to clear existing data: ${e.message}")
                }
            } else if (overwriteMode == OverwriteMode.MERGE) {

                // MERGE does no bulk work here. Duplicate checks happen per record below, each
                // type using its own key. Any other mode value neither clears data nor checks
                // duplicates.
                Log.d("BackupManager", "MERGE mode: Checking for duplicate records")
            }

            collector.emit(RestoreResult.Progress(50, "Restoring records..."))

            // Restore Products
            val products = backupData.data.products ?: emptyList()
            collector.emit(RestoreResult.Progress(55, "Restoring products (${products.size})..."))

            // Products are restored before sales because each sale item looks up its product by
            // ID. Restoring products first lets those lookups find the backup's own products.
            products.forEach { backupProduct ->
                try {
                    // Check for duplicates only in MERGE mode
                    if (overwriteMode == OverwriteMode.MERGE) {
                        // In MERGE, products are matched by SKU, not ID. A backup product with an
                        // unused ID but an existing SKU is skipped, and return@forEach moves on to
                        // the next product only.
                        val existingProduct = productRepo.getProductBySku(backupProduct.sku)
                        if (existingProduct != null) {
                            Log.d("BackupManager", "Product SKU ${backupProduct.sku} already exists, skipping")
                            skippedCount++
                            return@forEach
                        }
                    }

                    // Preserve the original synced status from backup
                    val product = Product(
                        id = backupProduct.id.toLong(),
                        sku = backupProduct.sku,
                        name = backupProduct.name,
                        description = backupProduct.description,
                        category = backupProduct.category,
                        price = backupProduct.price,
                        costPrice = backupProduct.costPrice,
                        quantity = backupProduct.quantity,
                        minQuantity = backupProduct.minQuantity,
                        imageUrl = backupProduct.imageUrl,
                        base64Image = backupProduct.base64Image,
                        size = backupProduct.size,
                        color = backupProduct.color,
                        barcode = backupProduct.barcode,
                        createdAt = backupProduct.createdAt.toLong(),
                        updatedAt = backupProduct.updatedAt.toLong(),
                        synced = backupProduct.synced  // ✅ PRESERVE original synced status
                    )
                    // insertProductWithId keeps the backup's ID, which is the ID that backup sale
                    // items and refund items refer to through productId.
                    productRepo.insertProductWithId(product)
                    restoredCount += 1
                    Log.d("BackupManager", "Restored product: ${product.sku} (ID: ${product.id}, synced: ${product.synced})")
                } catch (e: Exception) {
                    Log.e("BackupManager", "Error restoring product: ${e.message}")
                    // A failed product counts as skipped. Any sale item pointing at it later gets
                    // the placeholder product below, unless a local product already has that ID.
                    skippedCount += 1
                }
            }

            // Restore Sales
            val sales = backupData.data.sales ?: emptyList()
            collector.emit(RestoreResult.Progress(60, "Restoring sales (${sales.size})..."))

            sales.forEach { backupSale ->
                try {
                    // Check for duplicates only in MERGE mode
                    if (overwriteMode == OverwriteMode.MERGE) {
                        // In MERGE, sales are matched by their ID alone. Their items are not
                        // compared.
                        val existingSale = saleRepo.getSaleById(backupSale.id)
                        if (existingSale != null) {
                            Log.d("BackupManager", "Sale with ID ${backupSale.id} already exists, skipping")
                            skippedCount++
                            return@forEach
                        }
                    }

                    // Find related sale items
                    val relatedItems = backupData.data.saleItems?.filter { it.saleId == backupSale.id } ?: emptyList()

                    // Convert sale items - preserve even if product doesn't exist locally
                    val restoredSaleItems = relatedItems.map { backupItem ->
                        // Try to find product locally, if not found create a minimal product reference
                        val product = productRepo.getProductById(backupItem.productId)
                            ?: Product(
                                id = backupItem.productId.toLong(),
                                sku = "UNKNOWN",
                                name = "Unknown Product",
                                price = 0.0
                            )

                        // Each item belongs to a sale through saleId: a sale with ID 12 takes
                        // every saleItems entry whose saleId is 12, and a null saleItems list
                        // gives an empty item list. If getProductById finds nothing, the item
                        // keeps a placeholder product with the backup productId, SKU UNKNOWN, name
                        // Unknown Product and price 0.0. Quantity, unit price and discount still
                        // come from the backup item.
                        SaleItem(
                            product = product,
                            quantity = backupItem.quantity,
                            pricePerUnit = backupItem.pricePerUnit,
                            discount = backupItem.discount
                        )
                    }

                    // Convert to Sale with original ID
                    val sale = Sale(
                        id = backupSale.id,  // ✅ PRESERVE original sale ID
                        products = restoredSaleItems,
                        totalAmount = backupSale.totalAmount,
                        paymentMethod = PaymentMethod.valueOf(backupSale.paymentMethod),
                        paymentBreakdown = if (backupSale.cashAmount > 0 || backupSale.upiAmount > 0) {
                            // A breakdown is built when either amount is positive. Cash 300.0 with
                            // UPI 0.0 gives PaymentBreakdown(300.0, 0.0), while cash 0.0 and UPI
                            // 0.0 give null.
                            PaymentBreakdown(
                                cash = backupSale.cashAmount,
                                upi = backupSale.upiAmount
                            )
                        } else null,
                        createdAt = backupSale.createdAt,
                        staffUser = backupSale.staffUserId?.let {
                            // Only the staff user's ID comes from the backup. The username is
                            // empty, the role is STAFF and createdAt is 0L, whatever the stored
                            // user actually has.
                            User(id = it.toLong(), username = "", role = UserRole.STAFF, createdAt = 0L)
                        },
                        customerId = backupSale.customerId,
                        null,
                        synced = backupSale.synced,  // ✅ PRESERVE original synced status
                        isDeleted = backupSale.isDeleted
                    )
                    // insertSaleFromRemote receives the sale with its backup ID, synced flag and
                    // deleted flag as built above.
                    saleRepo.insertSaleFromRemote(sale)
                    restoredCount += 1
                    Log.d("BackupManager", "Restored sale: ${sale.id} with ${restoredSaleItems.size} items")
                } catch (e: Exception) {
                    // PaymentMethod.valueOf throws for a name not in the enum. That exception
                    // lands here, so the sale counts as skipped instead of ending the restore.
                    Log.e("BackupManager", "Error restoring sale: ${e.message}")
                    skippedCount += 1
                }
            }

            // Restore Customers
            val customers = backupData.data.customers ?: emptyList()
            collector.emit(RestoreResult.Progress(70, "Restoring customers (${customers.size})..."))

            customers.forEach { backupCustomer ->
                try {
                    // Check for duplicates only in MERGE mode
                    val existingCustomer = if (overwriteMode == OverwriteMode.MERGE && !backupCustomer.phone.isNullOrBlank()) {
                        // Customers are matched by phone, and only when the phone is non-blank. A
                        // backup customer with a null or blank phone is always inserted, even in
                        // MERGE.
                        customerRepo.getCustomerByPhone(backupCustomer.phone)
                    } else {
                        null
                    }

                    if (existingCustomer != null) {
                        Log.d("BackupManager", "Customer with phone ${backupCustomer.phone} already exists (ID: ${existingCustomer.id}), skipping")
                        skippedCount++
                        return@forEach
                    }

                    // Preserve original customer ID, including synced status
                    val customer = CustomerProfile(
                        id = backupCustomer.id,  // ✅ PRESERVE original customer ID
                        name = backupCustomer.name,
                        phone = backupCustomer.phone,
                        location = backupCustomer.location,
                        isDeleted = backupCustomer.isDeleted  // ✅ PRESERVE original deleted status
                    )
                    // Use addCustomerWithId to preserve the original synced status from backup
                    customerRepo.addCustomerWithId(customer, backupCustomer.synced)
                    // The backup's synced flag is passed as a separate argument, because the
                    // CustomerProfile built above is given none.
                    restoredCount++
                    Log.d("BackupManager", "Restored customer: ${customer.phone} (ID: ${customer.id}, deleted: ${customer.isDeleted}, synced: ${backupCustomer.synced})")
                } catch (e: Exception) {
                    Log.e("BackupManager", "Error restoring customer: ${e.message}")
                    skippedCount++
                }
            }

            // Restore Refunds
            val refunds = backupData.data.refunds ?: emptyList()
            collector.emit(RestoreResult.Progress(80, "Restoring refunds (${refunds.size})..."))

            // Refunds come after products and sales, and keep the backup saleId and item
            // productIds as they are. No check is made here that those records exist.
            refunds.forEach { backupRefund ->
                try {
                    // Check for duplicates only in MERGE mode
                    if (overwriteMode == OverwriteMode.MERGE) {
                        // Check if refund with this ID already exists
                        val existingRefunds = refundRepo.getAllRefunds()
                        // Duplicate detection loads every existing refund and compares IDs, once
                        // for each backup refund.
                        val isDuplicate = existingRefunds.any { it.id == backupRefund.id }

                        if (isDuplicate) {
                            Log.d("BackupManager", "Refund with ID ${backupRefund.id} already exists, skipping")
                            skippedCount++
                            return@forEach
                        }
                    }

                    // Find related refund items
                    val relatedRefundItems = (backupData.data.refundItems
                        ?.filter { it.refundId == backupRefund.id } ?: emptyList())
                        .map { backupItem ->
                            RefundItem(
                                id = backupItem.id,  // ✅ Preserve original refund item ID
                                productId = backupItem.productId,
                                productName = backupItem.productName,
                                productSku = backupItem.productSku,
                                refundedQuantity = backupItem.refundedQuantity,
                                pricePerUnit = backupItem.pricePerUnit,
                                totalAmount = backupItem.totalAmount
                            )
                        }

                    // Convert to Refund with original ID and all fields
                    val refund = Refund(
                        id = backupRefund.id,  // ✅ PRESERVE original refund ID
                        saleId = backupRefund.saleId,
                        refundType = RefundType.valueOf(backupRefund.refundType),
                        items = relatedRefundItems,
                        totalRefundAmount = backupRefund.totalRefundAmount,
                        refundMethod = PaymentMethod.valueOf(backupRefund.refundMethod),
                        reason = backupRefund.reason,
                        notes = backupRefund.notes,
                        processedBy = backupRefund.processedByUserId?.let {
                            // Same stub as for sale staff: only the id comes from the backup.
                            // processedBy is null when the backup has no user id.
                            User(id = it.toLong(), username = "", role = UserRole.STAFF, createdAt = 0L)
                        },
                        createdAt = backupRefund.createdAt,
                        synced = backupRefund.synced
                    )

                    // Use processRefundWithId that preserves the refund ID
                    refundRepo.processRefundWithId(refund)
                    // Refund items are attached by refundId, the same way sale items are attached
                    // by saleId, and each keeps its own backup ID. processRefundWithId receives
                    // the complete refund, including the processedBy stub.
                    restoredCount++
                    Log.d("BackupManager", "Restored refund: ${refund.id} with ${relatedRefundItems.size} items")
                } catch (e: Exception) {
                    // An unknown refundType or refundMethod name makes valueOf throw, which lands
                    // here and counts the refund as skipped.
                    Log.e("BackupManager", "Error restoring refund: ${e.message}")
                    skippedCount++
                }
            }

            // Restore Inventory Movements
            val movements = backupData.data.movements ?: emptyList()
            collector.emit(RestoreResult.Progress(82, "Restoring inventory movements (${movements.size})..."))

            movements.forEach { backupMovement ->
                try {
                    // Check for duplicates only in MERGE mode
                    if (overwriteMode == OverwriteMode.MERGE) {
                        // In MERGE, movements are matched by movementId through movementExists.
                        val exists = movementRepo.movementExists(backupMovement.movementId)
                        if (exists) {
                            Log.d("BackupManager", "Movement with ID ${backupMovement.movementId} already exists, skipping")
                            skippedCount++
                            return@forEach
                        }
                    }

                    // Convert to InventoryMovement with all fields preserved
                    val movement = InventoryMovement(
                        movementId = backupMovement.movementId,  // ✅ PRESERVE original movement ID
                        productId = backupMovement.productId,
                        timestamp = backupMovement.timestamp,
                        changeType = MovementType.valueOf(backupMovement.changeType),
                        oldQuantity = backupMovement.oldQuantity,
                        newQuantity = backupMovement.newQuantity,
                        quantityDelta = backupMovement.quantityDelta,
                        note = backupMovement.note,
                        synced = backupMovement.synced
                    )

                    // The synced flag is set on the model and also passed as a separate argument
                    // to insertMovement.
                    movementRepo.insertMovement(movement, backupMovement.synced)
                    restoredCount++
                    Log.d("BackupManager", "Restored movement: ${movement.movementId} (synced: ${movement.synced})")
                } catch (e: Exception) {
                    Log.e("BackupManager", "Error restoring movement: ${e.message}")
                    skippedCount++
                }
            }

            // Restore Activity Logs
            val activities = backupData.data.activities ?: emptyList()
            collector.emit(RestoreResult.Progress(85, "Restoring activity logs (${activities.size})..."))

            // Activity entries from the backup are passed to insertActivityLog unchanged, in both
            // modes, with no duplicate check. Whether a repeat is rejected depends on
            // insertActivityLog, and a rejection counts as skipped.
            activities.forEach { activity ->
                try {
                    // Insert activity log without a duplicate check
                    activityRepo.insertActivityLog(activity)
                    restoredCount++
                    Log.d("BackupManager", "Restored activity log: ${activity.id}")
                } catch (e: Exception) {
                    Log.e("BackupManager", "Error restoring activity: ${e.message}")
                    skippedCount++
                }
            }

            collector.emit(RestoreResult.Progress(90, "Finalizing..."))
            collector.emit(RestoreResult.Progress(100, "Restore complete!"))
            // Success carries only restoredCount. skippedCount reaches only the two log lines
            // below.
            collector.emit(RestoreResult.Success(restoredCount))
            println("APP: Backup restored successfully. Restored $restoredCount records, Skipped $skippedCount duplicates")
            Log.i("BackupManager", "Restore complete: restored=$restoredCount, skipped=$skippedCount")

        } catch (e: Exception) {
            println("APP: Error restoring backup: ${e.message}")
            Log.e("BackupManager", "Error restoring backup", e)
            // Error carries the caught exception and its message, or "Unknown error" when the
            // message is null. Per-record failures never get here, because their own handlers
            // catch them.
            collector.emit(RestoreResult.Error(e, e.message ?: "Unknown error"))
        }
    }
    }
}
