/*
 * Renders one Google Drive file row by index. The class holds the screen's shared MutableState
 * holders and passes them by reference to two launchers. DriveBackupLauncher gets the loading,
 * dialog, message, error, progress and restore states, and DriveRestoreLauncher gets the
 * selected-id, confirm and loading states. The row itself reads only selectedId and loadingId,
 * comparing each with the file id, so when a launcher writes either one, the matching row
 * recomposes with its highlight or spinner.
 */
package com.solsavia.aizahboutiquekmm.presentation.backup

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.backup.ui.DriveBackupLauncher
import app.backup.ui.DriveRestoreLauncher
import com.google.api.services.drive.model.File
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import kotlinx.coroutines.CoroutineScope

// Content of a single row in the Google Drive backup list
internal class CloudBackupItemContent(
    private val files: List<File>,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val driveBackupManager: GoogleDriveBackupManager,
    private val backupManager: BackupManager,
    private val selectedId: MutableState<String?>,
    private val loadingId: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val progressState: MutableState<Int>,
    private val restoreState: MutableState<Boolean>,
    private val confirmState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must be within files, or the access throws.
        val file = files[index]

        // A row is marked only while the stored id equals its file id. Setting selectedId to
        // another file's id moves the highlight to that row.
        val isSelected = selectedId.value == file.id
        val isLoading = loadingId.value == file.id

        // The state holders are not keys because they are fixed constructor values of this
        // instance. Only the file and services decide when the launcher is rebuilt.
        val onBackup = remember(
            coroutineScope,
            file,
            context,
            driveBackupManager,
            backupManager
        ) {
            DriveBackupLauncher(
                coroutineScope,
                file,
                context,
                driveBackupManager,
                backupManager,
                loadingId,
                loadingState,
                dialogState,
                messageState,
                errorState,
                progressState,
                restoreState
            )
        }

        // Context and backupManager are left out of the keys because the restore launcher does not
        // receive them.
        val onRestore = remember(coroutineScope, file, driveBackupManager) {
            DriveRestoreLauncher(
                coroutineScope,
                file,
                driveBackupManager,
                selectedId,
                confirmState,
                loadingState
            )
        }

        // Arguments are positional: file, backup handler, restore handler, then the selected and
        // loading flags.
        CloudBackupCard(
            file,
            onBackup,
            onRestore,
            isSelected,
            isLoading
        )
    }
}
