/*
 * Marks a restore as running, then streams the selected backup's restore flow into a collector
 * that updates the progress, message and result state. Cancellation is rethrown so the coroutine
 * stops normally. Any other failure clears the running flag, shows an error, and drops both the
 * selection and the last result.
 */
package app.backup.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import kotlin.coroutines.cancellation.CancellationException

/**
 * Starts backup restore and collects progress updates.
 */
suspend fun restoreBackupAction(
    backupManager: BackupManager,
    isRestoring: MutableState<Boolean>,
    restoreProgress: MutableState<Int>,
    loadingMessage: MutableState<String?>,
    selectedBackupInfo: MutableState<BackupInfo?>,
    context: Context,
    lastRestoreResult: MutableState<Any?>,
    errorMessage: MutableState<String?>,
) {
    isRestoring.value = true
    restoreProgress.value = 0
    loadingMessage.value = "Starting restore..."
    try {
        // A selected backup is required: with none, the !! throws a NullPointerException, which
        // the generic catch below turns into a restore-failed message.
        backupManager.restoreBackup(selectedBackupInfo.value!!.filePath)
            .collect(
                RestoreResultCollector(
                    context = context,
                    restoreProgress = restoreProgress,
                    loadingMessage = loadingMessage,
                    isRestoring = isRestoring,
                    selectedBackupInfo = selectedBackupInfo,
                    lastRestoreResult = lastRestoreResult,
                    errorMessage = errorMessage,
                ),
            )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        isRestoring.value = false
        errorMessage.value = "Restore failed: ${e.message}"
        selectedBackupInfo.value = null
        lastRestoreResult.value = null
    }
}
