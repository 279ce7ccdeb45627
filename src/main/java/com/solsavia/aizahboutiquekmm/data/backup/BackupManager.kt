package com.solsavia.aizahboutiquekmm.data.backup

import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo

/**
 * Comprehensive backup manager for the app
 * Supports creating full backups with all data types and restoring them
 */
interface BackupManager {
    /**
     * Creates a comprehensive backup of all app data
     * @param includeImages Whether to include product images in the backup
     * @return BackupResult with success status and backup file info
     */
    suspend fun createFullBackup(includeImages: Boolean = true): BackupResult

    /**
     * Creates a lightweight metadata-only backup (no images)
     * @return BackupResult with success status and backup file info
     */
    suspend fun createMetadataBackup(): BackupResult

    /**
     * Restores data from a backup file
     * @param backupId The ID of the backup to restore
     * @param overwriteMode How to handle existing data conflicts
     * @return RestoreResult with detailed statistics
     */
    suspend fun restoreBackup(
        backupId: String,
        overwriteMode: OverwriteMode = OverwriteMode.OVERWRITE
    ): RestoreResult

    /**
     * Lists all available backups
     * @return List of backup information objects
     */
    suspend fun listLocalBackups(): List<BackupInfo>

    /**
     * Gets detailed information about a specific backup
     * @param backupPath Path of the backup file
     * @return BackupInfo object or null if not found
     */
    suspend fun getBackupInfo(backupPath: String): BackupInfo?

    /**
     * Gets the file URI for a backup (for sharing/exporting)
     * @param backupId The ID of the backup
     * @return File URI string or null if not found
     */
    suspend fun getBackupFileUri(backupId: String): String?

    /**
     * Deletes a backup file
     * @param backupId The ID of the backup to delete
     * @return true if deleted successfully
     */
    suspend fun deleteBackup(backupId: String): Boolean

    /**
     * Gets current database record counts
     * @return Map of collection names to record counts
     */
    suspend fun getCurrentRecordCounts(): Map<String, Int>
}
