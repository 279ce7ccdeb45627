/*
 * Renders one of four composable sections chosen by the int stored in progress. It passes on an
 * int, a message or modifier, the Composer and the changed flags. Kinds 0 to 2 take a String and
 * route to the backup or cloud backup sections. The second constructor fixes kind 3, which passes
 * a Modifier to AndroidCursorHandle_androidKt.a.
 */
package app.backup.ui;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solsavia.aizahboutiquekmm.presentation.backup.BackupManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;

public final class ScreenContentRenderer implements kotlin.jvm.functions.Function2 {
    /**
     * Holds a String for kinds 0 to 2 and a Modifier for kind 3; invoke() casts it to match, so a
     * mismatched pairing throws ClassCastException.
     */
    public final Object message;

    public final int $changed;

    /**
     * Here progress is the kind selector. A value of 3 or more paired with a String message
     * reaches the Modifier cast and fails.
     */
    public ScreenContentRenderer(int changed, int changed1, int progress, String message) {
        this.progress = progress;
        this.$changed = changed;
        this.message = message;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(
            final Object p0,
            final Object p1) {
        Composer it = (Composer) p0;
        // Every branch returns Unit; only the target function and the cast applied to message
        // change.
        switch (this.progress) {
            case 0:
                BackupManagementScreenKt.updateRestoreProgressSection(this.$changed, (String) this.message, it, this.$changed1);
                break;
            case 1:
                BackupManagementScreenKt.backupSummarySection(this.$changed, (String) this.message, it, this.$changed1);
                break;
            case 2:
                CloudBackupScreenAndroidKt.cloudBackupSummarySection(this.$changed, (String) this.message, it, this.$changed1);
                break;
            default:
                AndroidCursorHandle_androidKt.a((Modifier) this.message, this.$changed, it, this.$changed1);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final int $changed1;
    public final int progress;

    public ScreenContentRenderer(Modifier modifier, int changed, int changed1) {
        this.progress = 3;
        this.message = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }
}
