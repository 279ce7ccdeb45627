/*
 * Builds a BackupInfo summary from a zip backup by reading its manifest.json and backup.json
 * entries and decoding them with the shared json instance. It returns null when the file is
 * missing, lacks a zip extension, lacks either entry, or fails to read or decode.
 */
package com.solsavia.aizahboutiquekmm.data.backup

import com.solsavia.aizahboutiquekmm.data.backup.models.BackupData
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupManifest
import java.io.File
import java.util.zip.ZipFile

/**
 * Reads backup information from a file
 */
fun BackupManagerImpl.readBackupInfo(backupPath: String): BackupInfo? {
    return try {
        val file = File(backupPath)
        // The extension check is case-sensitive, so a file named "BACKUP.ZIP" is rejected.
        if (!file.exists() || file.extension != "zip") return null

        // use closes the zip even when a return null leaves the lambda early.
        ZipFile(file).use { zipFile ->
            val manifestEntry = zipFile.getEntry("manifest.json") ?: return null
            val manifestContent =
                zipFile.getInputStream(manifestEntry).bufferedReader().readText()
            val manifest: BackupManifest = BackupManagerImpl.json.decodeFromString(manifestContent)


            val backupEntry = zipFile.getEntry("backup.json") ?: return null
            val backupContent =
                zipFile.getInputStream(backupEntry).bufferedReader().readText()
            val backupData: BackupData = BackupManagerImpl.json.decodeFromString(backupContent)

            // The id is the file's last-modified time in milliseconds as text, so files modified
            // in the same millisecond share an id; recordCount repeats the total from
            // recordCounts.
            BackupInfo(
                id = file.lastModified().toString(),
                fileName = file.name,
                fileSizeBytes = file.length(),
                recordCount = backupData.metadata.recordCounts.total,
                recordCounts = backupData.metadata.recordCounts,
                timestamp = backupData.metadata.timestamp,
                backupType = backupData.metadata.backupType,
                filePath = file.absolutePath
            )
        }
    } catch (e: Exception) {
        // A corrupt zip, malformed JSON or I/O error all end here as null, not as an exception.
        null
    }
}
