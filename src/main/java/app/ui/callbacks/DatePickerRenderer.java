/*
 * Holds the arguments of one of two Compose calls, a profile count row or a date-picker call, and
 * replays it when invoked with a Composer and a changed value. The constructor used fixes
 * $callIndex at 0 or 1 and decides which type each shared slot (first, second, third) holds.
 * invoke casts the slots back on that assumption. Only branch 1 forwards the incoming changed
 * value and returns the callee's result; branch 0 returns Unit.
 */
package app.ui.callbacks;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DatePickerRenderer implements Function2 {
    public final Object first;
    public final Object second;
    public final int count;
    public final Object third;
    public final Modifier modifier;
    public final long longValue;
    public final int changed;
    public final int defaults;
    public final  int  $callIndex;

    /**
     * Index 0: action lands in third, while the int count and the long value keep their own
     * fields.
     */
    public DatePickerRenderer(ImageVector imageVector, String title, int count, long value, Function0 action, Modifier modifier, int changed, int defaults) {
        this.$callIndex = 0;
        this.first = imageVector;
        this.second = title;
        this.count = count;
        this.longValue = value;
        this.third = action;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Index 1: selectedDate is kept as a boxed Long in second and cast back to Long, not unboxed,
     * before being passed on.
     */
    public DatePickerRenderer(DatePickerDefaults datePickerDefaults, Long selectedDate, int count, DatePickerFormatter datePickerFormatter, Modifier modifier, long value, int changed, int defaults) {
        this.$callIndex = 1;
        this.first = datePickerDefaults;
        this.second = selectedDate;
        this.count = count;
        this.third = datePickerFormatter;
        this.modifier = modifier;
        this.longValue = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object $composer, Object $changed) {
        switch (this.$callIndex) {
            case 0:
                ImageVector vector = (ImageVector) this.first;
                String title = (String) this.second;
                Function0 borderStroke = (Function0) this.third;
                Composer it = (Composer) $composer;
                // $dirty is computed here but not passed on, so profileCountItem receives only the
                // stored changed and defaults.
                int $dirty = ((Number) $changed).intValue();
                UserProfileScreenKt.profileCountItem(vector, title, this.count, this.longValue, borderStroke, this.modifier, it, this.changed, this.defaults);
                return Unit.INSTANCE;
            // Any index other than 0 lands here, which with these two constructors means index 1.
            default:
                DatePickerDefaults content = (DatePickerDefaults) this.first;
                Long checkedIcon = (Long) this.second;
                DatePickerFormatter uncheckedIcon = (DatePickerFormatter) this.third;
                Composer composer = (Composer) $composer;
                int $dirty2 = ((Number) $changed).intValue();
                return DatePickerDefaults.a(content, checkedIcon, this.count, uncheckedIcon, this.modifier, this.longValue, this.changed, this.defaults, composer, $dirty2);
        }
    }
}
