/*
 * No-argument action that changes one Compose MutableState in a way chosen by the variant. Most
 * variants write a fixed Boolean, four step an Int counter down to a floor, two flip a Boolean,
 * one stores the current time as an Instant, two hand off to the quick-sale flag helper, and the
 * default writes an empty string. The state is untyped here, so the counter and toggle casts throw
 * ClassCastException if the stored value has another type.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

import kotlin.time.Clock;

import kotlinx.datetime.Instant;

public final class StateUpdateAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * Its value type depends on the variant: Boolean, Int, Instant or String.
     */
    public final MutableState state;

    public StateUpdateAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(true);
                break;
            case 1:
                MutableState mutableState = this.state;
                // Floor of 1: a value of 3 goes to 2, then to 1, and stays at 1 on further calls.
                if (((Number) mutableState.getValue()).intValue() > 1) {
                    mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() - 1));
                }
                break;
            case 2:
                this.state.setValue(true);
                break;
            case 3:
                this.state.setValue(true);
                break;
            case 4:
                MutableState mutableState2 = this.state;
                // Takes the current time in epoch milliseconds and rebuilds a kotlinx.datetime
                // Instant from it, so the stored value keeps millisecond precision and drops any
                // finer part.
                mutableState2.setValue(Instant.Companion.fromEpochMilliseconds(Clock.System.INSTANCE.now().toEpochMilliseconds()));
                break;
            case 5:
                this.state.setValue(true);
                break;
            case 6:
                this.state.setValue(true);
                break;
            case 7:
                this.state.setValue(false);
                break;
            case 8:
                this.state.setValue(true);
                break;
            case 9:
                // Hands the state and true to the quick-sale helper instead of writing the value
                // here. Variant 10 does the same with false.
                QuickSaleScreenKt.updateFlagState(this.state, true);
                break;
            case 10:
                QuickSaleScreenKt.updateFlagState(this.state, false);
                break;
            case 11:
                this.state.setValue(false);
                break;
            case 12:
                MutableState mutableState3 = this.state;
                // Reads and then writes, so two calls bring the state back to where it started. A
                // null value would fail the unboxing.
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                break;
            case 13:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
                break;
            case 14:
                MutableState mutableState5 = this.state;
                // Floor of 0 here, unlike variant 1: a value of 1 goes to 0 and stops there.
                // Variants 15 and 16 repeat this step.
                if (((Number) mutableState5.getValue()).intValue() > 0) {
                    mutableState5.setValue(Integer.valueOf(((Number) mutableState5.getValue()).intValue() - 1));
                }
                break;
            case 15:
                MutableState mutableState6 = this.state;
                if (((Number) mutableState6.getValue()).intValue() > 0) {
                    mutableState6.setValue(Integer.valueOf(((Number) mutableState6.getValue()).intValue() - 1));
                }
                break;
            case 16:
                MutableState mutableState7 = this.state;
                if (((Number) mutableState7.getValue()).intValue() > 0) {
                    mutableState7.setValue(Integer.valueOf(((Number) mutableState7.getValue()).intValue() - 1));
                }
                break;
            case 17:
                this.state.setValue(true);
                break;
            case 18:
                this.state.setValue(false);
                break;
            case 19:
                this.state.setValue(false);
                break;
            case 20:
                this.state.setValue(false);
                break;
            case 21:
                this.state.setValue(false);
                break;
            case 22:
                this.state.setValue(false);
                break;
            case 23:
                this.state.setValue(false);
                break;
            case 24:
                this.state.setValue(false);
                break;
            case 25:
                this.state.setValue(true);
                break;
            case 26:
                this.state.setValue(false);
                break;
            case 27:
                this.state.setValue(false);
                break;
            case 28:
                this.state.setValue(false);
                break;
            default:
                // Every variant above 28, and any negative one, lands here and writes an empty
                // string, so its state is expected to hold a String.
                this.state.setValue("");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
