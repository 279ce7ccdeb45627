/*
 * Maps each RestoreResult of a smart restore onto viewModel.uiState, building a copy of the
 * current BackupUiState for every result. It uses the same argument slots as the plain restore
 * collector. Progress fills the restore progress and message. Success puts 100 in the restore
 * progress slot with a merged-record message, then calls viewModel.loadBackups(). Error and
 * Cancelled share one text slot. Only Success logs to standard output.
 */
package app.backup.ui;

import com.solsavia.aizahboutiquekmm.data.backup.models.RestoreResult;

public final class SmartRestoreCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * The view model whose uiState each emit reads and replaces, and whose loadBackups runs on
     * success.
     */
    public final BackupViewModel viewModel;

    public SmartRestoreCollector(BackupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Values that are not a RestoreResult fail this cast with ClassCastException.
        RestoreResult result = (RestoreResult) value;
        // Each branch replaces the UI state with a copy; the last argument marks the fields kept as they are.
        if (result instanceof RestoreResult.Progress) {
            kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
            BackupUiState current = (BackupUiState) uiState.getValue();
            RestoreResult.Progress progress = (RestoreResult.Progress) result;
            // The fourth and fifth arguments carry the restore progress and message, while the
            // backup progress slots stay 0 and null.
            uiState.k(null,
                    BackupUiState.copy$default(current, 0, null, progress.getProgress(), progress.getMessage(), false, false, false, null,
                    null, null, null, null, false, false, null, 0, 0, 0, 524263));
        } else if (result instanceof RestoreResult.Success) {
            kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
            // With a record count of 7, the message reads "Smart restore completed!\n7 records
            // merged".
            uiState.k(null,
                    BackupUiState.copy$default((BackupUiState) uiState.getValue(), 0, null, 100, null, false, false, false, null, null, null,
                    "Smart restore completed!\n" + ((RestoreResult.Success) result).getRecordCount() + " records merged",
                    null, false, false, null, 0, 0, 0, 485303));
            // Runs only after the success state has been handed to uiState.
            this.viewModel.loadBackups();
            System.out.println("ACME: Smart restore completed");
        } else if (result instanceof RestoreResult.Error) {
            kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
            // Error and Cancelled pass the same last argument and differ only in their text, which
            // here comes from the error itself.
            uiState.k(null,
                    BackupUiState.copy$default((BackupUiState) uiState.getValue(), 0, null, 0, null, false, false, false, null, null,
                    ((RestoreResult.Error) result).getMessage(), null, null, false, false, null, 0, 0, 0, 523199));
        } else {
            if (!(result instanceof RestoreResult.Cancelled)) {
                // Thrown when the result is a RestoreResult subtype other than the four handled
                // here.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
            // Reports cancellation with the same "Restore cancelled" text as the plain restore
            // collector.
            uiState.k(null,
                    BackupUiState.copy$default((BackupUiState) uiState.getValue(), 0, null, 0, null, false, false, false, null, null, "Restore cancelled",
                    null, null, false, false, null, 0, 0, 0, 523199));
        }

        return kotlin.Unit.INSTANCE;
    }
}
