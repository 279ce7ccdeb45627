/*
 * Re-invokes one of two NewSaleScreenKt pickers with the captured starting Instant, selection
 * callback and dismiss callback. classId 0 calls DateTimePickerDialog and any other value calls
 * DateTimePickerContent. Both receive the same arguments in the same order, and invoke always
 * returns Unit.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

import kotlinx.datetime.Instant;

public final class DateTimePickerLambda implements kotlin.jvm.functions.Function2 {
    // Selects which date/time picker composable this lambda invokes.
    public final int $r8$classId;
    public final int $$changed;
    public final Instant $initialTime;
    public final kotlin.jvm.functions.Function1 $onTimeSelected;
    public final kotlin.jvm.functions.Function0 $onDismiss;

    public DateTimePickerLambda(Instant initialTime, kotlin.jvm.functions.Function1 onTimeSelected, kotlin.jvm.functions.Function0 onDismiss, int changed,
                          int classId) {
        this.$r8$classId = classId;
        this.$initialTime = initialTime;
        this.$onTimeSelected = onTimeSelected;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        // The unboxing that follows throws on a null or non-Integer argument; its value is
        // dropped, and the flags forwarded below are built from $$changed instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                // The low bit is ORed in before updateChangedFlags, so a stored 2 is handed to it
                // as 3.
                NewSaleScreenKt.DateTimePickerDialog(this.$initialTime, this.$onTimeSelected, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                NewSaleScreenKt.DateTimePickerContent(this.$initialTime, this.$onTimeSelected, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
