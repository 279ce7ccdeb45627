/*
 * Handles a click on the last backup: mode 0 opens the restore dialog, and any other mode launches
 * DeleteBackupJob in the view model's scope.
 */
package app.backup.ui

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BackupInfoAction(
    private val mode: Int,
    private val viewModel: BackupViewModel,
    private val state: State<BackupScreenState>,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // State is read when the click happens, so a null lastBackupInfo makes the click do
            // nothing.
            0 -> state.value.lastBackupInfo?.let { viewModel.showRestoreDialog(it) }
            else -> state.value.lastBackupInfo?.let {
                viewModel.viewModelScope.launch(block = DeleteBackupJob(viewModel, it.id))
            }
        }
    }
}
