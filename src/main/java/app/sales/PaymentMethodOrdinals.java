/*
 * Builds integer tables once, at class initialisation, that map enum ordinals to small case
 * numbers. The PaymentMethod table is indexed by ordinal and published through the static field.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;

// Ordinal lookup tables used by switches over PaymentMethod and TimeRange
public abstract class PaymentMethodOrdinals {
    /**
     * Holds 1 for CASH, 2 for COMBINED and 3 for UPI at each constant's ordinal; any other
     * PaymentMethod maps to 0.
     */
    public static final int[] $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$PaymentMethod;

    static {
        int[] paymentMethodMap = new int[PaymentMethod.values().length];
        // Each write is wrapped so that a constant absent at run time leaves its slot at 0 instead
        // of failing class initialisation.
        try {
            paymentMethodMap[PaymentMethod.CASH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            paymentMethodMap[PaymentMethod.COMBINED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            paymentMethodMap[PaymentMethod.UPI.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$PaymentMethod = paymentMethodMap;
        int[] timeRangeMap = new int[TimeRange.values().length];
        try {
            timeRangeMap[3] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimeRange range = TimeRange.ALL_TIME;
            timeRangeMap[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimeRange range = TimeRange.ALL_TIME;
            timeRangeMap[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimeRange range = TimeRange.ALL_TIME;
            timeRangeMap[0] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
