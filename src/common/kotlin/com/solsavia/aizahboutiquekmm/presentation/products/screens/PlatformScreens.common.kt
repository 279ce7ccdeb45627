package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.runtime.Composable
import com.solsavia.aizahboutiquekmm.domain.model.User

/** The local backups screen with its view model (PlatformScreens.kt holds the Android one). */
@Composable
expect fun BackupManagementScreenPlatform(onNavigateBack: () -> Unit)

/** A product's detail screen (PlatformScreens.kt holds the Android one); ProductDetailContent2 restarts it with a defaults mask. */
@Composable
expect fun ProductDetailScreenPlatform(
    productId: Long,
    onEditClick: () -> Unit,
    onBackClick: () -> Unit,
    onExtraClick: () -> Unit = {},
    user: User? = null
)

/** The product form, new (no id) or editing, with a scanned SKU to prefill (PlatformScreens.kt holds the Android one); ProductFormContent2 restarts it with a defaults mask. */
@Composable
expect fun ProductFormScreenPlatform(
    productId: Long? = null,
    sku: String? = null,
    onBackClick: () -> Unit,
    onProductSaved: () -> Unit
)
