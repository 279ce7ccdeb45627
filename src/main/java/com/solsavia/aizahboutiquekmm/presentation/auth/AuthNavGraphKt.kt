package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Snackbar for the auth graph: white container with the message in black.
val snackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
        containerColor = Color.White,
    ) {
        // Set explicitly because the default snackbar content colour suits a dark container and
        // could be unreadable on white.
        Text(
            text = data.visuals.message,
            color = Color.Black,
        )
    }
}
