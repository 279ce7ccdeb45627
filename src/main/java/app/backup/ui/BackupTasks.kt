package app.backup.ui

import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupResult
import com.solsavia.aizahboutiquekmm.data.backup.models.RestoreResult
import kotlinx.coroutines.CoroutineScope

/** Makes a full backup, showing its progress, then reloads the list (as BackupCollector applies each result). */
class BackupViewModelTask(private val viewModel: BackupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel._uiState
        state.value = state.value.copy(isBackingUp = true, backupProgress = 0, errorMessage = null, successMessage = null)
        viewModel.backupManager.createFullBackup().collect { result ->
            state.value = when (result) {
                is BackupResult.Progress -> state.value.copy(backupProgress = result.progress, backupMessage = result.message)
                is BackupResult.Success -> state.value.copy(
                    backupProgress = 100, backupMessage = null, isBackingUp = false, latestBackup = result.backupInfo,
                    successMessage = "Backup created successfully!\n" + result.backupInfo.fileName
                )
                is BackupResult.Error -> state.value.copy(backupProgress = 0, backupMessage = null, isBackingUp = false, errorMessage = result.message)
                BackupResult.Cancelled -> state.value.copy(backupProgress = 0, backupMessage = null, isBackingUp = false, errorMessage = "Backup cancelled")
            }
            if (result is BackupResult.Success) viewModel.loadBackups()
        }
    }
}

/** Restores [backup] in [mode]'s way, showing its progress, then reloads the list and counts (as RestoreCollector does). */
class ExecuteRestoreTask(
    private val viewModel: BackupViewModel,
    private val mode: BackupError,
    private val backup: BackupInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel._uiState
        state.value = state.value.copy(
            isRestoring = true, restoreProgress = 0, showRestoreOptions = false, showRestoreConfirmation = false,
            errorMessage = null, successMessage = null
        )
        viewModel.backupManager.restoreBackup(backup.filePath, mode.overwriteMode).collect { result ->
            val done = state.value.copy(restoreProgress = 0, restoreMessage = null, isRestoring = false, selectedBackupForRestore = null, selectedRestoreMode = null)
            state.value = when (result) {
                is RestoreResult.Progress -> state.value.copy(restoreProgress = result.progress, restoreMessage = result.message)
                is RestoreResult.Success -> done.copy(restoreProgress = 100, successMessage = "Restored successfully!\n" + result.recordCount + " records restored")
                is RestoreResult.Error -> done.copy(errorMessage = result.message)
                RestoreResult.Cancelled -> done.copy(errorMessage = "Restore cancelled")
            }
            if (result is RestoreResult.Success) viewModel.loadBackups()
        }
    }
}

/** Deletes the local backup [backupId], then reloads the list. */
class DeleteBackupJob(private val viewModel: BackupViewModel, private val backupId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deleted = viewModel.backupManager.deleteBackup(backupId)
        val state = viewModel._uiState
        state.value = if (deleted) state.value.copy(successMessage = "Backup deleted") else state.value.copy(errorMessage = "Failed to delete backup")
        viewModel.loadBackups()
    }
}
