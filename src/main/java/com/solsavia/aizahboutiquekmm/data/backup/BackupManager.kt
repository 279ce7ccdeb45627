package com.solsavia.aizahboutiquekmm.data.backup

import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupResult
import com.solsavia.aizahboutiquekmm.data.backup.models.RecordCounts
import com.solsavia.aizahboutiquekmm.data.backup.models.RestoreResult
import kotlinx.coroutines.flow.Flow

/**
 * Comprehensive backup manager for the app
 * Supports creating full backups with all data types and restoring them
 */
interface BackupManager {
    /**
     * Creates a comprehensive backup of all app data
     * @param includeImages Whether to include product images in the backup
     * @return Flow of BackupResult: progress, then success with the backup file info or an error
     */
    fun createFullBackup(includeImages: Boolean = true): Flow<BackupResult>

    /**
     * Creates a lightweight metadata-only backup (no images)
     * @return Flow of BackupResult: progress, then success with the backup file info or an error
     */
    fun createMetadataBackup(): Flow<BackupResult>

    /**
     * Restores data from a backup file
     * @param backupFilePath Path of the backup file to restore
     * @param overwriteMode How to handle existing data conflicts
     * @return Flow of RestoreResult: progress, then success with the restored record count or an error
     */
    fun restoreBackup(
        backupFilePath: String,
        overwriteMode: OverwriteMode = OverwriteMode.OVERWRITE
    ): Flow<RestoreResult>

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
     * @param backupPath Path of the backup file
     * @return File URI string or null if not found
     */
    suspend fun getBackupFileUri(backupPath: String): String?

    /**
     * Deletes a backup file
     * @param backupId The ID of the backup to delete
     * @return true if deleted successfully
     */
    suspend fun deleteBackup(backupId: String): Boolean

    /**
     * Gets current database record counts
     * @return Record counts per table
     */
    suspend fun getCurrentRecordCounts(): RecordCounts
}
