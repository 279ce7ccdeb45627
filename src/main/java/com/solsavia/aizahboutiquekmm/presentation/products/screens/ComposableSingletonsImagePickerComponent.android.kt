package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The image picker's fixed contents (ImagePickerComponent.android.kt), under the names the first
 * commit's slot dispatchers call (app.export.ComposableSingletonDispatcher, ComposableSlotDispatcher).
 */
@Suppress("ClassName")
object `ComposableSingletons$ImagePickerComponent_androidKt` {
    /** The title of the picker's message when a permission is missing. */
    @JvmStatic @Composable fun buildPermissionRequiredText(): Any = Text("Permission Required")

    @JvmStatic @Composable fun buildPickFromGalleryButton(scope: RowScope): Any {
        Icon(Icons.Default.PhotoLibrary, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        return Text("Pick from Gallery")
    }

    @JvmStatic @Composable fun buildTakePhotoButton(scope: RowScope): Any {
        Icon(Icons.Default.CameraAlt, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        return Text("Take Photo")
    }

    @JvmStatic @Composable fun buildOkButton(scope: RowScope): Any = Text("OK")
}
