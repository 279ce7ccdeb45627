/*
 * Navigation destinations for local backups, data export and backup scheduling, plus a composable
 * that builds a BackupManagerImpl from Koin-injected repositories and Firestore remotes. The two
 * file annotations merge these top-level functions into the AppKt facade class with the other
 * AppRoutes files, so callers reach them all as AppKt members. Each route draws its screen, passes
 * a lambda that pops the back stack as the back action, and returns Unit typed as Any.
 */
@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solsavia.aizahboutiquekmm.data.backup.BackupManagerImpl
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreen
import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreen
import com.solsavia.aizahboutiquekmm.presentation.products.screens.BackupManagementScreenPlatform
import org.koin.compose.koinInject

/** The backup manager built from the app's repositories and remotes, as BackupManagementScreenPlatform builds it. */
@Composable
fun rememberBackupManager(): BackupManagerImpl {
    // The Android context taken from composition is the constructor's first argument, ahead of the
    // injected dependencies.
    val context = LocalContext.current
    // Seven repositories, then five Firestore remotes, are handed to the constructor in exactly
    // this order, so the list must stay in step with BackupManagerImpl's parameter order.
    val productRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.ProductRepository>()
    val saleRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.SaleRepository>()
    val customerRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository>()
    val refundRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.RefundRepository>()
    val movementRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository>()
    val userRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.UserRepository>()
    val activityLogRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.ActivityLogRepository>()
    val productRemote = koinInject<com.solsavia.aizahboutiquekmm.data.repository.FirestoreProductRemote>()
    val customerRemote = koinInject<com.solsavia.aizahboutiquekmm.data.repository.FirestoreCustomerRemote>()
    val saleRemote = koinInject<com.solsavia.aizahboutiquekmm.data.repository.FirestoreSaleRemote>()
    val refundRemote = koinInject<com.solsavia.aizahboutiquekmm.data.repository.FirestoreRefundRemote>()
    val movementRemote = koinInject<com.solsavia.aizahboutiquekmm.data.sync.FirestoreMovementRemote>()
    // remember has no keys, so the manager built on first composition is kept across
    // recompositions even though the context and injections above are read again each time.
    return remember {
        BackupManagerImpl(
            context, productRepository, saleRepository, customerRepository, refundRepository, movementRepository,
            userRepository, activityLogRepository, productRemote, customerRemote, saleRemote, refundRemote, movementRemote
        )
    }
}

/** `/backup`: the local backups, as the first commit's BackupManagementScreenPlatform builds them. */
@Composable
fun routeScreen2(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // The trailing lambda is the screen's back action; popping returns to whatever destination
    // opened /backup.
    BackupManagementScreenPlatform { navController.popBackStack() }
    return Unit
}

/** `/export_data`: export of the shop's data as PDF, CSV or Excel. */
@Composable
fun routeScreen5(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // Same pattern as /backup: the trailing lambda pops to the screen that opened the export.
    ExportDataScreen { navController.popBackStack() }
    return Unit
}

/** `/schedule_backup`: automatic backups through the app's scheduler and its stored schedule. */
@Composable
fun routeScreen4(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // The scheduler and the stored schedule preferences are resolved from Koin on each composition
    // and passed by position after the back action.
    ScheduleBackupScreen({ navController.popBackStack() }, koinInject<BackupScheduler>(), koinInject<BackupSchedulePreferences>())
    return Unit
}
