package app.device

import androidx.compose.runtime.Composable

/** The sound a successful scan plays (ScanFeedback.android.kt holds the device's). */
@Composable
expect fun PlayScanSuccessSound()

/** The vibration a successful scan gives (ScanFeedback.android.kt holds the device's). */
@Composable
expect fun ScanSuccessHapticFeedback()
