/*
 * Wraps a Long callback and a millisecond value into a no-argument action that, when invoked,
 * hands the value to the callback boxed as a Long and returns Unit.
 */
package app.sales;

import androidx.compose.material3.DatePickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Реализует Function0; ветка выбирается полем kind
public final class DateSelectionAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final long millis;


    /**
     * The parameter order is callback, millis, then kind last, unlike the field order.
     */
    public DateSelectionAction(Function1 valueCallback, long j, int i) {
        this.kind = i;
        this.callback = valueCallback;
        this.millis = j;
    }

    @Override
    public Object invoke() {
        // All three branches make the same call, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                Function1 valueCallback = this.callback;
                Long valueOf = Long.valueOf(this.millis);
                valueCallback.invoke(valueOf);
                return Unit.INSTANCE;
            case 1:
                Function1 valueCallback2 = this.callback;
                Long valueOf2 = Long.valueOf(this.millis);
                valueCallback2.invoke(valueOf2);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Long.valueOf(this.millis)); return Unit.INSTANCE;
        }
    }
}
