/*
 * Builds two int tables at class load that map PaymentMethod and RefundType ordinals to small case
 * numbers, so a switch can index them by ordinal.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;
import com.solsavia.aizahboutiquekmm.domain.model.RefundType;

/** Ordinal lookup tables for switches over PaymentMethod and RefundType. */
public abstract class PaymentRefundSwitchMaps {
    public static final int[] $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$PaymentMethod;
    public static final int[] $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$RefundType;

    static {
        // Sized from values(), so every ordinal has a slot: CASH, UPI and COMBINED get 1 to 3, and
        // any other constant keeps 0.
        int[] paymentMethodMap = new int[PaymentMethod.values().length];
        try {
            // A NoSuchFieldError for a constant missing at run time leaves its slot at 0 instead
            // of failing class initialization.
            paymentMethodMap[PaymentMethod.CASH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            paymentMethodMap[PaymentMethod.UPI.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            paymentMethodMap[PaymentMethod.COMBINED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$PaymentMethod = paymentMethodMap;
        int[] refundTypeMap = new int[RefundType.values().length];
        try {
            refundTypeMap[RefundType.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            refundTypeMap[RefundType.PARTIAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$RefundType = refundTypeMap;
    }
}
