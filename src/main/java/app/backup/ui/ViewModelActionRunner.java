/*
 * Runs one BackupViewModel action, chosen by $confirmMode, as a no-argument callback. Kinds 0 and
 * 3 clear messages, kinds 4 and 5 clear dialogs, and kinds 7 and 8 select a restore mode. Kinds 1
 * and 6 replace uiState with a copy made by copy$default. Kind 2 and the default each start a
 * coroutine in the view model's scope.
 */
package app.backup.ui;

import androidx.lifecycle.ViewModelKt;

import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo;

public final class ViewModelActionRunner implements kotlin.jvm.functions.Function0 {
    public ViewModelActionRunner(BackupViewModel backupViewModel, int confirmMode) {
        this.$confirmMode = confirmMode;
        this.this$0 = backupViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$confirmMode) {
            case 0:
                this.this$0.clearMessages();
                break;
            case 1: {
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.this$0.uiState;
                // Writes a modified copy of the current state through uiState.k. The last argument
                // of copy$default decides which fields take the values shown, and it differs from
                // the one used by kind 6.
                uiState.k(null, BackupScreenState.copy$default((BackupScreenState) uiState.getValue(), 0, null, 0, null, false, false, false, null, null, null, null, null, false, false, null, 0, 0, 0, 462847));
                break;
            }
            case 2: {
                BackupViewModel viewModel = this.this$0;
                kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.uiState;
                // Restore starts only when both a backup and a restore mode are selected. If
                // either is null, the call does nothing and sets no message.
                BackupInfo selectedBackup = ((BackupScreenState) uiState.getValue()).selectedBackup;
                if (selectedBackup != null) {
                    BackupError restoreMode = ((BackupScreenState) uiState.getValue()).restoreMode;
                    if (restoreMode != null) {
                        // The coroutine is bound to viewModelScope, so it is cancelled when the
                        // view model is cleared.
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExecuteRestoreTask(viewModel, restoreMode, selectedBackup, null));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3:
                this.this$0.clearMessages();
                break;
            case 4:
                this.this$0.clearDialogs();
                break;
            case 5:
                this.this$0.clearDialogs();
                break;
            case 6: {
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.this$0.uiState;
                uiState.k(null, BackupScreenState.copy$default((BackupScreenState) uiState.getValue(), 0, null, 0, null, false, false, false, null, null, null, null, null, false, false, null, 0, 0, 0, 516095));
                break;
            }
            case 7:
                // Choosing a mode does not start a restore by itself; the restore waits for kind
                // 2.
                this.this$0.selectRestoreMode(BackupError.FULL_REPLACE);
                break;
            case 8:
                this.this$0.selectRestoreMode(BackupError.MERGE);
                break;
            // The default branch covers kind 9 and every other unlisted value, and each call
            // launches a fresh BackupViewModelTask.
            default: {
                BackupViewModel viewModel = this.this$0;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackupViewModelTask(viewModel, null));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public final BackupViewModel this$0;
    public final int $confirmMode;
}
