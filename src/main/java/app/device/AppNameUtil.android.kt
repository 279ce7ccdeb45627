/*
 * Returns the app label as the package manager reports it, or a fixed name if loading it throws.
 */
package app.device

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
actual fun getAppNameComposable(): String {
    val ctx = LocalContext.current
    return try {
        ctx.applicationInfo.loadLabel(ctx.packageManager).toString()
    } catch (e: Exception) {
        "Cloth Shop"
    }
}
