/*
 * Creates a full local backup and uploads it to Google Drive, stepping progress through 0, 25, 50,
 * 75, 90 and 100 and updating the status text at each stage. Creation events are collected by
 * BackupResultCollector, and any error it records ends the run before upload. The newest local
 * backup by timestamp is then uploaded. On success the remote list is reloaded and stored newest
 * first. isCreatingBackup is true for the whole run and is reset in finally, including on early
 * return or exception.
 */
package app.backup.ui

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import com.solsavia.aizahboutiquekmm.presentation.backup.setIntState
import java.io.File

private suspend fun createAndUploadBackup(
    backupManager: BackupManager,
    driveManager: GoogleDriveBackupManager,
    isCreatingBackup: MutableState<Boolean>,
    backupProgress: MutableState<Int>,
    currentBackupStatus: MutableState<String>,
    backupError: MutableState<String?>,
    remoteBackups: MutableState<List<BackupInfo>>
) {
    isCreatingBackup.value = true
    try {
        println("📝 Creating and uploading backup immediately...")
        setIntState(backupProgress, 0) // Start at 0
        currentBackupStatus.value = "Starting backup..."
        isCreatingBackup.value = true
        currentBackupStatus.value = "Creating backup..."
        backupProgress.value = 25
        
        val backupFlow = backupManager.createFullBackup()
        
        // Collect progress updates from backup creation
        backupError.value = null
        // collect suspends until the creation flow completes. backupError was cleared just before,
        // so the check that follows reflects only this run.
        backupFlow.collect(BackupResultCollector(backupProgress, currentBackupStatus, backupError))
        // Creation errors and cancellations stop here, with progress left where the collector set
        // it.
        if (backupError.value != null) return
        
        // Get the newest local backup file
        currentBackupStatus.value = "Reading backup..."
        // Reached only when the collector recorded no error during creation.
        setIntState(backupProgress, 50)
        val localBackups = backupManager.listLocalBackups()
        // With no local backups, or a newest entry whose file is not on disk, the run ends at 50%
        // with no upload and no error set.
        if (localBackups.isNotEmpty()) {
            val backupInfo = localBackups.maxByOrNull { it.timestamp }
            if (backupInfo != null) {
                val file = File(backupInfo.filePath)
                if (file.exists()) {
                    println("📤 Uploading backup: ${backupInfo.fileName}")
                    currentBackupStatus.value = "Uploading to cloud..."
                    setIntState(backupProgress, 75)
                    val uploadResult = driveManager.uploadBackup(file)
                    uploadResult.onSuccess { fileId ->
                        currentBackupStatus.value = "Finalizing..."
                        setIntState(backupProgress, 90)
                        println("✅ Backup uploaded: $fileId")
                        // A failed relist keeps the old remote list, and the run still reports
                        // completion.
                        val listResult = driveManager.listRemoteBackups()
                        listResult.onSuccess { backups ->
                            remoteBackups.value = backups.sortedByDescending { it.timestamp }
                        }
                        setIntState(backupProgress, 100)
                        currentBackupStatus.value = "Backup completed!"
                    }.onFailure { e ->
                        println("❌ Upload failed: ${e.message}")
                        // Upload failures reuse the creation-failure wording, leaving progress at
                        // 75.
                        backupError.value = "Backup creation failed: ${e.message}"
                    }
                }
            }
        }
    } catch (e: Exception) {
        println("❌ Error: ${e.message}")
        backupError.value = "Error creating backup: ${e.message}"
    } finally {
        isCreatingBackup.value = false
    }
}
