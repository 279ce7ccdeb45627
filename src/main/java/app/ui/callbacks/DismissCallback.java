/*
 * Gives a no-argument Kotlin callback that writes false into the captured MutableState only when
 * the captured enabled flag is false, and otherwise leaves the state alone; it returns
 * kotlin.Unit.INSTANCE in both cases.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

public final class DismissCallback implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public final MutableState state;
    public final int kind;

    public DismissCallback(boolean enabled, MutableState state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so any kind value, including ones other than 0, gives
        // the same result.
        switch (kind) {
            case 0: {
                if (!this.enabled) {
                    Boolean value = Boolean.FALSE;
                    state.setValue(value);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                if (!this.enabled) {
                    Boolean value = Boolean.FALSE;
                    state.setValue(value);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
