/*
 * Maps a backup-creation flow onto UI state. Progress events move the progress value and status
 * text, errors and cancellation write a user-facing message, and success is only logged.
 */
package app.backup.ui

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupResult
import com.solsavia.aizahboutiquekmm.presentation.backup.setIntState
import kotlinx.coroutines.flow.FlowCollector

internal class BackupResultCollector(
    private val progressValue: MutableState<Int>,
    private val statusText: MutableState<String>,
    private val errorMessage: MutableState<String?>
) : FlowCollector<BackupResult> {
    override suspend fun emit(result: BackupResult) {
        when (result) {
            is BackupResult.Progress -> {
                // Backup creation progress (25-50%)
                val mapped = 25 + (result.progress * 0.25).toInt()
                // For example, a progress of 60 gives 25 + (60 × 0.25) = 40.
                setIntState(progressValue, mapped)
                statusText.value = result.message
            }
            is BackupResult.Success -> println("✅ Backup created: ${result.backupInfo.fileName}")
            is BackupResult.Error -> {
                println("❌ Backup error: ${result.message}")
                // The caller checks for a non-null errorMessage after collection to decide whether
                // to stop before uploading.
                errorMessage.value = "Backup creation failed: ${result.message}"
            }
            BackupResult.Cancelled -> {
                println("❌ Backup cancelled")
                errorMessage.value = "Backup cancelled"
            }
        }
    }
}
