/*
 * Renders one row of the local backup list. It takes the backup at the given index, works out from
 * the shared UI state whether that row is selected, and builds three click handlers for
 * showBackupItemCard. Each handler is remembered, keyed on the view model and backup, so
 * recompositions caused only by UI state changes reuse the same instances.
 */
package com.solsavia.aizahboutiquekmm.presentation.backup

import app.sales.CartActionRunner
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.backup.ui.BackupInfoCommand
import app.backup.ui.BackupUiState
import app.backup.ui.BackupViewModel
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo

// Content of a single row in the local backup list
private class BackupManagementScreenItemContent(
    private val items: ArrayList<BackupInfo>,
    private val viewModel: BackupViewModel,
    private val context: Context,
    private val uiState: State<BackupUiState>
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the list access throws.
        val backupInfo = items[index]

        // A row counts as selected only while the restore options are shown for it
        val isSelected = uiState.value.let { ui ->
            ui.showRestoreOptions && ui.selectedBackupForRestore?.id == backupInfo.id
        }

        val onSelect = remember(viewModel, backupInfo) {
            // The select and info handlers both get the same view model and backup and differ only
            // in the trailing integer.
            BackupInfoCommand(viewModel, backupInfo, 0)
        }

        // Context is a key because CartActionRunner receives it, so a new context rebuilds this
        // handler.
        val onRestoreClick = remember(viewModel, backupInfo, context) {
            CartActionRunner(viewModel, backupInfo, context, 2)
        }

        val onInfoClick = remember(viewModel, backupInfo) {
            BackupInfoCommand(viewModel, backupInfo, 1)
        }

        showBackupItemCard(
            backupInfo = backupInfo,
            isSelected = isSelected,
            onSelect = onSelect,
            onRestoreClick = onRestoreClick,
            onInfoClick = onInfoClick,
        )
    }
}
