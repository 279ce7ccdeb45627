/*
 * Snapshots every local table into one JSON document, zips it with a manifest and reports the work
 * as a Flow of progress steps. createBackup reads the repositories in a fixed order (products,
 * sales with their items, customers, refunds with their items, movements, users, activities). It
 * maps each record to a backup model, wraps everything with metadata and record counts, writes the
 * zip and reads it back as a check before it reports success. Restoring hands the flow's collector
 * and this manager to RestoreBackupOperation, which can reach the internal repositories, the
 * remotes and extractAndValidateBackup. Listing, info, sharing, deleting and counting each switch
 * to Dispatchers.IO before touching files or repositories.
 */
package com.solsavia.aizahboutiquekmm.data.backup

import android.content.Context
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.core.content.FileProvider
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupCustomer
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupData
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInventoryMovement
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupManifest
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupMetadata
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupProduct
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupRefund
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupRefundItem
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupResult
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupSale
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupSaleItem
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupTableData
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupType
import com.solsavia.aizahboutiquekmm.data.backup.models.RecordCounts
import com.solsavia.aizahboutiquekmm.data.backup.models.RestoreResult
import com.solsavia.aizahboutiquekmm.data.repository.ActivityLogRepository
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreCustomerRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreProductRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreRefundRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreSaleRemote
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.data.sync.FirestoreMovementRemote
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Backups are zip files in Downloads/.Backups holding backup.json (every table) and manifest.json.
 * Restoring runs RestoreBackupOperation, which also clears Firestore in OVERWRITE mode, hence the
 * remotes.
 */
