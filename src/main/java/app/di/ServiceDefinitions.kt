/*
 * Declares the Koin module that wires the app's services: two view models, backup and scheduling,
 * data export, authentication, and, for each synced entity, a remote implementation plus a sync
 * manager. Each single is created on first resolution and then shared, while the two view models
 * are factories, so every injection gets a fresh instance. Every get() is resolved by its
 * parameter type from this module or from the modules combined with it, so each requested type
 * must be registered once across them. androidContext() and androidApplication() need Koin to be
 * started with an Android context.
 */
package app.di

import app.device.AuthRepository
import app.product.ProductEditViewModel2
import app.sales.SaleRefundViewModel
import com.solsavia.aizahboutiquekmm.data.auth.FirebaseAuthManager
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager
import com.solsavia.aizahboutiquekmm.data.backup.BackupManagerImpl
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.AndroidBackupScheduler
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler
import com.solsavia.aizahboutiquekmm.data.database.DatabaseDriverFactory
import com.solsavia.aizahboutiquekmm.data.export.DataExportManager
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences
import com.solsavia.aizahboutiquekmm.data.repository.ActivityLogRepositoryImpl
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreConfigRepositoryImpl
import com.solsavia.aizahboutiquekmm.data.repository.ConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreCustomerRemoteImpl
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreLeadRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreLeadRemoteImpl
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreCustomerRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreProductRemoteImpl
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreProductRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreRefundRemoteImpl
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreRefundRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreSaleRemoteImpl
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreSaleRemote
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreUserRemoteImpl
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreUserRemote
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepositoryImplDB
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.FirestoreMovementRemoteImpl
import com.solsavia.aizahboutiquekmm.data.sync.FirestoreMovementRemote
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager
import network.ChannelFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val module: Module = module {

    // A factory rather than a single, so each request builds a new view model that holds the
    // Application from androidApplication().
    factory { ProductEditViewModel2(androidApplication()) }
    factory { SaleRefundViewModel(androidApplication()) }

    single { ActivityLogRepositoryImpl() }
    // Twelve get() calls fill the remaining constructor parameters by type, so adding a parameter
    // to BackupManagerImpl needs a matching registration. bind makes this same instance the answer
    // when BackupManager is requested.
    single { BackupManagerImpl(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } bind BackupManager::class
    single { GoogleDriveBackupManager(androidContext()) }
    single<BackupSchedulePreferences> {
        // platformSettings only has to be set before the first lookup of this single, not before
        // Koin starts. If it is still null, resolution throws IllegalStateException, and the
        // exception reaches whatever was being injected with it.
        val platformSettings = ChannelFactory.platformSettings
            ?: throw IllegalStateException("PlatformSettings not initialized. Call initPlatformSettings in your Application class.")
        BackupSchedulePreferences(platformSettings)
    }
    // The database single in the combined modules calls createDriver() on this factory, so the
    // database depends on this registration.
    single { DatabaseDriverFactory(androidContext()) }
    single {
        AndroidBackupScheduler(
            context = androidContext(),
            backupManager = get(),
            driveBackupManager = get(),
            preferences = get()
        )
    } bind BackupScheduler::class
    // Named arguments tie each get() to one parameter, and each repository is resolved by its
    // declared type, which may be registered in the combined modules.
    single {
        DataExportManager(
            context = androidContext(),
            productRepo = get(),
            saleRepo = get(),
            customerRepo = get(),
            refundRepo = get(),
            movementRepo = get()
        )
    }
    // From here on, each remote implementation is bound to its interface, so it can be injected
    // wherever that interface type is requested.
    single { FirestoreConfigRepositoryImpl() } bind ConfigRepository::class
    single { AuthRepository(androidContext()) }
    single { FirebaseAuthManager(androidContext()) }
    single { FirestoreMovementRemoteImpl() } bind FirestoreMovementRemote::class
    // Each sync manager takes two dependencies resolved by type. Because singles are lazy,
    // declaring a manager before or after its dependencies makes no difference.
    single { MovementSyncManager(get(), get()) }
    single { FirestoreProductRemoteImpl() } bind FirestoreProductRemote::class
    single { ProductSyncManager(get(), get()) }
    single { FirestoreCustomerRemoteImpl() } bind FirestoreCustomerRemote::class
    single { CustomerSyncManager(get(), get()) }
    single { CustomerRepository() }
    single { FirestoreSaleRemoteImpl() } bind FirestoreSaleRemote::class
    single { SaleSyncManager(get(), get()) }
    single { FirestoreRefundRemoteImpl() } bind FirestoreRefundRemote::class
    single { RefundSyncManager(get(), get()) }
    single { FirestoreUserRemoteImpl() } bind FirestoreUserRemote::class
    // Resolvable both as UserRepositoryImplDB and as UserRepository, and both of its constructor
    // arguments are resolved by type.
    single { UserRepositoryImplDB(get(), get()) } bind UserRepository::class
    single { UserSyncManager(get(), get()) }
    single { FirestoreLeadRemoteImpl() } bind FirestoreLeadRemote::class
    single { LeadSyncManager(get(), get()) }

}
