/*
 * Deletes one Drive backup through the manager, then drops it from the shown list by id. Any
 * failure only sets an error message, and the in-progress id is cleared whatever happens.
 */
package app.backup.ui

import androidx.compose.runtime.MutableState
import com.google.api.services.drive.model.File
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager

/**
 * Deletes a remote backup and updates the list state.
 */
suspend fun deleteRemoteBackupAction(
    file: File,
    driveBackupManager: GoogleDriveBackupManager,
    deletingFileId: MutableState<String?>,
    backupFiles: MutableState<List<File>>,
    errorMessage: MutableState<String?>,
) {
    try {
        try {
            deletingFileId.value = file.id
            driveBackupManager.deleteRemoteBackup(file.id)
            // The list is filtered only after the delete returns, so a failed delete leaves the
            // row in place.
            backupFiles.value = backupFiles.value.filterNot { it.id == file.id }
        } catch (e: Exception) {
            errorMessage.value = "Delete failed: ${e.message}"
        }
    } finally {
        deletingFileId.value = null
    }
}
