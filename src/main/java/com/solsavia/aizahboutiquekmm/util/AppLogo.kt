package com.solsavia.aizahboutiquekmm.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.device.getAppLogoPainter

/** The app logo as the sales home's top bar draws it. */
val appLogoPainter: Painter
    @Composable get() = getAppLogoPainter()
