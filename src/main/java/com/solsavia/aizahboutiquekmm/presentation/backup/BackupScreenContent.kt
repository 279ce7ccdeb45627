/*
 * Lays out the backup screen's scrolling body from the collected state, top to bottom. First come
 * the record counts and actions, then a progress row only while a backup or a restore runs, then
 * the latest backup if there is one. After that come a heading with the count, every available
 * backup or an empty message, a footer and a bottom spacer. The function runs through composeWith
 * with the caller's composer and change flags instead of being annotated @Composable. Restore and
 * delete go to the view model through BackupInfoAction and BackupInfoCommand objects. Share asks
 * shareBackup for a Uri and opens the system share sheet with it.
 */
package com.solsavia.aizahboutiquekmm.presentation.backup

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.backup.ui.BackupInfoAction
import app.backup.ui.BackupInfoCommand
import app.backup.ui.BackupScreenState
import app.backup.ui.BackupViewModel
import app.backup.ui.shareBackup
import app.compose.interop.composeWith
import kotlinx.coroutines.launch

/**
 * The backup screen's content in its scaffold ([padding]), with the composer of the content lambda
 * that calls it: the actions, the progress of a backup or a restore, the latest backup and every
 * backup, each restorable, deletable and shareable (not while a backup or a restore runs).
 */
fun renderScreenContent(
    modifier: Modifier,
    uiState: State<BackupScreenState>,
    viewModel: BackupViewModel,
    context: Context,
    padding: PaddingValues,
    composer: Composer,
    changed: Int
): Any = composeWith(composer, changed) {
    // Share tasks run in this scope and are cancelled when the content leaves composition.
    val scope = rememberCoroutineScope()
    val state = uiState.value
    // Restore and delete wait while a backup or a restore runs.
    val isEnabled = !state.isBackingUp && !state.isRestoring
    val singletons = ComposableSingletonsBackupManagementScreenKt
    LazyColumn(
        modifier = modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item { renderActionsSurface(viewModel, uiState) }
        // The progress items exist only while their flag is set, so they drop out of the list as
        // soon as the run ends.
        if (state.isBackingUp) item { renderBackupProgressItem(uiState, this) }
        if (state.isRestoring) item { renderRestoreProgressItem(uiState, this) }
        state.latestBackup?.let { latest ->
            item {
                // The two BackupInfoAction objects differ only in the number, 0 or 1. The one with
                // 0 is passed as onRestore and the one with 1 as onDelete.
                updateLastBackupSection(
                    latest, isEnabled, BackupInfoAction(0, viewModel, uiState), BackupInfoAction(1, viewModel, uiState),
                    { scope.launch { shareBackup(viewModel, latest.filePath) { uri -> shareBackupFile(context, uri) } } }
                )
            }
        }
        item { Text("All Backups (${state.availableBackups.size})", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
        if (state.availableBackups.isEmpty()) item(content = singletons.emptyBackupStateItem)
        // Items are keyed by filePath, so each card's remembered delete flag follows its backup
        // when the list changes. File paths must be unique, because LazyColumn rejects repeated
        // keys.
        items(state.availableBackups, key = { it.filePath }) { info ->
            updateBackupItemCard(
                info, isEnabled, BackupInfoCommand(viewModel, info, 0), BackupInfoCommand(viewModel, info, 1),
                { scope.launch { shareBackup(viewModel, info.filePath) { uri -> shareBackupFile(context, uri) } } }
            )
        }
        item(content = singletons.backupListFooterItem)
        item(content = singletons.bottomSpacerItem)
    }
}
