package app.device

import app.device.ActionSink
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
actual fun rememberPhoneDialer(): ActionSink {
    val context = LocalContext.current
    // A new instance is built on every call. Nothing is remembered across recompositions.
    return ActionSink(context)
}
