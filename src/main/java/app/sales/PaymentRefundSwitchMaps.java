/*
 * Builds two int tables indexed by enum ordinal, one for PaymentMethod and one for RefundType.
 * Each table is sized to its enum's constant count when the class is initialised.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;
import com.solsavia.aizahboutiquekmm.domain.model.RefundType;

/**
 * Ordinal lookup tables used by switches over {@link PaymentMethod} and {@link RefundType}.
 */
public abstract class PaymentRefundSwitchMaps {

    /**
     * Index with method.ordinal(): CASH reads 1, UPI 2 and COMBINED 3, and any other constant
     * reads 0, which a switch treats as its default branch.
     */
    public static final int[] $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$PaymentMethod;

    public static final int[] $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$RefundType;

    static {
        int[] paymentMethods;
        paymentMethods = new int[PaymentMethod.values().length];
        // Each assignment is guarded on its own. If a constant is absent at run time,
        // NoSuchFieldError leaves just that slot at 0 while the remaining slots still fill.
        try {
            paymentMethods[PaymentMethod.CASH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            paymentMethods[PaymentMethod.UPI.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            paymentMethods[PaymentMethod.COMBINED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$PaymentMethod = paymentMethods;

        int[] refundTypes;
        refundTypes = new int[RefundType.values().length];
        try {
            refundTypes[RefundType.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            refundTypes[RefundType.PARTIAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$RefundType = refundTypes;
    }
}
