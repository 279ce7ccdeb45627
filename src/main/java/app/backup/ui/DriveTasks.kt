package app.backup.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.api.services.drive.model.File
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import com.solsavia.aizahboutiquekmm.data.backup.models.RestoreResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The body of a coroutine the Java launchers start as `launch(scope, ..., new Task(..., null))`: the
 * trailing continuation is the one such a body is built with, always null there.
 */
abstract class DriveTask(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    protected abstract suspend fun run()

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { run() }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }
}

/**
 * Restore from a Drive backup row (DriveBackupLauncher): downloads the file into the cache directory and
 * restores it, showing the row as loading meanwhile and the outcome in the result dialog.
 */
class DownloadAndRestoreTask(
    private val file: File,
    private val context: Context,
    private val driveBackupManager: GoogleDriveBackupManager,
    private val backupManager: BackupManager,
    private val loadingId: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val progressState: MutableState<Int>,
    private val restoreState: MutableState<Boolean>,
    completion: Continuation<*>?
) : DriveTask(completion) {
    override suspend fun run() {
        loadingId.value = file.id
        loadingState.value = true
        restoreState.value = false
        try {
            val outputFile = java.io.File(context.cacheDir, file.name ?: "backup.zip")
            val downloaded = driveBackupManager.downloadBackup(file.id, outputFile)
            val path = downloaded.getOrNull()?.absolutePath
            if (path == null) {
                errorState.value = "Download failed: ${downloaded.exceptionOrNull()?.message}"
                return
            }
            backupManager.restoreBackup(path).collect { result ->
                when (result) {
                    is RestoreResult.Progress -> progressState.value = result.progress
                    is RestoreResult.Success -> {
                        restoreState.value = true
                        messageState.value = "Restored successfully! (${result.recordCount} records)"
                    }
                    is RestoreResult.Error -> errorState.value = "Restore failed: ${result.message.ifEmpty { result.exception.message.orEmpty() }}"
                    RestoreResult.Cancelled -> errorState.value = "Restore cancelled"
                }
            }
        } finally {
            loadingId.value = null
            loadingState.value = false
            dialogState.value = true
        }
    }
}

/**
 * Delete from a Drive backup row (DriveRestoreLauncher): removes the file from Drive; the row shows as
 * loading meanwhile and the confirmation closes.
 */
class DeleteRemoteBackupAction(
    private val file: File,
    private val driveBackupManager: GoogleDriveBackupManager,
    private val selectedId: MutableState<String?>,
    private val confirmState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    completion: Continuation<*>?
) : DriveTask(completion) {
    override suspend fun run() {
        selectedId.value = file.id
        loadingState.value = true
        try {
            driveBackupManager.deleteRemoteBackup(file.id)
        } finally {
            confirmState.value = false
            selectedId.value = null
            loadingState.value = false
        }
    }
}
