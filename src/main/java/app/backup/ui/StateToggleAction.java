/*
 * Zero-argument callback that updates or reads one captured MutableState, with the constructor's
 * kind choosing the operation. Most kinds set a Boolean to true or false; 17 and 24 flip the
 * stored Boolean, 4 and 5 store a DiscountType, 25 and 26 clear the state to null, and 6 to 9 pass
 * the state with false to screen helpers. Kind 2 and the layout kinds only read: 2 turns a stored
 * number into a fraction, and 28 and above return the stored LayoutCoordinates, so only these
 * kinds return something other than Unit.
 */
package app.backup.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.solsavia.aizahboutiquekmm.domain.model.DiscountType;
import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ImagePickerComponent_androidKt;

public final class StateToggleAction implements kotlin.jvm.functions.Function0 {
    // Selects which state update invoke() performs.
    public final int kind;
    /**
     * The reading kinds need a value of the expected type already stored here: a Number for kind 2
     * and LayoutCoordinates from kind 28 up.
     */
    public final MutableState state;
    public StateToggleAction(MutableState state, int kind) { this.kind = kind;
        this.state = state;
     }
    @Override
    public final Object invoke() {
        LayoutCoordinates layoutCoordinates;
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Turns a whole-number percentage into a fraction: a stored 75 gives 0.75f, and a
                // stored 42.9 is truncated by intValue to 42 and gives 0.42f. A null or non-Number
                // value throws.
                return Float.valueOf(((Number) this.state.getValue()).intValue() / 100.0f);
            case 3:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.state.setValue(DiscountType.FIXED);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.setValue(DiscountType.PERCENTAGE);
                return kotlin.Unit.INSTANCE;
            case 6:
                // The export screen helper decides how false is written into the state; kinds 6
                // and 7 behave identically.
                ExportDataScreenKt.setDialogVisible(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 7:
                ExportDataScreenKt.setDialogVisible(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 8:
                // The image picker helper is given the state and false; kinds 8 and 9 behave
                // identically.
                ImagePickerComponent_androidKt.setStateFlag(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 9:
                ImagePickerComponent_androidKt.setStateFlag(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 17: {
                MutableState mutableState = this.state;
                // Reads, negates and writes back in separate steps, so a null stored value throws
                // NullPointerException on unboxing and leaves the state unchanged.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return kotlin.Unit.INSTANCE;
            }
            case 18:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 24: {
                MutableState mutableState = this.state;
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return kotlin.Unit.INSTANCE;
            }
            case 25:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 26:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 28:
                // An empty state ends in an IllegalStateException carrying the message shown
                // instead of returning null.
                layoutCoordinates = (LayoutCoordinates) this.state.getValue();
                if (layoutCoordinates == null) {
                    androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    // Reached only if the helper returns, and it keeps the branch from going on to
                    // return a null.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return layoutCoordinates;
            // Every kind above 28 or below 0 reads the coordinates exactly as kind 28 does.
            default:
                layoutCoordinates = (LayoutCoordinates) this.state.getValue();
                if (layoutCoordinates == null) {
                    androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return layoutCoordinates;
        }
    }
}
