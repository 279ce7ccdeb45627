/*
 * Produces no-argument click handlers that each write one fixed value into a captured
 * MutableState, or toggle it, chosen by kind. Kind 25 instead hands back the state's current list.
 * Callers build one instance per handler with the state it controls and call invoke on each click.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;


import java.util.List;

// Click callback that updates a single state; kind selects the update.
public final class StateUpdateAction implements kotlin.jvm.functions.Function0 {
    /**
     * Every case except 25 writes to the state and returns kotlin.Unit.INSTANCE. The written value's type must
     * match what the state's readers expect.
     */
    public final int kind;
    public final MutableState state;

    /**
     * The state precedes the kind here, the reverse of field order.
     */
    public StateUpdateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 4, 5, 6, 15, 17, 21, 24 and 28 write true, and kinds 1, 2, 7 and 10 write
            // null. Every other writing kind writes false, apart from the two toggles and two
            // strings below.
            case 0:
                this.state.setValue(true);
                break;
            case 1:
                this.state.setValue(null);
                break;
            case 2:
                this.state.setValue(null);
                break;
            case 3:
                this.state.setValue(false);
                break;
            case 4:
                this.state.setValue(true);
                break;
            case 5:
                this.state.setValue(true);
                break;
            case 6:
                this.state.setValue(true);
                break;
            case 7:
                this.state.setValue(null);
                break;
            case 8:
                this.state.setValue(false);
                break;
            case 9:
                this.state.setValue(false);
                break;
            case 10:
                this.state.setValue(null);
                break;
            case 11:
                // Kinds 11 and 13 flip the current value, so true becomes false and false becomes
                // true. The value must already be a Boolean: null throws NullPointerException on
                // unboxing, and any other type throws ClassCastException.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                break;
            case 12:
                // Kinds 12 and 14 write strings, so the readers of such a state must accept a
                // String value.
                this.state.setValue("privacy");
                break;
            case 13:
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                break;
            case 14:
                this.state.setValue("terms");
                break;
            case 15:
                this.state.setValue(true);
                break;
            case 16:
                this.state.setValue(false);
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
                this.state.setValue(true);
                break;
            case 22:
                this.state.setValue(false);
                break;
            case 23:
                this.state.setValue(false);
                break;
            case 24:
                this.state.setValue(true);
                break;
            case 25: {
                // Supplies the current list held by the state.
                MutableState mutableState = this.state;
                // Only this case tolerates a null state. It returns the list, or null, instead of
                // kotlin.Unit.INSTANCE.
                return mutableState != null ? (List) mutableState.getValue() : null;
            }
            case 26:
                this.state.setValue(false);
                break;
            case 27:
                this.state.setValue(false);
                break;
            case 28:
                this.state.setValue(true);
                break;
            default:
                // This branch covers 29 and any kind outside 0 to 28, writing false.
                this.state.setValue(false);
                break;
        }
        // Every case that breaks reaches this return; only kind 25 returns earlier.
        return kotlin.Unit.INSTANCE;
    }
}
