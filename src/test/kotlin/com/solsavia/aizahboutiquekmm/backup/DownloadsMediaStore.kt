package com.solsavia.aizahboutiquekmm.backup

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part: the phone's media store, as far as saving to Downloads goes. An insert makes the named file
 * under its relative path on the external storage; writing to its Uri writes that file.
 */
class DownloadsMediaStore : ContentProvider() {
    private val files = mutableListOf<File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val dir = File(Environment.getExternalStorageDirectory(), values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val file = File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        dir.mkdirs()
        file.createNewFile()
        files += file
        val fileUri = ContentUris.withAppendedId(uri, files.size.toLong())
        // The JVM's file descriptors are closed to Robolectric's ParcelFileDescriptor; the resolver opens the file instead.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStreamSupplier(fileUri) { FileOutputStream(file) }
        return fileUri
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
