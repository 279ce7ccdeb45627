/*
 * Fits two button composables to the two-argument Compose lambda shape: invoke casts the composer,
 * unboxes the changed-flags integer and forwards both with the captured view model, with kind 0
 * drawing the dismiss button and every other kind the retry button.
 */
package app.backup.ui;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.backup.BackupManagementScreenKt;

public final class BackupListSlotContent implements kotlin.jvm.functions.Function2 {
    // Selects which button invoke() renders.
    public final int kind;
    public final BackupViewModel viewModel;
    public BackupListSlotContent(BackupViewModel viewModel, int kind) { this.kind = kind; 
        this.viewModel = viewModel;
     }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The helper's own return value is passed back unchanged instead of Unit.
        switch (kind) {
            case 0:
                return BackupManagementScreenKt.renderDismissButton(this.viewModel, composer, intValue);
            default:
                return BackupManagementScreenKt.renderRetryButton(this.viewModel, composer, intValue);
        }
    }
}
