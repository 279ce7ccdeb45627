/*
 * Replays a call to the restore confirmation bottom sheet with the arguments captured when the
 * lambda was built, so Compose can redraw it from its recompose scope. The backup info, the
 * confirm and dismiss callbacks and three int arguments are passed through as stored.
 */
package app.backup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo;
import com.solsavia.aizahboutiquekmm.presentation.backup.RestoreBottomSheetsKt;

public final class RestoreConfirmationContent implements kotlin.jvm.functions.Function2 {
    public final BackupInfo backupInfo;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * flagA, flagB and flagC reach the sheet in that order, right after the dismiss callback.
     */
    public final int flagA;
    public final int flagB;
    public final int flagC;
    public final int changedFlags;
    public final int flagD;
    public RestoreConfirmationContent(BackupInfo backupInfo, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, int flagA, int flagB, int flagC, int changedFlags, int flagD) { 
        this.backupInfo = backupInfo;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.changedFlags = changedFlags;
        this.flagD = flagD;
     }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is unboxed only to check that it is a non-null Integer; its value is
        // discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit of the captured changed flags before updateChangedFlags; e.g. a
        // captured 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // flagD follows the composer as the final argument and is not adjusted.
        RestoreBottomSheetsKt.RestoreConfirmationBottomSheet(this.backupInfo, this.onConfirm, this.onDismiss, this.flagA, this.flagB, this.flagC, composer, updateChangedFlags, this.flagD);
        return kotlin.Unit.INSTANCE;
    }
}
