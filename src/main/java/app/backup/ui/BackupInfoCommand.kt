/*
 * Works like BackupInfoAction, but uses a BackupInfo fixed at construction, so it never checks
 * screen state: mode 0 restores, and any other mode deletes by id.
 */
package app.backup.ui

import androidx.lifecycle.viewModelScope
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import kotlinx.coroutines.launch

class BackupInfoCommand(private val viewModel: BackupViewModel, private val info: BackupInfo, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> viewModel.showRestoreDialog(info)
            else -> viewModel.viewModelScope.launch(block = DeleteBackupJob(viewModel, info.id))
        }
    }
}
