package com.solsavia.aizahboutiquekmm.presentation.components

import androidx.compose.runtime.Composable
import app.ui.ToastDuration

/** Shows [message] as a toast once per [key] (PlatformToast.android.kt). */
@Composable
expect fun PlatformToast(message: String, duration: ToastDuration?, key: Long)
