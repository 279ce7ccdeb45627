package app.device

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** The app's logo (AppLogoUtil.android.kt draws the launcher icon). */
@Composable
expect fun getAppLogoPainter(): Painter