class BackupManagerImpl(
    private val context: Context,
    internal val productRepo: ProductRepository,
    internal val saleRepo: SaleRepository,
    internal val customerRepo: CustomerRepository,
    internal val refundRepo: RefundRepository,
    internal val movementRepo: InventoryMovementRepository,
    internal val userRepo: UserRepository,
    internal val activityRepo: ActivityLogRepository,
    internal val firestoreProductRemote: FirestoreProductRemote,
    internal val firestoreCustomerRemote: FirestoreCustomerRemote,
    internal val firestoreSaleRemote: FirestoreSaleRemote,
    internal val firestoreRefundRemote: FirestoreRefundRemote,
    internal val firestoreMovementRemote: FirestoreMovementRemote
) : BackupManager {

    companion object {
        private const val TAG = "BackupManager"
        private const val MANIFEST_ENTRY = "manifest.json"
        private const val BACKUP_ENTRY = "backup.json"
        /**
         * Deflate level on the 0 to 9 scale; the same constant goes to setLevel and into the
         * manifest, so the manifest always records the level actually used.
         */
        private const val COMPRESSION_LEVEL = 6

        /**
         * Writing and reading share this instance. ignoreUnknownKeys lets a file carrying fields
         * these models lack still decode, and encodeDefaults writes fields that hold their default
         * values, so every field appears in the file.
         */
        val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }

    /**
     * A getter, so the path is rebuilt on each access. The leading dot hides the folder from
     * listings that skip dotfiles.
     */
    private val backupDir: File
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ".Backups")

    override fun createFullBackup(includeImages: Boolean): Flow<BackupResult> =
        createBackup(BackupType.FULL, includeImages)

    /**
     * Still reads and writes every table; compared with a full backup without images, only the
     * backupType recorded in the metadata differs.
     */
    override fun createMetadataBackup(): Flow<BackupResult> =
        createBackup(BackupType.METADATA_ONLY, includeImages = false)

    /**
     * Any exception from any step, including the read-back check, is caught and becomes a single
     * Error emission, so collectors see Progress steps followed by one Success or one Error.
     * flowOn moves repository reads and file I/O to the IO dispatcher.
     */
    private fun createBackup(backupType: BackupType, includeImages: Boolean): Flow<BackupResult> = flow {
        try {
            emit(BackupResult.Progress(0, "Preparing backup..."))
            // A null product id or timestamp is stored as 0L. base64Image is dropped unless
            // includeImages is set, while imageUrl is kept in both cases.
            val products = productRepo.getAllProductsNow().map { product ->
                BackupProduct(
                    id = product.id ?: 0L,
                    sku = product.sku,
                    name = product.name,
                    description = product.description,
                    category = product.category,
                    price = product.price,
                    costPrice = product.costPrice,
                    quantity = product.quantity,
                    minQuantity = product.minQuantity,
                    imageUrl = product.imageUrl,
                    base64Image = if (includeImages) product.base64Image else null,
                    size = product.size,
                    color = product.color,
                    barcode = product.barcode,
                    createdAt = product.createdAt ?: 0L,
                    updatedAt = product.updatedAt ?: 0L,
                    synced = product.synced
                )
            }
            emit(BackupResult.Progress(15, "Backing up sales..."))
            // Soft-deleted sales are included so their isDeleted flag survives a restore; the same
            // list feeds both the sale rows and the sale item rows.
            val allSales = saleRepo.getAllSalesIncludeDeleted()
            val sales = allSales.map { sale ->
                BackupSale(
                    id = sale.id,
                    createdAt = sale.createdAt,
                    totalAmount = sale.totalAmount,
                    paymentMethod = sale.paymentMethod.name,
                    customerId = sale.customerId ?: sale.customer?.id,
                    staffUserId = sale.staffUser?.id,
                    cashAmount = sale.paymentBreakdown?.cash ?: 0.0,
                    upiAmount = sale.paymentBreakdown?.upi ?: 0.0,
                    isDeleted = sale.isDeleted,
                    synced = sale.synced
                )
            }
            // Sale items carry no id of their own in the domain model, so they are numbered here.
            var saleItemId = 0L
            // Numbering runs across all sales in list order: sales with 2 and 3 items give item
            // ids 1 to 5. These ids are unique only within one backup file. An item whose product
            // has no id is stored with productId 0.
            val saleItems = allSales.flatMap { sale ->
                sale.products.map { item ->
                    BackupSaleItem(
                        id = ++saleItemId,
                        saleId = sale.id,
                        productId = item.product.id ?: 0L,
                        quantity = item.quantity,
                        pricePerUnit = item.pricePerUnit,
                        discount = item.discount
                    )
                }
            }
            emit(BackupResult.Progress(30, "Backing up customers..."))
            // Deleted customers are kept here as well, with their isDeleted flag.
            val customers = customerRepo.getAllCustomersIncludeDeleted().map { customer ->
                BackupCustomer(
                    id = customer.id,
                    name = customer.name,
                    phone = customer.phone,
                    location = customer.location,
                    synced = customer.synced,
                    isDeleted = customer.isDeleted
                )
            }
            emit(BackupResult.Progress(45, "Backing up refunds..."))
            val allRefunds = refundRepo.getAllRefunds()
            // Enum fields such as refundType and refundMethod are stored by name, so a restore has
            // to map the names back.
            val refunds = allRefunds.map { refund ->
                BackupRefund(
                    id = refund.id,
                    saleId = refund.saleId,
                    refundType = refund.refundType.name,
                    totalRefundAmount = refund.totalRefundAmount,
                    refundMethod = refund.refundMethod.name,
                    reason = refund.reason,
                    notes = refund.notes,
                    processedByUserId = refund.processedBy?.id,
                    createdAt = refund.createdAt,
                    synced = refund.synced
                )
            }
            // Refund items keep their own ids and take refundId from the refund that holds them.
            val refundItems = allRefunds.flatMap { refund ->
                refund.items.map { item ->
                    BackupRefundItem(
                        id = item.id,
                        refundId = refund.id,
                        productId = item.productId,
                        productName = item.productName,
                        productSku = item.productSku,
                        refundedQuantity = item.refundedQuantity,
                        pricePerUnit = item.pricePerUnit,
                        totalAmount = item.totalAmount
                    )
                }
            }
            emit(BackupResult.Progress(60, "Backing up inventory movements..."))
            // changeType is stored by enum name, the same way as the sale and refund enums.
            val movements = movementRepo.getAllMovements().map { movement ->
                BackupInventoryMovement(
                    movementId = movement.movementId,
                    productId = movement.productId,
                    timestamp = movement.timestamp,
                    changeType = movement.changeType.name,
                    oldQuantity = movement.oldQuantity,
                    newQuantity = movement.newQuantity,
                    quantityDelta = movement.quantityDelta,
                    note = movement.note,
                    synced = movement.synced
                )
            }
            // Users and activities go into the backup exactly as their repositories return them,
            // without mapping to backup models.
            val users = userRepo.getAllUsers()
            val activities = activityRepo.getAllActivitiesNow()

            emit(BackupResult.Progress(75, "Writing backup file..."))
            // This one timestamp feeds the metadata, the zip's file name and the manifest's
            // createdAt, so all three agree.
            val timestamp = System.currentTimeMillis()
            // deviceId is the platform's ANDROID_ID, or an empty string when that is null. userId
            // and shopFirestoreId are null when no session is active.
            val backupData = BackupData(
                metadata = BackupMetadata(
                    appVersion = appVersion(),
                    backupType = backupType,
                    timestamp = timestamp,
                    deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
                    userId = SessionManager.getUserId(),
                    shopFirestoreId = SessionManager.getShopFirestoreId(),
                    recordCounts = RecordCounts(
                        products = products.size,
                        sales = sales.size,
                        saleItems = saleItems.size,
                        customers = customers.size,
                        refunds = refunds.size,
                        refundItems = refundItems.size,
                        movements = movements.size,
                        users = users.size,
                        activities = activities.size
                    )
                ),
                data = BackupTableData(
                    products = products,
                    sales = sales,
                    saleItems = saleItems,
                    customers = customers,
                    refunds = refunds,
                    refundItems = refundItems,
                    movements = movements,
                    users = users,
                    activities = activities
                )
            )
            // The zip is complete and closed when this returns, so it can be reopened below.
            val file = writeBackupFile(backupData, timestamp)
            emit(BackupResult.Progress(95, "Verifying backup..."))
            // A null read-back throws into the catch below and ends the flow with Error; the zip
            // already written stays in the folder.
            val info = readBackupInfo(file.absolutePath)
                ?: throw Exception("Backup file could not be read back: ${file.name}")
            emit(BackupResult.Progress(100, "Backup complete!"))
            Log.i(TAG, "Backup created: ${file.absolutePath} (${info.recordCount} records)")
            emit(BackupResult.Success(info))
        } catch (e: Exception) {
            Log.e(TAG, "Error creating backup", e)
            emit(BackupResult.Error(e, e.message ?: "Unknown error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Reads this app's own package info; a null versionName becomes an empty string.
     */
    private fun appVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** Writes backup.json, then manifest.json with the sizes of backup.json, into a new zip. */
    private fun writeBackupFile(backupData: BackupData, timestamp: Long): File {
        val dir = backupDir
        if (!dir.exists()) dir.mkdirs()
        // The name has second resolution: a timestamp at 14:05:09 gives a name ending in
        // _140509.zip.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date(timestamp))
        val file = File(dir, "backup_$stamp.zip")
        // Kotlin's toByteArray encodes as UTF-8; originalSize in the manifest is the length of
        // these bytes.
        val backupBytes = json.encodeToString(BackupData.serializer(), backupData).toByteArray()
        // use closes the stream even on failure; the zip's central directory is written only on
        // close, so the file is not a valid zip before then.
        ZipOutputStream(file.outputStream().buffered()).use { zip ->
            zip.setLevel(COMPRESSION_LEVEL)
            // The entry object is kept because closeEntry fills in its compressedSize for a
            // deflated entry; read before closeEntry, the size would still be unknown (-1).
            val backupEntry = ZipEntry(BACKUP_ENTRY)
            zip.putNextEntry(backupEntry)
            zip.write(backupBytes)
            zip.closeEntry()
            // Built after backup.json's entry is closed, so compressedSize is final; only
            // backup.json is listed in files.
            val manifest = BackupManifest(
                files = listOf(BACKUP_ENTRY),
                compressionLevel = COMPRESSION_LEVEL,
                originalSize = backupBytes.size.toLong(),
                compressedSize = backupEntry.compressedSize,
                createdAt = timestamp
            )
            zip.putNextEntry(ZipEntry(MANIFEST_ENTRY))
            zip.write(json.encodeToString(BackupManifest.serializer(), manifest).toByteArray())
            zip.closeEntry()
        }
        return file
    }

    /** Reads backup.json from a backup zip; throws when the file is not a readable backup. */
    internal fun extractAndValidateBackup(file: File): BackupData {
        // use closes the ZipFile whether the block returns or throws.
        ZipFile(file).use { zipFile ->
            val manifestEntry = zipFile.getEntry(MANIFEST_ENTRY)
                ?: throw Exception("Invalid backup: $MANIFEST_ENTRY not found")
            // The manifest is decoded only to prove it parses, and the result is discarded;
            // malformed JSON throws from here.
            json.decodeFromString(BackupManifest.serializer(), zipFile.getInputStream(manifestEntry).bufferedReader().readText())
            val backupEntry = zipFile.getEntry(BACKUP_ENTRY)
                ?: throw Exception("Invalid backup: $BACKUP_ENTRY not found")
            // Both entries must exist, the manifest first; a missing entry throws with its name in
            // the message.
            return json.decodeFromString(BackupData.serializer(), zipFile.getInputStream(backupEntry).bufferedReader().readText())
        }
    }

    override fun restoreBackup(backupFilePath: String, overwriteMode: OverwriteMode): Flow<RestoreResult> = flow {
        // The operation is invoked with this flow's collector, so it emits RestoreResult values
        // straight into the returned flow.
        RestoreBackupOperation(backupFilePath, this@BackupManagerImpl, overwriteMode)(this)
    }.flowOn(Dispatchers.IO)

    /** Newest first; files that are not readable backups are left out. */
    override suspend fun listLocalBackups(): List<BackupInfo> = withContext(Dispatchers.IO) {
        // listFiles returns null when the folder is missing or unreadable, which gives an empty
        // list. The extension match is case-sensitive, so a file ending in .ZIP is skipped.
        val files = backupDir.listFiles { file -> file.isFile && file.extension == "zip" } ?: emptyArray()
        // mapNotNull drops every file for which readBackupInfo returns null.
        files.sortedWith(ListLocalBackupsComparator<File>()).mapNotNull { readBackupInfo(it.absolutePath) }
    }

    override suspend fun getBackupInfo(backupPath: String): BackupInfo? =
        withContext(Dispatchers.IO) { readBackupInfo(backupPath) }

    override suspend fun getBackupFileUri(backupPath: String): String? = withContext(Dispatchers.IO) {
        val file = File(backupPath)
        // A missing file yields null instead of reaching getUriForFile.
        if (!file.exists()) return@withContext null
        // The authority must match a FileProvider declared as packageName.fileprovider whose paths
        // cover the backup folder; otherwise getUriForFile throws IllegalArgumentException.
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file).toString()
    }

    /**
     * Takes a backup id, not a path; the lookup and removal are left to deleteBackupById.
     */
    override suspend fun deleteBackup(backupId: String): Boolean =
        withContext(Dispatchers.IO) { deleteBackupById(backupId) }

    override suspend fun getCurrentRecordCounts(): RecordCounts = withContext(Dispatchers.IO) {
        // Products, sales, customers and movements come from count queries whose Long results are
        // narrowed to Int. Refunds, users and activities are counted by loading their full lists.
        // saleItems and refundItems are not passed here.
        RecordCounts(
            products = productRepo.countAllProducts().toInt(),
            sales = saleRepo.countAllSales().toInt(),
            customers = customerRepo.countAllCustomers().toInt(),
            refunds = refundRepo.getAllRefunds().size,
            movements = movementRepo.countAllMovements().toInt(),
            users = userRepo.getAllUsers().size,
            activities = activityRepo.getAllActivitiesNow().size
        )
    }
}
