package app.backup.ui

import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo

/**
 * The local backup screen's state, held by [BackupViewModel]: backup and restore progress, the
 * listed backups, messages, the restore choice in progress and the current record counts.
 */
data class BackupUiState(
    val backupProgress: Int = 0,
    val backupMessage: String? = null,
    val restoreProgress: Int = 0,
    val restoreMessage: String? = null,
    val isBackingUp: Boolean = false,
    val isRestoring: Boolean = false,
    val isImporting: Boolean = false,
    val availableBackups: List<BackupInfo> = emptyList(),
    val latestBackup: BackupInfo? = null,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val selectedBackupForRestore: BackupInfo? = null,
    val showRestoreOptions: Boolean = false,
    val showRestoreConfirmation: Boolean = false,
    val selectedRestoreMode: BackupError? = null,
    val currentProductCount: Int = 0,
    val currentSaleCount: Int = 0,
    val currentCustomerCount: Int = 0
) {
    /** The names the screen's pieces read the latest backup and the restore choice under. */
    val lastBackupInfo: BackupInfo? get() = latestBackup
    val selectedBackup: BackupInfo? get() = selectedBackupForRestore
    val restoreMode: BackupError? get() = selectedRestoreMode
}

/** The pieces name the same state both ways. */
typealias BackupScreenState = BackupUiState
