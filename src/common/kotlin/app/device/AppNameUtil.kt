package app.device

import androidx.compose.runtime.Composable

/** The app's name as the device shows it (AppNameUtil.android.kt). */
@Composable
expect fun getAppNameComposable(): String
