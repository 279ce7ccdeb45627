package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The barcode scanner's fixed content (BarcodeScannerScreen.kt), under the name the first commit's
 * app.export.ComposableSlotDispatcher calls.
 */
@Suppress("ClassName")
object `ComposableSingletons$BarcodeScannerScreenKt` {
    /** The label of Grant Permission, shown while the camera may not be used. */
    @JvmStatic @Composable fun buildGrantPermissionButton(scope: RowScope): Any =
        Text("Grant Permission")
}
