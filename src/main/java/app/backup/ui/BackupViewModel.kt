/*
 * Holds the backup screen's state as one immutable BackupUiState in a MutableStateFlow, shown
 * read-only through uiState; every change swaps in a copy that alters only the named fields.
 * Construction starts loadBackups, which fills in the backup list and the current record counts
 * from the backup manager. The restore flow runs showRestoreDialog, then selectRestoreMode, and
 * clearDialogs resets it. Other functions in this module write _uiState and read backupManager
 * directly, which is why both are internal.
 */
package app.backup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager
import com.solsavia.aizahboutiquekmm.data.backup.BackupManagerImpl
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// BackupViewModel keeps the backup screen state in a StateFlow
class BackupViewModel(
    backupManager: BackupManagerImpl
) : ViewModel() {

    internal val backupManager: BackupManager = backupManager

    internal val _uiState = MutableStateFlow(BackupUiState())
    val uiState: StateFlow<BackupUiState> = _uiState.asStateFlow()

    init {
        loadBackups()
    }

    fun loadBackups() {
        // Runs in viewModelScope, so a load that is still running is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch {
            try {
                val backups = backupManager.listLocalBackups()
                val counts = backupManager.getCurrentRecordCounts()
                // latestBackup is the first listed entry, so it depends on the order
                // listLocalBackups returns, and an empty list gives null. On failure only
                // errorMessage changes, so earlier lists and counts stay shown.
                _uiState.value = _uiState.value.copy(
                    availableBackups = backups,
                    latestBackup = backups.firstOrNull(),
                    currentProductCount = counts.products,
                    currentSaleCount = counts.sales,
                    currentCustomerCount = counts.customers
                )
                println("SBK: Loaded ${backups.size} backups")
                println("SBK: Current DB - Products: ${counts.products}, Sales: ${counts.sales}, Customers: ${counts.customers}")
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(errorMessage = "Failed to load backups: ${e.message}")
            }
        }
    }

    fun showRestoreDialog(backup: BackupInfo) {
        _uiState.value = _uiState.value.copy(
            selectedBackupForRestore = backup,
            showRestoreOptions = true,
            showRestoreConfirmation = false,
            selectedRestoreMode = null
        )
    }

    fun clearErrorMessage() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    /**
     * Moves from the options dialog to the confirmation dialog and keeps the
     * selectedBackupForRestore that showRestoreDialog set.
     */
    fun selectRestoreMode(error: BackupError) {
        _uiState.value = _uiState.value.copy(
            showRestoreOptions = false,
            showRestoreConfirmation = true,
            selectedRestoreMode = error
        )
    }

    fun clearSuccessMessage() {
        _uiState.value = _uiState.value.copy(successMessage = null)
    }

    fun clearMessages() {
        _uiState.value = _uiState.value.copy(errorMessage = null, successMessage = null)
    }

    /** Closes the restore options and confirmation and drops the choice made in them. */
    fun clearDialogs() {
        _uiState.value = _uiState.value.copy(
            showRestoreOptions = false,
            showRestoreConfirmation = false,
            selectedBackupForRestore = null,
            selectedRestoreMode = null
        )
    }
}
