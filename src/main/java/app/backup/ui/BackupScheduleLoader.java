/*
 * Loads the saved backup schedule once, inside a coroutine, and copies it into five Compose state
 * holders that a screen reads. The constructor captures the preferences source and the states,
 * create builds a fresh copy for each coroutine start, and invoke runs that copy straight through
 * invokeSuspend. The body never suspends: it reads the schedule, writes the frequency and the
 * local and cloud destination flags, and formats the last backup time as a date label. Last, it
 * derives the next-backup text from the frequency state it has just written, so the frequency
 * write must come first.
 */
package app.backup.ui;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences;
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency;
import com.solsavia.aizahboutiquekmm.domain.model.BackupSchedule;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

public final class BackupScheduleLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $cloudState$delegate;
    public final MutableState $frequencyState$delegate;
    public final MutableState $frequencyText$delegate;
    public final MutableState $lastBackupText$delegate;
    public final MutableState $localState$delegate;
    /**
     * Source of the stored schedule, read exactly once per run of invokeSuspend.
     */
    public final BackupSchedulePreferences $preferences;

    /**
     * States are stored in the order frequency, local, cloud, last-backup text, frequency text,
     * and create passes them back in that same order. Reordering only one side would cross-wire
     * the states. The arity 2 given to super matches the two-argument invoke.
     */
    public BackupScheduleLoader(BackupSchedulePreferences backupSchedulePreferences, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Continuation continuation2) {
        super(2, continuation2);
        this.$preferences = backupSchedulePreferences;
        this.$frequencyState$delegate = mutableState;
        this.$localState$delegate = mutableState2;
        this.$cloudState$delegate = mutableState3;
        this.$lastBackupText$delegate = mutableState4;
        this.$frequencyText$delegate = mutableState5;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BackupScheduleLoader(this.$preferences, this.$frequencyState$delegate, this.$localState$delegate, this.$cloudState$delegate, this.$lastBackupText$delegate, this.$frequencyText$delegate, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and never used. Unit is passed as the starting result,
        // so throwOnFailure lets it through.
        return ((BackupScheduleLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String lastBackupText;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(value);
        BackupSchedule schedule = this.$preferences.getBackupSchedule();
        BackupFrequency frequency = schedule.getFrequency();
        this.$frequencyState$delegate.setValue(frequency);
        MutableState mutableState = this.$localState$delegate;
        Boolean local = schedule.getDestination().getLocal();
        mutableState.setValue(local);
        MutableState mutableState2 = this.$cloudState$delegate;
        Boolean cloud = schedule.getDestination().getCloud();
        mutableState2.setValue(cloud);
        MutableState mutableState3 = this.$lastBackupText$delegate;
        // A stored time of zero or below counts as no backup yet and yields "Never".
        if (schedule.getLastBackupTime() > 0) {
            long lastBackupTime = schedule.getLastBackupTime();
            // The stored value is epoch milliseconds, converted to a calendar date in the device's
            // current default time zone. The same value can therefore show a different day on
            // devices in different zones.
            Instant fromEpochMilliseconds = Instant.Companion.fromEpochMilliseconds(lastBackupTime);
            TimeZone currentSystemDefault = TimeZone.Companion.currentSystemDefault();
            LocalDate date = TimeZoneKt.toLocalDateTime(fromEpochMilliseconds, currentSystemDefault).getDate();
            // Maps the month to a three-letter English abbreviation. The default branch leaves an
            // empty prefix.
            switch (date.getMonth()) {
                case JANUARY:
                    lastBackupText = "Jan";
                    break;
                case FEBRUARY:
                    lastBackupText = "Feb";
                    break;
                case MARCH:
                    lastBackupText = "Mar";
                    break;
                case APRIL:
                    lastBackupText = "Apr";
                    break;
                case MAY:
                    lastBackupText = "May";
                    break;
                case JUNE:
                    lastBackupText = "Jun";
                    break;
                case JULY:
                    lastBackupText = "Jul";
                    break;
                case AUGUST:
                    lastBackupText = "Aug";
                    break;
                case SEPTEMBER:
                    lastBackupText = "Sep";
                    break;
                case OCTOBER:
                    lastBackupText = "Oct";
                    break;
                case NOVEMBER:
                    lastBackupText = "Nov";
                    break;
                case DECEMBER:
                    lastBackupText = "Dec";
                    break;
                default:
                    lastBackupText = "";
                    break;
            }
            // Example: day 5 of a March date gives "Mar 5, " followed by the year. The day is not
            // zero-padded.
            lastBackupText = lastBackupText + " " + date.getDayOfMonth() + ", " + date.getYear();
        } else {
            lastBackupText = "Never";
        }
        mutableState3.setValue(lastBackupText);
        MutableState mutableState4 = this.$frequencyText$delegate;
        // Reads the frequency back from the state written above rather than from schedule, and
        // stores whatever formatNextBackupDate returns for it.
        mutableState4.setValue(ScheduleBackupScreenKt.formatNextBackupDate((BackupFrequency) this.$frequencyState$delegate.getValue()));
        // Returns Unit directly, so the coroutine completes without suspending.
        return Unit.INSTANCE;
    }
}
