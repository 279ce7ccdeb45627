/*
 * Maps an integer kind to one composable content function and forwards the Composer and the
 * changed flags to it. Kinds 0 to 11 go to the backup management screen, 12 to 16 to the cloud
 * backup screen, 17 to 19 to the schedule screen, 20 to 26 to the customer form sheet, 27 to the
 * discount dialog, and 28 plus the default to the export screen. The kind is fixed at
 * construction, so one instance always renders the same content.
 */
package app.backup.ui;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.backup.ComposableSingletons$BackupManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ComposableSingletons$CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ComposableSingletons$ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.components.ComposableSingletons$CustomerFormBottomSheetKt;
import com.solsavia.aizahboutiquekmm.presentation.components.ComposableSingletons$DiscountInputDialogKt;
import com.solsavia.aizahboutiquekmm.presentation.export.ComposableSingletons$ExportDataScreenKt;

public final class ComposableSingletonAccessor2 implements kotlin.jvm.functions.Function2 {
    // Selects which composable lambda body invoke() runs
    public final int kind;

    /**
     * Any int is accepted. Values outside 0 to 28 all land in the default branch, so 29 and -1
     * both render ExportDataScreenKt.lambda2.
     */
    public ComposableSingletonAccessor2(int r) {
        this.kind = r;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        int kind = this.kind;
        // p0 must be a Composer and p1 a boxed Integer. A null p1 makes the unboxing on the next
        // line throw NullPointerException, and a wrong type throws ClassCastException.
        Composer it = (Composer) p0;
        int changed = (Integer) p1;
        // Each case returns the target's result directly, so whatever that function returns is
        // what invoke() returns.
        switch (kind) {
            case 0:
                return ComposableSingletons$BackupManagementScreenKt.backupActionsContent(it, changed);
            case 1:
                return ComposableSingletons$BackupManagementScreenKt.lambda1(it, changed);
            case 2:
                return ComposableSingletons$BackupManagementScreenKt.lambda2(it, changed);
            case 3:
                return ComposableSingletons$BackupManagementScreenKt.lambda3(it, changed);
            case 4:
                return ComposableSingletons$BackupManagementScreenKt.lambda4(it, changed);
            case 5:
                return ComposableSingletons$BackupManagementScreenKt.lambda5(it, changed);
            case 6:
                return ComposableSingletons$BackupManagementScreenKt.lambda6(it, changed);
            case 7:
                return ComposableSingletons$BackupManagementScreenKt.lambda7(it, changed);
            case 8:
                return ComposableSingletons$BackupManagementScreenKt.lambda8(it, changed);
            case 9:
                return ComposableSingletons$BackupManagementScreenKt.lambda9(it, changed);
            case 10:
                return ComposableSingletons$BackupManagementScreenKt.lambda10(it, changed);
            case 11:
                return ComposableSingletons$BackupManagementScreenKt.lambda11(it, changed);
            case 12:
                return ComposableSingletons$CloudBackupScreenAndroidKt.lambda1(it, changed);
            case 13:
                return ComposableSingletons$CloudBackupScreenAndroidKt.lambda2(it, changed);
            case 14:
                return ComposableSingletons$CloudBackupScreenAndroidKt.lambda3(it, changed);
            case 15:
                return ComposableSingletons$CloudBackupScreenAndroidKt.lambda4(it, changed);
            case 16:
                return ComposableSingletons$CloudBackupScreenAndroidKt.lambda5(it, changed);
            case 17:
                return ComposableSingletons$ScheduleBackupScreenKt.lambda1(it, changed);
            case 18:
                return ComposableSingletons$ScheduleBackupScreenKt.lambda2(it, changed);
            case 19:
                return ComposableSingletons$ScheduleBackupScreenKt.lambda3(it, changed);
            case 20:
                return ComposableSingletons$CustomerFormBottomSheetKt.lambda1(it, changed);
            case 21:
                return ComposableSingletons$CustomerFormBottomSheetKt.lambda2(it, changed);
            case 22:
                return ComposableSingletons$CustomerFormBottomSheetKt.lambda3(it, changed);
            case 23:
                return ComposableSingletons$CustomerFormBottomSheetKt.lambda4(it, changed);
            case 24:
                return ComposableSingletons$CustomerFormBottomSheetKt.lambda5(it, changed);
            case 25:
                return ComposableSingletons$CustomerFormBottomSheetKt.lambda6(it, changed);
            case 26:
                return ComposableSingletons$CustomerFormBottomSheetKt.lambda7(it, changed);
            case 27:
                return ComposableSingletons$DiscountInputDialogKt.lambda1(it, changed);
            case 28:
                return ComposableSingletons$ExportDataScreenKt.lambda1(it, changed);
            // The default branch serves kind 29 and also catches every unlisted value, so a new
            // kind needs its own case before this branch.
            default:
                return ComposableSingletons$ExportDataScreenKt.lambda2(it, changed);
        }
    }
}
