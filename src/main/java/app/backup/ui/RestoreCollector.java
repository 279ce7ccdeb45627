/*
 * Maps each RestoreResult emitted during a restore onto viewModel.uiState, building a copy of the
 * current BackupUiState for each result through copy$default. Progress fills the restore progress
 * and message. Success puts 100 in the restore progress slot with a record-count message, then
 * calls viewModel.loadBackups(). Error and Cancelled put their text in the same argument slot.
 * Only Success writes a log line.
 */
package app.backup.ui;

import com.solsavia.aizahboutiquekmm.data.backup.models.RestoreResult;

public final class RestoreCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final BackupViewModel viewModel;

    public RestoreCollector(BackupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Any value that is not a RestoreResult fails this cast with ClassCastException.
        RestoreResult result = (RestoreResult) value;
        // Each branch replaces the UI state with a copy; the last argument marks the fields kept as they are.
        if (result instanceof RestoreResult.Progress) {
            kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
            BackupUiState current = (BackupUiState) uiState.getValue();
            RestoreResult.Progress progress = (RestoreResult.Progress) result;
            // The restore progress and message fill the fourth and fifth arguments, while the
            // backup progress slots stay 0 and null.
            uiState.k(null,
                    BackupUiState.copy$default(current, 0, null, progress.getProgress(), progress.getMessage(), false, false, false, null,
                    null, null, null, null, false, false, null, 0, 0, 0, 524263));
        } else if (result instanceof RestoreResult.Success) {
            kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
            // For 42 restored records the message reads "Restored successfully!\n42 records
            // restored". The 100 sits where Progress puts its percentage.
            uiState.k(null,
                    BackupUiState.copy$default((BackupUiState) uiState.getValue(), 0, null, 100, null, false, false, false, null, null, null,
                    "Restored successfully!\n" + ((RestoreResult.Success) result).getRecordCount() + " records restored",
                    null, false, false, null, 0, 0, 0, 485303));
            // Called only after the success state has been handed to uiState.
            this.viewModel.loadBackups();
            System.out.println("ACME: Restore completed");
        } else if (result instanceof RestoreResult.Error) {
            kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
            // This error branch prints nothing to standard output, unlike the backup collector's.
            // Error and Cancelled pass the same last argument.
            uiState.k(null,
                    BackupUiState.copy$default((BackupUiState) uiState.getValue(), 0, null, 0, null, false, false, false, null, null,
                    ((RestoreResult.Error) result).getMessage(), null, null, false, false, null, 0, 0, 0, 523199));
        } else {
            if (!(result instanceof RestoreResult.Cancelled)) {
                // Thrown for any RestoreResult that is none of the four handled subtypes.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
            uiState.k(null,
                    BackupUiState.copy$default((BackupUiState) uiState.getValue(), 0, null, 0, null, false, false, false, null, null, "Restore cancelled",
                    null, null, false, false, null, 0, 0, 0, 523199));
        }

        return kotlin.Unit.INSTANCE;
    }
}
