package com.solsavia.aizahboutiquekmm.presentation.theme

import androidx.compose.ui.graphics.Color

/** The snackbar background of the product form: the darkest shade of the app's dark theme. */
val DeepBlack = Color(0xFF121212)
