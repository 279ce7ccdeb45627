/*
 * Returns an ActionSink built on the current Android context, created anew on each call.
 */
package app.device

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberPhoneDialer(): ActionSink {
    val context = LocalContext.current
    return ActionSink(context)
}
