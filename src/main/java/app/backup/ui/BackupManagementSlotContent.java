/*
 * Renders one of two backup action slots for the view model: kind 0 goes to the actions surface
 * and any other kind to the actions section content. Each helper gets the captured State, the
 * composer and the unboxed changed-flags integer, and its result is returned as is.
 */
package app.backup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.solsavia.aizahboutiquekmm.presentation.backup.BackupManagementScreenKt;

public final class BackupManagementSlotContent implements kotlin.jvm.functions.Function2 {
    // Selects which slot invoke() renders.
    public final int kind;
    public final BackupViewModel viewModel;
    /**
     * Never read here; it is passed unchanged to whichever helper the kind selects.
     */
    public final State state;
    public BackupManagementSlotContent(int kind, BackupViewModel viewModel, State state) { this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
     }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return BackupManagementScreenKt.renderActionsSurface(this.viewModel, this.state, composer, intValue);
            default:
                return BackupManagementScreenKt.renderActionsSectionContent(this.viewModel, this.state, composer, intValue);
        }
    }
}
