package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.DiscountType;

/**
 * Click action that sets the discount type. Variant 0 sets FIXED, and any other value sets
 * PERCENTAGE.
 */
public final class DiscountTypeAction implements H4.a_2 {
    public final int variant;
    public final H4.l typeCallback;

    public DiscountTypeAction(H4.l valueCallback, int i) {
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
        return s4.L_2.a;
    }
}
