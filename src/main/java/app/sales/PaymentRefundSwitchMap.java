/*
 * Builds, once at class load, arrays indexed by enum ordinal that turn a payment method or refund
 * type into a small case number for integer switches. Slots that are never set hold 0, so any
 * constant not listed, or one missing at run time, reads as 0. For example, FULL maps to 1 and
 * PARTIAL to 2.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;
import com.solsavia.aizahboutiquekmm.domain.model.RefundType;

/**
 * Ordinal lookup tables for switches over {@link PaymentMethod} and {@link RefundType}.
 */
public abstract class PaymentRefundSwitchMap {
    public static final int[] $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$PaymentMethod;
    public static final int[] $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$RefundType;

    static {
        int[] paymentMethods = new int[PaymentMethod.values().length];
        // A NoSuchFieldError means the constant does not exist in the loaded enum; the slot then
        // stays 0 and class initialisation still completes.
        try {
            paymentMethods[PaymentMethod.COMBINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$PaymentMethod = paymentMethods;
        int[] refundTypes = new int[RefundType.values().length];
        try {
            refundTypes[RefundType.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            refundTypes[RefundType.PARTIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$RefundType = refundTypes;
    }
}
