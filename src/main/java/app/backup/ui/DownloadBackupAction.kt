/*
 * Fetches a chosen Drive backup into the app cache directory and checks that it reads as a backup.
 * It then loads the current record counts and the backup's info into UI state and opens the
 * restore choice. A failed download or an unreadable file only sets an error message and returns
 * early, leaving the counts and selection untouched. The class exposes the same function as a
 * suspend lambda over a CoroutineScope; it ignores both the scope and the continuation it is built
 * with.
 */
package app.backup.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.google.api.services.drive.model.File
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import com.solsavia.aizahboutiquekmm.presentation.backup.setBooleanState

/**
 * Downloads a remote backup, loads counts/info, and enables restore options.
 */
suspend fun downloadBackupAction(
    file: File,
    context: Context,
    driveBackupManager: GoogleDriveBackupManager,
    backupManager: BackupManager,
    downloadingFileId: MutableState<String?>,
    errorMessage: MutableState<String?>,
    currentProducts: MutableState<Int>,
    currentSales: MutableState<Int>,
    currentCustomers: MutableState<Int>,
    selectedBackupInfo: MutableState<BackupInfo?>,
    showRestoreForm: MutableState<Boolean>,
) {
    try {
        downloadingFileId.value = file.id
        // The cache file is named after the Drive file, and any file with no name falls back to
        // one fixed name, so nameless downloads share a single path.
        val outputFile = java.io.File(context.cacheDir, file.name ?: "backup.zip")

        val result = driveBackupManager.downloadBackup(file.id, outputFile)
        // getOrNull turns a failed Result into null, and the reason is then read back through
        // exceptionOrNull.
        val downloadedFile = result.getOrNull()
        if (downloadedFile == null) {
            errorMessage.value = "Download failed: ${result.exceptionOrNull()?.message}"
            return
        }

        val info = backupManager.getBackupInfo(downloadedFile.absolutePath)
        if (info == null) {
            errorMessage.value = "Downloaded backup is invalid or corrupted."
            return
        }

        // Counts are read only after the backup proved valid, so the current totals are set
        // together with the selected info.
        val counts = backupManager.getCurrentRecordCounts()
        currentProducts.value = counts.products
        currentSales.value = counts.sales
        currentCustomers.value = counts.customers
        selectedBackupInfo.value = info
        showRestoreForm.setBooleanState(true)

        Toast.makeText(
            context,
            "Backup downloaded. Choose restore option.",
            Toast.LENGTH_SHORT,
        ).show()
    } finally {
        // This runs on every path, including both early returns, so the downloading id never
        // outlives the call.
        downloadingFileId.value = null
    }
}

/**
 * [downloadBackupAction] as the coroutine body a Drive backup row launches (SyncActionLambda), with the
 * continuation such a body is built with last (always null there).
 */
class DownloadBackupAction(
    private val file: File,
    private val context: Context,
    private val driveBackupManager: GoogleDriveBackupManager,
    private val backupManager: BackupManager,
    private val downloadingFileId: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val currentProducts: MutableState<Int>,
    private val currentSales: MutableState<Int>,
    private val currentCustomers: MutableState<Int>,
    private val selectedBackupInfo: MutableState<BackupInfo?>,
    private val showRestoreForm: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is not used; the call only forwards the captured fields.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = downloadBackupAction(
        file, context, driveBackupManager, backupManager, downloadingFileId, errorMessage,
        currentProducts, currentSales, currentCustomers, selectedBackupInfo, showRestoreForm
    )
}
