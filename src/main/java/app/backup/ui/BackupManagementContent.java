/*
 * Recomposes one of two backup composables with arguments captured when the lambda was built: kind
 * 0 redraws the backup item card and any other kind redraws the last-backup section. Both receive
 * the same backup info, enabled flag, restore, delete and create callbacks and the stored
 * changedFlags, so of the invocation arguments only the composer is actually used.
 */
package app.backup.ui;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo;
import com.solsavia.aizahboutiquekmm.presentation.backup.BackupManagementScreenKt;

public final class BackupManagementContent implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke() recomposes.
    public final int kind;
    public final BackupInfo backupInfo;
    public final boolean isEnabled;
    public final kotlin.jvm.functions.Function0 onRestore;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function0 onCreate;
    /**
     * Changed-flags integer recorded from the original call and reused unchanged on each
     * recomposition.
     */
    public final int changedFlags;
    public BackupManagementContent(BackupInfo backupInfo, boolean isEnabled, kotlin.jvm.functions.Function0 onRestore, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function0 onCreate, int changedFlags, int kind) { this.kind = kind;
        this.backupInfo = backupInfo;
        this.isEnabled = isEnabled;
        this.onRestore = onRestore;
        this.onDelete = onDelete;
        this.onCreate = onCreate;
        this.changedFlags = changedFlags;
     }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
switch (this.kind) {
    case 0: {
        // The following cast only checks that changedArg is an Integer; its value is ignored in
        // favour of the captured changedFlags, and a null or non-Integer argument throws before
        // anything is drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        BackupManagementScreenKt.updateBackupItemCard(this.backupInfo, this.isEnabled, this.onRestore, this.onDelete, this.onCreate, composer, this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }
    default: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        BackupManagementScreenKt.updateLastBackupSection(this.backupInfo, this.isEnabled, this.onRestore, this.onDelete, this.onCreate, composer, this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
    }
}
