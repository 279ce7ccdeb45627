/*
 * Turns each backup result emitted by a flow into a new BackupUiState on viewModel.uiState, with
 * one branch each for Progress, Success, Error and Cancelled. Each branch reads the current state
 * value, builds a copy holding the new values through BackupUiState.copy$default, and hands that
 * copy to uiState. Success then calls viewModel.loadBackups(). Success and Error each print a line
 * to standard output. Any other subtype throws.
 */
package app.backup.ui;

import com.solsavia.aizahboutiquekmm.data.backup.models.BackupResult;

public final class BackupCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Emit reads and replaces this view model's uiState and calls its loadBackups.
     */
    public final BackupViewModel viewModel;

    public BackupCollector(BackupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        BackupResult result = (BackupResult) value;
        // Each branch replaces the UI state with a copy; the last argument marks the fields kept as they are.
        if (result instanceof BackupResult.Progress) {
            kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
            BackupUiState current = (BackupUiState) uiState.getValue();
            BackupResult.Progress progress = (BackupResult.Progress) result;
            // The progress value and message fill the second and third arguments. The restore
            // collectors leave these at 0 and null and use the fourth and fifth instead.
            uiState.k(null,
                    BackupUiState.copy$default(current, progress.getProgress(), progress.getMessage(), 0, null, false, false, false, null,
                    null, null, null, null, false, false, null, 0, 0, 0, 524281));
        } else if (result instanceof BackupResult.Success) {
            kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
            BackupUiState current = (BackupUiState) uiState.getValue();
            BackupResult.Success success = (BackupResult.Success) result;
            // Passes 100 where Progress passes its percentage. The message is built from the
            // backup info's file name, so a file named b1.zip gives "Backup created
            // successfully!\nb1.zip".
            uiState.k(null,
                    BackupUiState.copy$default(current, 100, null, 0, null, false, false, false, null, success.getBackupInfo(), null,
                    "Backup created successfully!\n" + success.getBackupInfo().getFileName(), null, false,
                    false, null, 0, 0, 0, 521693));
            // Runs only on Success, after the new state has been handed to uiState.
            this.viewModel.loadBackups();
            System.out.println("ACME: Full backup completed");
        } else if (result instanceof BackupResult.Error) {
            kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
            BackupUiState current = (BackupUiState) uiState.getValue();
            BackupResult.Error error = (BackupResult.Error) result;
            // The error message goes in the eleventh argument. The Cancelled branch fills the same
            // slot with "Backup cancelled", and both branches pass the same last argument.
            uiState.k(null,
                    BackupUiState.copy$default(current, 0, null, 0, null, false, false, false, null, null, error.getMessage(), null, null, false,
                    false, null, 0, 0, 0, 523231));
            String errorLine = "ACME: Backup error: " + error.getMessage();
            System.out.println(errorLine);
        } else {
            if (!(result instanceof BackupResult.Cancelled)) {
                // Reached only by a BackupResult that is none of the four handled subtypes.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
            uiState.k(null,
                    BackupUiState.copy$default((BackupUiState) uiState.getValue(), 0, null, 0, null, false, false, false, null, null, "Backup cancelled",
                    null, null, false, false, null, 0, 0, 0, 523231));
        }

        return kotlin.Unit.INSTANCE;
    }
}
