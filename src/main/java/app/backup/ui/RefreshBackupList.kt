/*
 * Reloads the remote backup list on demand: it initializes Drive, lists backups and stores them
 * newest first, with setFlagState marking refreshing around the call. A failed result leaves the
 * current list unchanged and is not reported.
 */
package app.backup.ui

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import com.solsavia.aizahboutiquekmm.presentation.backup.setFlagState

private suspend fun refreshBackupList(
    driveManager: GoogleDriveBackupManager,
    isRefreshing: MutableState<Boolean>,
    remoteBackups: MutableState<List<BackupInfo>>
) {
    setFlagState(isRefreshing, true)
    driveManager.initializeDriveService()
    val result = driveManager.listRemoteBackups()
    result.onSuccess { backupsList ->
        remoteBackups.value = backupsList.sortedByDescending { it.timestamp }
    }
    setFlagState(isRefreshing, false)
}
