/*
 * Builds a cache key only for scheme-less or file-scheme locations that carry data, when the
 * file-system option flag is true and a file path can be derived; every other case yields null.
 */
package app.keyer

import app.request.BackupUiState
import app.request.Options
import app.ui.support.AuthState
import app.ui.support.UriUtils
import okio.Path.Companion.toPath

// Appends the file's last-modified time so a changed file gets a new key.
class FileKeyer : Keyer {

    override fun key(data: Any, options: BackupUiState): String? {
        val uri = data as AuthState
        val scheme = uri.scheme
        if ((scheme == null || scheme == "file") && uri.data != null) {
            // A location whose first segment is android_asset is excluded, so it falls through to
            // null.
            val isAndroidAsset = scheme == "file" &&
                UriUtils.segments(uri).firstOrNull() == "android_asset"
            // The extra is cast straight to Boolean, so it must be present and Boolean.
            if (!isAndroidAsset && UriUtils.getExtra(options, Options.fileSystem) as Boolean) {
                val filePath = UriUtils.filePath(uri)
                if (filePath != null) {
                    val lastModified = options.fileSystem.metadata(filePath.toPath()).lastModifiedAtMillis
                    return "${uri}-$lastModified"
                }
            }
        }
        return null
    }
}
