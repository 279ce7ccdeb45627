/*
 * Handles a new boolean from a destination switch: it writes the value into a Compose state,
 * stores both destination flags through the preferences object, starts a backup-scheduling
 * coroutine in the given scope, and then sets stateB to true. The kind chosen at construction
 * decides whether the value is stored as the first or the second destination flag, and which
 * coroutine class is launched; both coroutine classes receive the scheduler and stateA. The other
 * flag is read from destinationB at call time, so that state must already hold a non-null Boolean.
 */
package app.backup.ui;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler;
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences;

public final class BackupDestinationToggle implements kotlin.jvm.functions.Function1 {
    // Selects which destination flag the toggled value is stored as.
    public final int kind;
    public final BackupSchedulePreferences preferences;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState destinationA;
    public final MutableState destinationB;
    public final BackupScheduler scheduler;
    public final MutableState stateA;
    public final MutableState stateB;
    public BackupDestinationToggle(BackupSchedulePreferences preferences, kotlinx.coroutines.CoroutineScope scope, MutableState destinationA, MutableState destinationB, BackupScheduler scheduler, MutableState stateA, MutableState stateB, int kind) { 
        this.kind = kind;
        this.preferences = preferences;
        this.scope = scope;
        this.destinationA = destinationA;
        this.destinationB = destinationB;
        this.scheduler = scheduler;
        this.stateA = stateA;
        this.stateB = stateB;
     }
    @Override
    public final Object invoke(Object value) {
switch (this.kind) {
    case 0: {
        boolean booleanValue = ((Boolean) value).booleanValue();
        this.destinationA.setValue(Boolean.valueOf(booleanValue));
        // Kind 0 stores the new value as the first flag and keeps the second from destinationB;
        // e.g. switching to false while destinationB holds true stores (false, true).
        this.preferences.setDestinations(booleanValue, ((Boolean) this.destinationB.getValue()).booleanValue());
        // The launched job is not awaited, so stateB is set to true without waiting for scheduling
        // to finish.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScheduleBackupNow(this.scheduler, this.stateA, null));
        this.stateB.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
    default: {
        boolean booleanValue = ((Boolean) value).booleanValue();
        this.destinationA.setValue(Boolean.valueOf(booleanValue));
        // Here the new value becomes the second flag and destinationB supplies the first.
        this.preferences.setDestinations(((Boolean) this.destinationB.getValue()).booleanValue(), booleanValue);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScheduleBackupEffect(this.scheduler, this.stateA, null));
        this.stateB.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
    }
}
