/*
 * Provides the Android implementations of three platform screen entry points. The backup entry
 * point resolves its repositories and Firestore remotes from Koin, builds a BackupManagerImpl from
 * them, wraps it in a BackupViewModel, and hands that to BackupManagementScreen. The product
 * detail and product form entry points forward their arguments unchanged to Android-specific
 * screens.
 */
package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solsavia.aizahboutiquekmm.presentation.backup.BackupManagementScreen
import org.koin.compose.koinInject

/**
 * Android actual implementation of BackupManagementScreenPlatform.
 */
@Composable
actual fun BackupManagementScreenPlatform(onNavigateBack: () -> Unit) {
    // The Android Context is read during composition, so it is taken here and captured by the
    // remember block below.
    val context = androidx.compose.ui.platform.LocalContext.current
    // Each of these eleven dependencies is resolved from Koin, and a missing definition fails
    // while composing.
    val productRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.ProductRepository>()
    val saleRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.SaleRepository>()
    val customerRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository>()
    val refundRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.RefundRepository>()
    val inventoryMovementRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository>()
    val userRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.UserRepository>()
    val activityLogRepository = koinInject<com.solsavia.aizahboutiquekmm.data.repository.ActivityLogRepository>()
    val firestoreProductRemote = koinInject<com.solsavia.aizahboutiquekmm.data.repository.FirestoreProductRemote>()
    val firestoreCustomerRemote = koinInject<com.solsavia.aizahboutiquekmm.data.repository.FirestoreCustomerRemote>()
    val firestoreSaleRemote = koinInject<com.solsavia.aizahboutiquekmm.data.repository.FirestoreSaleRemote>()
    val firestoreRefundRemote = koinInject<com.solsavia.aizahboutiquekmm.data.repository.FirestoreRefundRemote>()
    val firestoreMovementRemote = koinInject<com.solsavia.aizahboutiquekmm.data.sync.FirestoreMovementRemote>()

    // With no keys, remember builds the manager only once per stay in composition, so later
    // context or dependency changes are not picked up. The argument order must match the
    // BackupManagerImpl constructor.
    val backupManager = remember {
        com.solsavia.aizahboutiquekmm.data.backup.BackupManagerImpl(
            context,
            productRepository,
            saleRepository,
            customerRepository,
            refundRepository,
            inventoryMovementRepository,
            userRepository,
            activityLogRepository,
            firestoreProductRemote,
            firestoreCustomerRemote,
            firestoreSaleRemote,
            firestoreRefundRemote,
            firestoreMovementRemote
        )
    }
    // The view model is held with remember rather than a ViewModel store, so its state is lost
    // when the activity is recreated or the screen leaves composition.
    val viewModel: app.backup.ui.BackupViewModel = remember { 
        app.backup.ui.BackupViewModel(backupManager)
    }
    
    BackupManagementScreen(
        viewModel = viewModel,
        onNavigateBack = onNavigateBack
    )
}

/**
 * Android actual implementation of ProductDetailScreenPlatform.
 */
@Composable
actual fun ProductDetailScreenPlatform(
    productId: Long,
    onEditClick: () -> Unit,
    onBackClick: () -> Unit,
    onExtraClick: () -> Unit,
    user: com.solsavia.aizahboutiquekmm.domain.model.User?
) {
    // All five arguments pass straight through, and user may be null.
    ProductDetailScreenAndroid(
        productId = productId,
        onEditClick = onEditClick,
        onBackClick = onBackClick,
        onExtraClick = onExtraClick,
        user = user
    )
}

/**
 * Android actual implementation of ProductFormScreenPlatform.
 */
@Composable
actual fun ProductFormScreenPlatform(
    productId: Long?,
    sku: String?,
    onBackClick: () -> Unit,
    onProductSaved: () -> Unit
) {
    // productId and sku are both nullable and forwarded as-is, so ProductFormScreenAndroid decides
    // what a missing value means.
    ProductFormScreenAndroid(
        productId = productId,
        sku = sku,
        onBackClick = onBackClick,
        onProductSaved = onProductSaved
    )
}
