package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.solsavia.aizahboutiquekmm.presentation.theme.DeepBlack

/**
 * The form screen's snackbar (ProductFormScreenAndroid.kt), under the names the first commit's
 * pieces call (app.export.ComposableSlotDispatcher, app.navigation.SnackbarComposableLambda).
 */
@Suppress("ClassName")
object `ComposableSingletons$ProductFormScreenAndroidKt` {
    /** A message (saved, an error): a snackbar on the app's black, in the theme's text colour. */
    @JvmStatic @Composable fun buildSnackbar(data: SnackbarData): Any =
        Snackbar(snackbarData = data, containerColor = DeepBlack, contentColor = MaterialTheme.colorScheme.onSurface)

    /** A message's text alone. */
    @JvmStatic @Composable fun buildSnackbarMessage(data: SnackbarData): Any = Text(data.visuals.message)
}
