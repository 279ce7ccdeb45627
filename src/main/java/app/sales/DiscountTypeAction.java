/*
 * No-argument action that reports a fixed discount type to its callback: variant 0 sends FIXED,
 * and every other variant sends PERCENTAGE.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.DiscountType;

public final class DiscountTypeAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 typeCallback;

    /**
     * The callback comes first and the variant second, the reverse of the field order.
     */
    public DiscountTypeAction(kotlin.jvm.functions.Function1 valueCallback, int i) {
        this.variant = i;
        this.typeCallback = valueCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.typeCallback.invoke(DiscountType.FIXED);
                break;
            default:
                this.typeCallback.invoke(DiscountType.PERCENTAGE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
