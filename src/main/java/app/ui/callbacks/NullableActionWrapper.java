/*
 * Wraps a no-argument callback so it can be handed over as a Function0 that returns Unit. Each
 * $callIndex branch simply runs action, so the index changes nothing except how a null action is
 * treated.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableActionWrapper implements Function0 {
    /**
     * Must be non-null for every index other than 9, 10 and 11; only those three check for null.
     */
    public final Function0 action;
    public final  int  $callIndex;

    public NullableActionWrapper(int cx, Function0 action) {
        this.$callIndex = cx;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.$callIndex) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            case 2:
                this.action.invoke();
                break;
            case 3:
                this.action.invoke();
                break;
            case 4:
                this.action.invoke();
                break;
            case 5:
                this.action.invoke();
                break;
            case 6:
                this.action.invoke();
                break;
            case 7:
                this.action.invoke();
                break;
            case 8:
                this.action.invoke();
                break;
            case 9:
                Function0 unitAction = this.action;
                // Indices 9, 10 and 11 skip the call when action is null, so an absent callback
                // becomes a no-op there instead of a NullPointerException.
                if (unitAction != null) {
                    unitAction.invoke();
                    break;
                }
                break;
            case 10:
                Function0 unitAction2 = this.action;
                if (unitAction2 != null) {
                    unitAction2.invoke();
                    break;
                }
                break;
            case 11:
                Function0 unitAction3 = this.action;
                if (unitAction3 != null) {
                    unitAction3.invoke();
                    break;
                }
                break;
            case 12:
                this.action.invoke();
                break;
            // Negative indices and values above 12 land here and call action without a null check.
            default:
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
