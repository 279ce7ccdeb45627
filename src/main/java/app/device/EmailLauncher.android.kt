/*
 * Builds an EmailLauncher from the current Android context, creating a new one on every call.
 */
package app.device

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberEmailLauncher(): EmailLauncher {
    val context = LocalContext.current
    return EmailLauncher(context)
}
