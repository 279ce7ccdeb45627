/*
 * Imports a backup file the user picked. The content at uri is copied into a cache temp file and
 * checked with getBackupInfo. It is then copied under a timestamped name into a hidden .Backups
 * folder in public Downloads, and the restore options open for it.
 */
package app.backup.ui

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

suspend fun importBackupFile(viewModel: BackupViewModel, context: Context, uri: Uri) {
    val backupManager = viewModel.backupManager
    // Every exit below, including the catch, sets isImporting back to false.
    viewModel._uiState.value = viewModel._uiState.value.copy(isImporting = true, errorMessage = null, successMessage = null)
    try {
        val inputStream = context.contentResolver.openInputStream(uri)
        if (inputStream == null) {
            viewModel._uiState.value = viewModel._uiState.value.copy(errorMessage = "Failed to open the selected file", isImporting = false)
            return
        }
        // The name is fixed, so each import overwrites the previous temp copy.
        val tempFile = File(context.cacheDir, "temp_backup.zip")
        inputStream.use { input ->
            tempFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        val backupInfo = backupManager.getBackupInfo(tempFile.absolutePath)
        if (backupInfo == null) {
            tempFile.delete()
            viewModel._uiState.value = viewModel._uiState.value.copy(errorMessage = "Invalid backup file. The selected file is not a valid backup or is corrupted.", isImporting = false)
            return
        }
        // The millisecond timestamp keeps names distinct. copyTo without overwrite throws if the
        // target exists, and that would end in the catch as an import failure.
        val importedFileName = "imported_${System.currentTimeMillis()}.zip"
        val backupDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ".Backups")
        if (!backupDir.exists()) backupDir.mkdirs()
        val destinationFile = File(backupDir, importedFileName)
        tempFile.copyTo(destinationFile)
        tempFile.delete()
        // Re-read from the final path so that the restore targets the kept copy rather than the
        // deleted temp file.
        val finalBackupInfo = backupManager.getBackupInfo(destinationFile.absolutePath)
            ?: throw Exception("Failed to get imported backup info")
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isImporting = false,
            selectedBackupForRestore = finalBackupInfo,
            showRestoreOptions = true,
            showRestoreConfirmation = false,
            selectedRestoreMode = null
        )
        // Refreshes the list in its own coroutine, without waiting for it.
        viewModel.loadBackups()
        println("SBK: Backup imported - ${finalBackupInfo.recordCount} records, ready for restore")
    } catch (e: Exception) {
        viewModel._uiState.value = viewModel._uiState.value.copy(errorMessage = "Import failed: ${e.message}", isImporting = false)
        println("SBK: Import error: ${e.message}")
        e.printStackTrace()
    }
}
