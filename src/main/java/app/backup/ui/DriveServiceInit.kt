/*
 * Initializes the Drive service with verbose logging. A successful Result goes to onSuccess, while
 * a failed Result or a thrown exception goes to onError with its message.
 */
package app.backup.ui

import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import kotlin.coroutines.cancellation.CancellationException

class DriveServiceInit(
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
    private val driveManager: GoogleDriveBackupManager,
) {
    suspend operator fun invoke() {
        try {
            println("  CALLING: driveManager.initializeDriveService()")
            val result = driveManager.initializeDriveService()
            result.onSuccess {
                println("\u2705 Drive service initialized SUCCESSFULLY")
                println("  \u2192 Calling onSignInSuccess()")
                onSuccess()
            }.onFailure { error ->
                println("\u274c Drive service initialization FAILED")
                println("  Exception: ${error.javaClass.simpleName}")
                println("  Message: ${error.message}")
                println("  Cause: ${error.cause?.message}")
                error.printStackTrace()
                // A failed Result gets the "Drive service error" prefix, while a thrown exception
                // gets the plain "Error" prefix.
                onError("Drive service error: ${error.message}")
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the enclosing coroutine still cancels; otherwise
            // catching Exception would swallow it and report it as an error.
            if (e is CancellationException) throw e
            println("\u274c Exception during Drive init: ${e.javaClass.simpleName}")
            println("  Message: ${e.message}")
            e.printStackTrace()
            onError("Error: ${e.message}")
        }
    }
}
