/*
 * Builds a Compose painter for the app's launcher icon by looking up a mipmap resource by name,
 * preferring the round variant over the plain one. A plain bitmap drawable is used directly, and
 * any other drawable is drawn onto a new ARGB bitmap first. Any exception falls back to a flat
 * gray painter.
 */
package app.device

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat

@Composable
actual fun getAppLogoPainter(): Painter {
    val context = LocalContext.current
    // getIdentifier returns 0 when no resource matches, which is what triggers the fallback to the
    // plain launcher icon.
    val resId = context.resources.getIdentifier("ic_launcher_round", "mipmap", context.packageName)
        .let { if (it == 0) context.resources.getIdentifier("ic_launcher", "mipmap", context.packageName) else it }
    return try {
        // If neither icon exists, resId stays 0, getDrawable throws, and the catch supplies the
        // gray painter.
        val drawable = ResourcesCompat.getDrawable(context.resources, resId, context.theme)
        val bitmap = if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            // The 512 size applies only when the drawable is null; otherwise the drawable's own
            // intrinsic size is used.
            val width = drawable?.intrinsicWidth ?: 512
            val height = drawable?.intrinsicHeight ?: 512
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bmp ->
                val canvas = Canvas(bmp)
                // The bounds must be set before draw, or the drawable would render with empty
                // bounds into the bitmap.
                drawable?.setBounds(0, 0, canvas.width, canvas.height)
                drawable?.draw(canvas)
            }
        }
        BitmapPainter(bitmap.asImageBitmap())
    } catch (e: Exception) {
        e.printStackTrace()
        ColorPainter(Color.Gray)
    }
}
