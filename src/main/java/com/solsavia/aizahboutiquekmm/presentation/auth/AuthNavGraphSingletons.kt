@file:JvmName("ComposableSingletons\$AuthNavGraphKt")

package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The auth graph's snackbar (AuthNavGraph's snackbar host draws it), in a file of its own so that it
// stands under the class the navigation dispatchers call, ComposableSingletons$AuthNavGraphKt.

/** A snackbar of the auth screens: a failure's in the error colours, with OK to dismiss it. */
@Composable @JvmName("snackbarContent")
fun authSnackbar(data: SnackbarData): Any {
    val failed = data.visuals.message.contains("failed", true) ||
            data.visuals.message.contains("paused", true) ||
            data.visuals.message.contains("Missing", true)

    Snackbar(
        modifier = Modifier.padding(12.dp),
        containerColor = if (failed) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.surface,
        contentColor = if (failed) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onSurface,
        action = {
            TextButton(onClick = { data.dismiss() }) {
                Text("OK", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    ) {
        authSnackbarText(data)
    }
    return Unit
}

/** The snackbar's message. */
@Composable @JvmName("snackbarText")
fun authSnackbarText(data: SnackbarData): Any {
    Text(data.visuals.message)
    return Unit
}

internal val authSnackbarLambda: @Composable (SnackbarData) -> Unit = { data -> authSnackbar(data) }
