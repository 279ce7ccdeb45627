package app.backup.ui

import androidx.compose.runtime.MutableState
import com.google.api.services.drive.model.File
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager

/**
 * Signs out from Google Drive and resets related UI state.
 */
suspend fun signOutAction(
    driveBackupManager: GoogleDriveBackupManager,
    isLoading: MutableState<Boolean>,
    remoteBackups: MutableState<List<File>>,
) {
    // Only the Drive session is ended; backups already downloaded to the cache directory stay on
    // disk.
    driveBackupManager.signOut()
    isLoading.value = false
    remoteBackups.value = emptyList()
}

/**
 * [signOutAction] as the coroutine body the Drive backup screen's sign-out launches (BackupTriggerAction),
 * with the continuation such a body is built with last (always null there).
 */
class SignOutAction(
    private val driveBackupManager: GoogleDriveBackupManager,
    private val isLoading: MutableState<Boolean>,
    private val remoteBackups: MutableState<List<File>>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = signOutAction(driveBackupManager, isLoading, remoteBackups)
}

/**
 * The other action of the same screen (BackupTriggerAction): lists the backups in the Drive folder to
 * restore from, newest first, showing the screen as loading meanwhile; a failed listing keeps the list.
 */
class RestoreFileAction(
    private val driveBackupManager: GoogleDriveBackupManager,
    private val isLoading: MutableState<Boolean>,
    private val remoteBackups: MutableState<List<File>>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        isLoading.value = true
        try {
            driveBackupManager.listRemoteBackups().onSuccess { files ->
                remoteBackups.value = files.sortedByDescending { it.createdTime?.value ?: 0L }
            }
        } finally {
            isLoading.value = false
        }
    }
}
