/*
 * Stores three strings and an int state and exposes them through getters. A single default
 * instance is built and handed to zzed.zzU when the class loads. zzg then returns that instance,
 * new instances, a builder or a field table, chosen by the number it receives.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class BarcodeResult extends zzed implements zzfp {
    private static final BarcodeResult DEFAULT_INSTANCE;
    private int stateBits;
    private int state;
    /**
     * A fresh instance returns empty strings rather than null from all three string getters.
     */
    private String rawValue = "";
    private String secondaryValue = "";
    private String displayValue = "";

    public BarcodeResult() {
    }


    public static BarcodeResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Maps the stored state to a 1-based code; unknown states fall back to 1
    public final int getStateCode() {
        // State 0 gives 1, state 1 gives 2 and state 2 gives 3; any other value, such as 7, gives
        // 0 here and is turned into 1 below.
        int code = state != 0 ? (state != 1 ? (state != 2 ? 0 : 3) : 2) : 1;
        if (code == 0) {
            return 1;
        }
        return code;
    }


    public final String getRawValue() {
        return rawValue;
    }


    public final String getDisplayValue() {
        return displayValue;
    }

    public final String getSecondaryValue() {
        return secondaryValue;
    }

    /**
     * The switch works on method minus one. Method 1 returns byte 1, 3 builds the field table from
     * the default instance and the values array, 4 a new instance, 5 a builder seeded with the
     * default, and 6 the default itself; 2 and any other number return null.
     */
    @Override
    public final Object zzg(int method, Object arg, Object arg2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] values = {"", "", SaleSyncStatusBinder.VERIFIER, "", "", ""};
                return zzR(DEFAULT_INSTANCE, "", values);
            case 3:
                return new BarcodeResult();
            case 4:
                return new BarcodeResultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // The instance has to exist before zzU is given it, and zzg returns this same object for
        // method 6.
        DEFAULT_INSTANCE = new BarcodeResult();
        zzed.zzU(BarcodeResult.class, DEFAULT_INSTANCE);
    }
}
