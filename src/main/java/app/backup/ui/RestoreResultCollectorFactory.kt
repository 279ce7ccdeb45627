package app.backup.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo

/**
 * RestoreResultCollector by the names restoreBackupAction passes: the Java collector takes the
 * same states by position ([isRestoring] is the flag it clears when the restore ends,
 * [lastRestoreResult] the result it clears with the selection).
 */
fun RestoreResultCollector(
    context: Context,
    restoreProgress: MutableState<Int>,
    loadingMessage: MutableState<String?>,
    isRestoring: MutableState<Boolean>,
    selectedBackupInfo: MutableState<BackupInfo?>,
    lastRestoreResult: MutableState<Any?>,
    errorMessage: MutableState<String?>,
): RestoreResultCollector =
    RestoreResultCollector(context, restoreProgress, loadingMessage, isRestoring, selectedBackupInfo, lastRestoreResult, errorMessage)
