/*
 * Zero-argument action that updates one captured MutableState in a way fixed by its variant:
 * setting it true or false, flipping its Boolean, clearing it to an empty string, or setting it to
 * a ListCategory constant. One variant reads stored layout coordinates instead. The same field
 * therefore holds a Boolean, a String, a ListCategory or LayoutCoordinates depending on the
 * variant. Each instance must be built with a state of the type its variant uses: the writing
 * cases store any value silently, while the flip and read cases cast and fail on a mismatch. Every
 * branch except 27 returns Unit.
 */
package app.sales;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.solsavia.aizahboutiquekmm.presentation.settings.ConfigurationScreenKt;

import java.util.List;

// Updates a captured state; the variant picks which update is applied.
public final class SwitchStateAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState $isVisible$delegate;

    /**
     * No range or type check is made; the variant and the state's value type are taken as given.
     */
    public SwitchStateAction(MutableState mutableState, int i) {
        this.variant = i;
        this.$isVisible$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState mutableState = this.$isVisible$delegate;
        int i = this.variant;
        // One boxed true is shared by all set-true cases. The set-false cases pass false, which
        // autoboxes to Boolean.FALSE, the same object case 28 writes.
        Boolean valueOf = Boolean.TRUE;
        switch (i) {
            case 0:
                mutableState.setValue(false);
                return unit;
            case 1:
                mutableState.setValue(valueOf);
                return unit;
            case 2:
                mutableState.setValue(valueOf);
                return unit;
            case 3:
                mutableState.setValue(valueOf);
                return unit;
            case 4:
                mutableState.setValue(valueOf);
                return unit;
            case 5:
                // Flip: reads the current Boolean and writes its negation, so true becomes false.
                // A null value throws NullPointerException on unboxing, and a non-Boolean throws
                // ClassCastException.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 6:
                mutableState.setValue(valueOf);
                return unit;
            case 7:
                mutableState.setValue(false);
                return unit;
            case 8:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 9:
                mutableState.setValue(false);
                return unit;
            case 10:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 11:
                mutableState.setValue(valueOf);
                return unit;
            case 12:
                mutableState.setValue(false);
                return unit;
            case 13:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 14:
                // Variants 14 and 16 clear a text state to empty instead of writing a Boolean.
                mutableState.setValue("");
                return unit;
            case 15:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 16:
                mutableState.setValue("");
                return unit;
            case 17:
                // Variants 17 to 23 write a ListCategory, each a different constant, so the state
                // they receive must hold ListCategory values for its readers.
                mutableState.setValue(ListCategory.CUSTOMERS);
                return unit;
            case 18:
                mutableState.setValue(ListCategory.LEADS);
                return unit;
            case 19:
                mutableState.setValue(ListCategory.REFUNDS);
                return unit;
            case 20:
                mutableState.setValue(ListCategory.MOVEMENTS);
                return unit;
            case 21:
                mutableState.setValue(ListCategory.ALL);
                return unit;
            case 22:
                mutableState.setValue(ListCategory.SALES);
                return unit;
            case 23:
                mutableState.setValue(ListCategory.PRODUCTS);
                return unit;
            case 24:
                mutableState.setValue(false);
                return unit;
            case 25:
                mutableState.setValue(valueOf);
                return unit;
            case 26:
                mutableState.setValue(valueOf);
                return unit;
            case 27:
                // Only this branch reads instead of writing, and it returns the coordinates, not
                // the shared value. A null value calls androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck with a message and throws kotlin.NoWhenBranchMatchedException,
                // so the coordinates must be stored before this runs.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) mutableState.getValue();
                if (layoutCoordinates == null) {
                    androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return layoutCoordinates;
            // Case 28 and the default both write false and behave identically.
            case 28:
                List list = ConfigurationScreenKt.configurationItems;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Variant 29 and any value outside 0-28, including negatives, take this branch.
            default:
                List list2 = ConfigurationScreenKt.configurationItems;
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
