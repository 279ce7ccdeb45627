/*
 * Reloads the cloud backup list only when auto-refresh is enabled: it initializes the Drive
 * service, lists remote backups and stores them newest first. The refreshing flag goes through
 * setFlagState, true before the attempt and false in finally. Failures, whether returned in the
 * result or thrown, are only printed and leave the previous list in place.
 */
package app.backup.ui

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import com.solsavia.aizahboutiquekmm.presentation.backup.setFlagState

suspend fun autoRefreshBackups(
    autoRefreshEnabled: MutableState<Boolean>,
    driveManager: GoogleDriveBackupManager,
    isRefreshing: MutableState<Boolean>,
    remoteBackups: MutableState<List<BackupInfo>>
) {
    // A disabled toggle returns before the refreshing flag is touched.
    if (!autoRefreshEnabled.value) return
    println("📱 Cloud Backup screen loaded - Auto-refreshing backup list...")
    setFlagState(isRefreshing, true)
    try {
        driveManager.initializeDriveService()
        val result = driveManager.listRemoteBackups()
        result.onSuccess { backupsList ->
            remoteBackups.value = backupsList.sortedByDescending { it.timestamp }
            println("✅ Auto-refresh complete: ${backupsList.size} backups found")
        }.onFailure { e ->
            println("❌ Auto-refresh failed: ${e.message}")
        }
    } catch (e: Exception) {
        println("❌ Auto-refresh error: ${e.message}")
    } finally {
        setFlagState(isRefreshing, false)
    }
}
