/*
 * Maps an integer kind to one composable content function that takes a layout-scope receiver, a
 * Composer and the changed flags. It casts the three invoke() arguments and forwards them to that
 * function. Kinds 0 to 8 belong to the backup management screen, 9 to 12 to the cloud backup
 * screen, and 13 to 16 to the restore sheets. Kinds 17 to 19 belong to the schedule screen, 20 to
 * the customer form, 21 and 22 to the discount dialog, 23 to 25 to the upgrade plans sheet, and 26
 * onward to the export screen. The caller must supply a receiver whose type matches the kind.
 */
package app.backup.ui;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.backup.ComposableSingletons$BackupManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ComposableSingletons$CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ComposableSingletons$RestoreBottomSheetsKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ComposableSingletons$ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.components.ComposableSingletons$CustomerFormBottomSheetKt;
import com.solsavia.aizahboutiquekmm.presentation.components.ComposableSingletons$DiscountInputDialogKt;
import com.solsavia.aizahboutiquekmm.presentation.components.ComposableSingletons$UpgradePlansBottomSheetKt;
import com.solsavia.aizahboutiquekmm.presentation.export.ComposableSingletons$ExportDataScreenKt;

public final class ComposableSingletonAccessor3 implements kotlin.jvm.functions.Function3 {
    // Selects which composable lambda body invoke() runs
    public final int kind;

    /**
     * The kind is stored once, so an instance dispatches to the same function for its whole life.
     */
    public ComposableSingletonAccessor3(int r) {
        this.kind = r;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        // Receiver types differ per kind: 1 to 3 and 17 to 19 expect
        // androidx.compose.foundation.lazy.LazyItemScope, 6 expects androidx.compose.animation.AnimatedVisibilityScope, and all others expect androidx.compose.foundation.layout.RowScope. A
        // mismatched receiver throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Kind 0 takes a RowScope receiver, while kinds 1 to 3 just below switch to
                // LazyItemScope, so neighbouring kinds cannot share a call site.
                return ComposableSingletons$BackupManagementScreenKt.lastBackupOutlinedButtonContent((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 1:
                return ComposableSingletons$BackupManagementScreenKt.lambda12((androidx.compose.foundation.lazy.LazyItemScope) p0,
                        (Composer) p1, (Integer) p2);
            case 2:
                return ComposableSingletons$BackupManagementScreenKt.lambda13((androidx.compose.foundation.lazy.LazyItemScope) p0,
                        (Composer) p1, (Integer) p2);
            case 3:
                return ComposableSingletons$BackupManagementScreenKt.lambda14((androidx.compose.foundation.lazy.LazyItemScope) p0,
                        (Composer) p1, (Integer) p2);
            case 4:
                return ComposableSingletons$BackupManagementScreenKt.lambda15((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 5:
                return ComposableSingletons$BackupManagementScreenKt.lambda16((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 6:
                // This is the only kind with an AnimatedVisibilityScope receiver, so it must be
                // called with the scope of an AnimatedVisibility content block.
                return ComposableSingletons$BackupManagementScreenKt.lambda17((androidx.compose.animation.AnimatedVisibilityScope) p0, (Composer) p1, (Integer) p2);
            case 7:
                return ComposableSingletons$BackupManagementScreenKt.lambda18((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 8:
                return ComposableSingletons$BackupManagementScreenKt.lambda19((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 9:
                return ComposableSingletons$CloudBackupScreenAndroidKt.lambda6((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 10:
                return ComposableSingletons$CloudBackupScreenAndroidKt.lambda7((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 11:
                return ComposableSingletons$CloudBackupScreenAndroidKt.lambda8((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 12:
                return ComposableSingletons$CloudBackupScreenAndroidKt.lambda9((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 13:
                // Kinds 13 to 16 are the only route to the restore sheets' lambdas;
                // ComposableSingletonAccessor2 has no entry for that file.
                return ComposableSingletons$RestoreBottomSheetsKt.lambda1((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 14:
                return ComposableSingletons$RestoreBottomSheetsKt.lambda2((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 15:
                return ComposableSingletons$RestoreBottomSheetsKt.lambda3((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 16:
                return ComposableSingletons$RestoreBottomSheetsKt.lambda4((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 17:
                // Like kinds 1 to 3, kinds 17 to 19 need a LazyItemScope, which a lazy list's item
                // block provides.
                return ComposableSingletons$ScheduleBackupScreenKt.lambda4((androidx.compose.foundation.lazy.LazyItemScope) p0,
                        (Composer) p1, (Integer) p2);
            case 18:
                return ComposableSingletons$ScheduleBackupScreenKt.lambda5((androidx.compose.foundation.lazy.LazyItemScope) p0,
                        (Composer) p1, (Integer) p2);
            case 19:
                return ComposableSingletons$ScheduleBackupScreenKt.lambda6((androidx.compose.foundation.lazy.LazyItemScope) p0,
                        (Composer) p1, (Integer) p2);
            case 20:
                return ComposableSingletons$CustomerFormBottomSheetKt.lambda8((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 21:
                return ComposableSingletons$DiscountInputDialogKt.lambda2((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 22:
                return ComposableSingletons$DiscountInputDialogKt.lambda3((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 23:
                // Kinds 23 to 25 reach the upgrade plans sheet, which also has no entry in
                // ComposableSingletonAccessor2.
                return ComposableSingletons$UpgradePlansBottomSheetKt.lambda1((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 24:
                return ComposableSingletons$UpgradePlansBottomSheetKt.lambda2((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 25:
                return ComposableSingletons$UpgradePlansBottomSheetKt.lambda3((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 26:
                return ComposableSingletons$ExportDataScreenKt.lambda3((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 27:
                return ComposableSingletons$ExportDataScreenKt.lambda4((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            case 28:
                return ComposableSingletons$ExportDataScreenKt.lambda5((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
            // The default branch serves kind 29 and every unlisted value, negative ones included,
            // and always casts p0 to RowScope. A new kind needs its own case before this branch.
            default:
                return ComposableSingletons$ExportDataScreenKt.lambda6((androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, (Integer) p2);
        }
    }
}
