/*
 * No-argument action that resets a small form. It writes the string COMBINED into the mode state
 * and then empties three text inputs. Both branches perform the same four writes in the same
 * order.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

public final class ResetFieldsAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState modeState;
    public final MutableState firstInput;
    public final MutableState secondInput;
    public final MutableState thirdInput;

    /**
     * The variant is the last argument, after the four states in the order mode, first, second,
     * third.
     */
    public ResetFieldsAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.variant = i;
        this.modeState = mutableState;
        this.firstInput = mutableState2;
        this.secondInput = mutableState3;
        this.thirdInput = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The mode is written before the inputs. Each write goes through MutableState, so
                // composables reading these values recompose.
                this.modeState.setValue("COMBINED");
                this.firstInput.setValue("");
                this.secondInput.setValue("");
                this.thirdInput.setValue("");
                break;
            default:
                this.modeState.setValue("COMBINED");
                this.firstInput.setValue("");
                this.secondInput.setValue("");
                this.thirdInput.setValue("");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
