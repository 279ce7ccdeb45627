/*
 * Builds or clears a stock filter form held in seven shared MutableState slots. All variants share
 * the same states. Variant 0 reads them into a new StockFilter and changes nothing. Any other
 * variant writes blank defaults back into them and returns Unit.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

public final class FormStateCapture implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState nameState;
    public final MutableState flagOneState;
    public final MutableState flagTwoState;
    public final MutableState flagThreeState;
    public final MutableState flagFourState;
    public final MutableState flagFiveState;
    public final MutableState noteState;

    public FormStateCapture(int variant, MutableState nameState, MutableState flagOneState, MutableState flagTwoState,
            MutableState flagThreeState, MutableState flagFourState, MutableState flagFiveState,
            MutableState noteState) {
        this.variant = variant;
        this.nameState = nameState;
        this.flagOneState = flagOneState;
        this.flagTwoState = flagTwoState;
        this.flagThreeState = flagThreeState;
        this.flagFourState = flagFourState;
        this.flagFiveState = flagFiveState;
        this.noteState = noteState;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 snapshots. Every other value, negative ones too, takes the reset branch.
        switch (variant) {
            case 0:
                // Each cast assumes the slot holds that type, so a slot holding anything else
                // throws ClassCastException here. The argument order fixes which flag maps to
                // which StockFilter parameter.
                return new StockFilter((String) this.nameState.getValue(), (Boolean) flagOneState.getValue(),
                        (Boolean) flagTwoState.getValue(), (Boolean) flagThreeState.getValue(),
                        (Boolean) flagFourState.getValue(), (Boolean) flagFiveState.getValue(),
                        (String) noteState.getValue());
            default:
                {
                    // The name resets to the empty string, but the note below resets to null. Any
                    // code reading noteState after a reset must accept null.
                    this.nameState.setValue("");
                    // One shared Boolean.FALSE instance is written to all five flags.
                    Boolean falseValue = Boolean.FALSE;
                    flagOneState.setValue(falseValue);
                    flagTwoState.setValue(falseValue);
                    flagThreeState.setValue(falseValue);
                    flagFourState.setValue(falseValue);
                    flagFiveState.setValue(falseValue);
                    noteState.setValue(null);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
