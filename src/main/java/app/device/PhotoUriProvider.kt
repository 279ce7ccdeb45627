/*
 * Creates an empty, timestamp-named JPEG file in the app's external Pictures directory and returns
 * a FileProvider content URI for it.
 */
package app.device

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoUriProvider(@JvmField val context: Context) {
    fun createImageUri(): Uri {
        // createTempFile adds a unique part after the trailing underscore, so calls within the
        // same second get separate files.
        val file = File.createTempFile(
            "JPEG_" +
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + "_",
            ".jpg",
            context.getExternalFilesDir("Pictures")
        )
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
    }
    companion object {
    }
}
