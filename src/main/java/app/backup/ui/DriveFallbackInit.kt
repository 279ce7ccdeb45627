/*
 * Suspends while initializing the Drive service: a successful result is logged and triggers
 * onSuccess, and a failure is logged and its message is passed to onError.
 */
package app.backup.ui

import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager

class DriveFallbackInit(
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
    private val driveManager: GoogleDriveBackupManager,
) {
    suspend operator fun invoke() {
        driveManager.initializeDriveService().onSuccess {
            println("\u2705 Drive service initialized via fallback")
            onSuccess()
        }.onFailure { error ->
            println("\u274c Drive service failed: ${error.message}")
            onError("Drive error: ${error.message}")
        }
    }
}
