/*
 * Returns the captured float boxed as a Float. Variant 0 clamps it into 0 to 1, and every other
 * variant returns it unchanged.
 */
package app.ui.callbacks;

import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/**
 * Supplies a progress value derived from the captured fraction.
 */
public final class ProgressValueSupplier implements Function0 {
    public final int variant;

    public final float fraction;

    public ProgressValueSupplier(float f, int i) {
        variant = i;
        this.fraction = f;
    }

    @Override
    public final Object invoke() {
        float value;
        switch (variant) {
            case 0:
                // For example, 1.3 becomes 1.0 and -0.2 becomes 0.0.
                value = RangesKt.coerceIn(this.fraction, 0.0F, 1.0F);
                break;
            case 1:
                value = this.fraction;
                break;
            // Variant 1 and any unexpected value share this pass-through.
            default:
                value = this.fraction;
                break;
        }
        return Float.valueOf(value);
    }
}
