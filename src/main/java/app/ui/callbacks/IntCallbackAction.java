/*
 * Turns a fixed int and an int callback into a no-argument action. Invoking it calls onChange with
 * the stored quantity, or, for any index other than 0 or 1, with quantity minus one.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    public final Function1 onChange;
    public final int quantity;
    public final  int  $callIndex;

    /**
     * This form always builds the decrement action, index 2.
     */
    public IntCallbackAction(int quantity, Function1 onChange) {
        this.$callIndex = 2;
        this.quantity = quantity;
        this.onChange = onChange;
    }

    public IntCallbackAction(Function1 onChange, int quantity, int callIndex) {
        this.$callIndex = callIndex;
        this.onChange = onChange;
        this.quantity = quantity;
    }

    @Override
    public final Object invoke() {
        switch (this.$callIndex) {
            case 0:
                Integer num = Integer.valueOf(this.quantity);
                this.onChange.invoke(num);
                break;
            case 1:
                Integer num2 = Integer.valueOf(this.quantity);
                this.onChange.invoke(num2);
                break;
            default:
                // Decrement, never below zero
                if (this.quantity > 0) {
                    Integer num3 = Integer.valueOf(this.quantity - 1);
                    this.onChange.invoke(num3);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
