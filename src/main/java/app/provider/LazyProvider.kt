/*
 * Returns a value chosen by index each time it is invoked, so one lambda type can stand for many
 * lazily computed values. These include constants, configuration objects, image fetcher factories,
 * a disk cache sized from its partition, Android assets, a resource reader, and serializers for
 * backup and domain models. Nothing is cached here, so indices 4, 5, 8 and 9 build a new object on
 * every call, and a caller that needs a single instance must keep the result.
 */
package app.provider

import android.os.StatFs
import app.cache.FileImageDiskCache
import app.cache.ImageDiskCache
import app.cache.ImageDiskCacheHolder
import app.compose.scopes.SecureTextFieldController
import app.config.DefaultConfig
import app.config.FallbackConfig
import app.fetch.HttpFetcherFactory
import app.http.HttpClientLambda
import app.lifecycle2.ServiceLoaderTargets
import app.resources.DefaultResourceReader
import app.ui.support.ImageUri
import app.ui.support.TargetPriorityComparator
import coil3.util.FetcherServiceLoaderTarget
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupManifest
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupMetadata
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupTableData
import com.solsavia.aizahboutiquekmm.domain.model.ActivityLog
import com.solsavia.aizahboutiquekmm.domain.model.ActivityType
import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo
import com.solsavia.aizahboutiquekmm.domain.model.DiscountType
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import okio.FileSystem
import org.jetbrains.compose.resources.AndroidContextProvider

class LazyProvider(
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> null
        1 -> Unit
        2 -> true
        3 -> ImageDiskCacheHolder.instance.value as ImageDiskCache
        4 -> run {
            val value = ServiceLoaderTargets.fetcherTargets.value as List<Any?>
            // Targets are sorted with TargetPriorityComparator(0) before the list is built.
            val items = value.sortedWith(TargetPriorityComparator(0))
            buildList {
                for (i in items.indices) {
                    items[i] as FetcherServiceLoaderTarget<Any>
                    // Each target adds one pair of an HTTP fetcher factory and the ImageUri class,
                    // so the list has as many entries as there are targets.
                    add(Pair(HttpFetcherFactory(HttpClientLambda(16)), ImageUri::class))
                }
            }
        }
        5 -> run {
            val value = ServiceLoaderTargets.secondaryTargets.value as List<Any?>
            val items = value.sortedWith(TargetPriorityComparator(1))
            buildList<Any> {
                // No target type exists for these entries, so any entry fails the cast.
                if (items.size > 0) {
                    items[0]!!.javaClass
                    throw ClassCastException()
                }
            }
        }
        6 -> DefaultConfig
        7 -> FallbackConfig
        8 -> SecureTextFieldController(0)
        9 -> run {
            val fileSystem = FileSystem.SYSTEM
            val cacheDirectory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY /
                "coil3_disk_cache" ?: throw IllegalStateException("directory == null")
            // Starts at 10 MiB, which is kept if creating the directory or querying StatFs throws.
            var maxSize = 10485760L

            // Find the size of partition that contains disk cache.
            try {
                cacheDirectory.toFile().apply {
                    // Creates the directory so that StatFs has an existing path to query.
                    mkdir()

                    val statFs = StatFs(absolutePath)
                    // Takes 2% of the partition's total bytes and clamps it to between 10 MiB and
                    // 250 MiB. A 64 GiB partition gives about 1.37 GB, which is cut to 250 MiB,
                    // while a 200 MiB partition gives 4 MiB, which is raised to 10 MiB.
                    maxSize = (0.02 * (statFs.blockSizeLong * statFs.blockCountLong)).toLong().coerceIn(
                        minimumValue = 10485760L,
                        maximumValue = 262144000L,
                    )
                }
            } catch (e: Exception) { }
            FileImageDiskCache(maxSize, fileSystem, cacheDirectory)
        }
        10 -> Unit
        // Fails with this message when no Android context has been registered; otherwise returns
        // that context's AssetManager.
        11 -> (AndroidContextProvider.a
            ?: error("Android context is not initialized. If it happens in the Preview mode then call PreviewContextConfigurationEffect() function.")).assets
        12 -> DefaultResourceReader
        // Indices 13 to 28 each return one serializer from the named model's accessor.
        13 -> BackupManifest.filesSerializer()
        14 -> BackupMetadata.getBackupTypeSerializer()
        15 -> BackupTableData.inventoryMovementsSerializer()
        16 -> BackupTableData.salesSerializer()
        17 -> BackupTableData.saleItemsSerializer()
        18 -> BackupTableData.customersSerializer()
        19 -> BackupTableData.refundsSerializer()
        20 -> BackupTableData.refundItemsSerializer()
        21 -> BackupTableData.usersSerializer()
        22 -> BackupTableData.productsSerializer()
        23 -> BackupTableData.activitiesSerializer()
        24 -> ActivityLog.typeSerializer()
        25 -> ActivityType.createEnumSerializer()
        26 -> DiscountInfo.getTypeSerializer()
        27 -> DiscountType.createEnumSerializer()
        28 -> InventoryMovement.typeSerializer()
        else -> PaymentMethod.createEnumSerializer()
    }
}
