/*
 * Deletes a local backup by searching the listLocalBackups results for a matching id and deleting
 * the file at that entry's path. It returns false when no entry matches, when the file is not
 * removed, or when anything throws, and it logs each step.
 */
package com.solsavia.aizahboutiquekmm.data.backup

import android.util.Log
import java.io.File

/**
 * Deletes a specific backup
 */
suspend fun BackupManagerImpl.deleteBackupById(backupId: String): Boolean {
    return try {
        Log.d("BackupManager", "deleteBackup called with ID: $backupId")
        val backups = listLocalBackups()
        Log.d("BackupManager", "Found ${backups.size} backups")
        backups.forEach { backup ->
            Log.d("BackupManager", "  - Backup ID: ${backup.id}, File: ${backup.fileName}")
        }

        // find takes the first match, so when two entries share an id only the first one's file is
        // removed.
        val backupInfo = backups.find { it.id == backupId }
        if (backupInfo != null) {
            Log.d("BackupManager", "Found backup to delete: ${backupInfo.fileName} at ${backupInfo.filePath}")
            val file = File(backupInfo.filePath)
            // File.delete reports failure by returning false rather than throwing, and that value
            // becomes the result.
            val deleted = file.delete()
            Log.d("BackupManager", "File deletion result: $deleted")
            deleted
        } else {
            Log.w("BackupManager", "Backup with ID $backupId not found!")
            false
        }
    } catch (e: Exception) {
        Log.e("BackupManager", "Error deleting backup: ${e.message}", e)
        false
    }
}
