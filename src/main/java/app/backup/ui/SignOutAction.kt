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
