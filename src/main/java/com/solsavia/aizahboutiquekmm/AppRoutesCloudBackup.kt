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
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreen
import org.koin.compose.koinInject

/** `/cloud_backup`: the Google Drive backups, with the backup manager built as for `/backup`. */
@Composable
fun routeScreen3(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    val context = LocalContext.current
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
    val backupManager = remember {
        BackupManagerImpl(
            context, productRepository, saleRepository, customerRepository, refundRepository, movementRepository,
            userRepository, activityLogRepository, productRemote, customerRemote, saleRemote, refundRemote, movementRemote
        )
    }
    CloudBackupScreen({ navController.popBackStack() }, backupManager)
    return Unit
}
