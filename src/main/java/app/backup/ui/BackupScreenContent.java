/*
 * One Function2 class that calls one of five screen composables with a back-navigation callback,
 * choosing which one by the classId given at construction. The composer and an ignored integer
 * arrive through invoke. The stored $$changed flags are passed on through updateChangedFlags.
 */
package app.backup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.PlatformScreensKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenAndroidKt;

public final class BackupScreenContent implements Function2 {
    public final int $$changed;
    public final Function0 $onNavigateBack;
    public final int classId;

    /**
     * Argument order differs from field order: the first int is the changed flags and the second
     * selects the screen.
     */
    public BackupScreenContent(int i, int i2, Function0 function0) {
        this.classId = i2;
        this.$onNavigateBack = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // classId 0 to 3 pick the sign-in card, the export screen, the backup management screen
        // and the sync status screen. Any other value falls through to the Android sync status
        // screen.
        switch (this.classId) {
            case 0:
                // OR-ing in 1 sets the lowest bit of the flags before they are handed to
                // updateChangedFlags. Every branch does the same.
                CloudBackupScreenAndroidKt.GoogleSignInCard(this.$onNavigateBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                ExportDataScreenKt.ExportDataScreen(this.$onNavigateBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 2:
                PlatformScreensKt.BackupManagementScreenPlatform(this.$onNavigateBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 3:
                com.solsavia.aizahboutiquekmm.presentation.screens.PlatformScreensKt.SyncStatusScreenPlatform(this.$onNavigateBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                SyncStatusScreenAndroidKt.SyncStatusScreenAndroid(this.$onNavigateBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
