/*
 * No-argument action that sets a payment method through one callback and then calls a second
 * callback with null. Variants 0 and 2 choose CASH, while 1 and every other value choose UPI. Each
 * branch calls the second callback after the first.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;

public final class PaymentMethodChoiceAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 methodCallback;
    public final kotlin.jvm.functions.Function1 clearCallback;

    public PaymentMethodChoiceAction(int i, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function1 valueCallback2) {
        this.variant = i;
        this.methodCallback = valueCallback;
        this.clearCallback = valueCallback2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.methodCallback.invoke(PaymentMethod.CASH);
                // Passes null, so the second callback must accept a null argument.
                this.clearCallback.invoke(null);
                break;
            case 1:
                this.methodCallback.invoke(PaymentMethod.UPI);
                this.clearCallback.invoke(null);
                break;
            case 2:
                this.methodCallback.invoke(PaymentMethod.CASH);
                this.clearCallback.invoke(null);
                break;
            default:
                this.methodCallback.invoke(PaymentMethod.UPI);
                this.clearCallback.invoke(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
