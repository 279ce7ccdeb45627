/*
 * Holds the arguments for one ScheduleBackupScreenKt.RecomposeDestinationSelector call and makes
 * that call each time it is invoked with a Composer. This lets the selector be run again as a
 * (Composer, Integer) function.
 */
package app.backup.ui;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;

public final class ScheduleToggleLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final boolean active;
    public final kotlin.jvm.functions.Function1 onEnable;
    public final kotlin.jvm.functions.Function1 onDisable;
    /**
     * Passed to the selector in place of the integer that invoke receives.
     */
    public final int changed;

    public ScheduleToggleLambda(boolean enabled, boolean active, kotlin.jvm.functions.Function1 onEnable, kotlin.jvm.functions.Function1 onDisable, int changed) {
        this.enabled = enabled;
        this.active = active;
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The incoming integer is unboxed and discarded one line up, so the selector receives the
        // stored changed value instead.
        ScheduleBackupScreenKt.RecomposeDestinationSelector(this.enabled, this.active, this.onEnable, this.onDisable, composer, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
