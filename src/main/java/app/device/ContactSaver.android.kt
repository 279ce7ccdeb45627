/*
 * Wraps the current Android context in a ContactSaver; nothing is remembered, so each call creates
 * a new one.
 */
package app.device

import app.device.ContactSaver
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberContactSaver(): ContactSaver {
    val context = LocalContext.current
    return ContactSaver(context)
}
