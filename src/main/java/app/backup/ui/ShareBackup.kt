/*
 * Gets a URI string for a backup path from the backup manager and passes it, parsed, to
 * onUriReady. A null result or any exception is turned into an errorMessage instead.
 */
package app.backup.ui

import android.net.Uri

suspend fun shareBackup(
    viewModel: BackupViewModel,
    backupPath: String,
    onUriReady: (Uri) -> Unit
) {
    try {
        val uri = viewModel.backupManager.getBackupFileUri(backupPath)
        if (uri != null) {
            onUriReady(Uri.parse(uri))
        } else {
            viewModel._uiState.value = viewModel._uiState.value.copy(errorMessage = "Could not get backup file URI")
        }
    } catch (e: Exception) {
        viewModel._uiState.value = viewModel._uiState.value.copy(errorMessage = "Error sharing backup: ${e.message}")
    }
}
