package app.backup.ui;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;

/**
 * Lambda wrapper for the destination selector. It captures both flags, both callbacks and the
 * changed flags at creation.
 */
public final class ScheduleToggleLambda implements H4.p_2 {
    public final boolean enabled;
    public final boolean active;
    public final H4.l onEnable;
    public final H4.l onDisable;
    public final int changed;

    public ScheduleToggleLambda(boolean enabled, boolean active, H4.l onEnable, H4.l onDisable, int changed) {
        this.enabled = enabled;
        this.active = active;
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p1 is only cast and unboxed. The captured changed value is what reaches the selector.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        ScheduleBackupScreenKt.RecomposeDestinationSelector(this.enabled, this.active, this.onEnable, this.onDisable, composer, this.changed);
        return s4.L_2.a;
    }
}
