/*
 * Turns the backup list into lazy-list rows. Invoking an instance with a LazyListScope adds one
 * item per entry of backups, each drawn by CloudBackupItemContent. The class only carries the
 * coroutine scope, context, managers and state holders, and it hands the same holders to every
 * row. Selection, progress, status, error, refresh and last-backup state are therefore shared by
 * all rows and by whoever owns those holders.
 */
package app.backup.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import kotlinx.coroutines.CoroutineScope

private class BackupListContent(
    private val backups: MutableState<List<BackupInfo>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val driveManager: GoogleDriveBackupManager,
    private val backupManager: BackupManager,
    private val selectedBackup: MutableState<BackupInfo?>,
    private val isBackingUp: MutableState<Boolean>,
    private val statusMessage: MutableState<String?>,
    private val backupError: MutableState<String?>,
    private val progress: MutableState<Int>,
    private val status: MutableState<String?>,
    private val isRefreshing: MutableState<Boolean>,
    private val lastBackupTime: MutableState<Long?>
) {
    /**
     * Called from a lazy list's content block; an empty backups list adds no items.
     */
    operator fun invoke(listScope: LazyListScope) {
        // Every backup of the list is shown
        val shownBackups = backups.value
        // Each row also receives backups itself, so an action in one row can replace the list that
        // every row is built from.
        listScope.items(shownBackups) { backup ->
            CloudBackupItemContent(
                backup = backup,
                scope = scope,
                context = context,
                driveManager = driveManager,
                backupManager = backupManager,
                selectedBackup = selectedBackup,
                isBackingUp = isBackingUp,
                statusMessage = statusMessage,
                backupError = backupError,
                progress = progress,
                status = status,
                isRefreshing = isRefreshing,
                lastBackupTime = lastBackupTime,
                backups = backups
            )
        }
    }
}
