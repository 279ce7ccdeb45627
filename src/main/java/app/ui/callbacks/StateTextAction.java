/*
 * Reads the current String from a MutableState at call time, passes it to the launcher's launch
 * method and returns Unit. All variant values run the same steps.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.device.EmailLauncher;

/**
 * Passes the state's current text to the launcher.
 */
public final class StateTextAction implements Function0 {
    /**
     * Only picks a branch. 0, 1 and any other value behave alike.
     */
    public final int variant;

    public final EmailLauncher callback;

    public final MutableState state;

    public StateTextAction(EmailLauncher emailLauncher, MutableState mutableState, int i) {
        variant = i;
        this.callback = emailLauncher;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // The state is read on each invocation, not at construction, so edits made
                    // after the instance was built are seen.
                    String value = (String) state.getValue();
                    callback.launch(value);
                    break;
                }
            case 1:
                {
                    String value = (String) state.getValue();
                    callback.launch(value);
                    break;
                }
            default:
                {
                    String value = (String) state.getValue();
                    callback.launch(value);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
