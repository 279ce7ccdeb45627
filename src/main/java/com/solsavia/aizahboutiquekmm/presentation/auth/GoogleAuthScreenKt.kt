package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * RowScope receiver so this fits a Button's content slot.
 */
val grantPermissionButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Grant Permission")
}

val skipButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Skip")
}

/**
 * Plain () -> Unit, the shape of a dialog title or text slot.
 */
val storagePermissionTitleLambda: @Composable () -> Unit = {
    Text("Storage Permission Required")
}

val storageRationaleLambda: @Composable () -> Unit = {
    Text("This app needs access to storage to save and display product images. Images will be stored in the Downloads folder for easy backup and access.")
}

val okButtonLambda: @Composable RowScope.() -> Unit = {
    Text("OK")
}

val noticeTitleLambda: @Composable () -> Unit = {
    Text("Notice")
}

// Card content: amber info icon next to the storage permission hint.
val storagePermissionCardLambda: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative, so screen readers skip it; the text beside it carries the message.
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(0xFFFFA000),
        )
        // Same amber as the icon; change both together.
        Text(
            text = "Storage permission is required to save and view product images.",
            color = Color(0xFFFFA000),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * This overload draws the message and action from the data; only the content colour is overridden.
 */
val snackbarHostLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
    Snackbar(
        snackbarData = snackbarData,
        contentColor = Color.White,
    )
}
