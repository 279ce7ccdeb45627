package app.device

import app.device.EmailLauncher
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
actual fun rememberEmailLauncher(): EmailLauncher {
    val context = LocalContext.current
    // A new instance is built on every call. Nothing is remembered across recompositions.
    return EmailLauncher(context)
}
