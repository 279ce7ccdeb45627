/*
 * Builds int tables indexed by enum ordinal, once when the class loads, so that switches over
 * RefundType and PaymentMethod can branch on a fixed case number.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;
import com.solsavia.aizahboutiquekmm.domain.model.RefundType;

// Ordinal-to-case tables for switches over RefundType and PaymentMethod.
public abstract class EnumSwitchMaps {
    public static final int[] WhenMappings;
    public static final int[] WhenMappings3;

    static {
        int[] iArr = new int[RefundType.values().length];
        try {
            // If a constant is missing at run time, the NoSuchFieldError is swallowed and its slot
            // stays 0, which is the same value any unlisted constant keeps.
            iArr[RefundType.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RefundType.PARTIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        WhenMappings = iArr;
        int[] iArr3 = new int[PaymentMethod.values().length];
        try {
            iArr3[PaymentMethod.CASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[PaymentMethod.UPI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[PaymentMethod.COMBINED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        WhenMappings3 = iArr3;
    }
}
