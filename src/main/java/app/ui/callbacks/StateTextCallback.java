/*
 * Reads the current String from a MutableState at call time, passes it to the sink's dial method
 * and returns Unit. All variant values run the same steps.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.device.ActionSink;

/**
 * Passes the state's current text to the ActionSink.
 */
public final class StateTextCallback implements Function0 {
    /**
     * Only picks a branch. 0, 1 and any other value behave alike.
     */
    public final int variant;

    public final ActionSink callback;

    public final MutableState state;

    public StateTextCallback(ActionSink actionSink, MutableState mutableState, int i) {
        variant = i;
        this.callback = actionSink;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // The state is read on each invocation, so the latest text is dialled, not the
                    // text present at construction.
                    String value = (String) state.getValue();
                    callback.dial(value);
                    break;
                }
            case 1:
                {
                    String value = (String) state.getValue();
                    callback.dial(value);
                    break;
                }
            default:
                {
                    String value = (String) state.getValue();
                    callback.dial(value);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
