/*
 * Confirms a chosen movement type: invoking it hands the stored type to the confirm callback, then
 * sets the shared visible state to false and returns Unit.
 */
package app.presentation.effects;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.MovementType;

import kotlin.Unit;

public final class MovementConfirmAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final MovementType type;
    /**
     * Compose state that this action sets to false after each confirm.
     */
    public final MutableState visible;

    public MovementConfirmAction(kotlin.jvm.functions.Function1 valueCallback, MovementType movementType, MutableState mutableState, int kind) {
        this.kind = kind;
        this.onConfirm = valueCallback;
        this.type = movementType;
        this.visible = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both kind values run the same steps in the same order, so kind does not change the
        // result; the callback always receives the type before visible turns false.
        switch (kind) {
            case 0:
                onConfirm.invoke(type);
                Boolean bool = Boolean.FALSE;
                visible.setValue(bool);
                return Unit.INSTANCE;
            default:
                onConfirm.invoke(type);
                Boolean bool2 = Boolean.FALSE;
                visible.setValue(bool2);
                return Unit.INSTANCE;
        }
    }
}
