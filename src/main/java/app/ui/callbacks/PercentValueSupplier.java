/*
 * Supplies a value worked out from a captured integer: variants 0 to 3 yield a Float fraction, and
 * any other variant yields a new ScrollState starting at that integer.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import androidx.compose.foundation.ScrollState;

/**
 * Turns a percentage into a fraction, or into a new ScrollState for the default variant.
 */
public final class PercentValueSupplier implements Function0 {
    public final int variant;

    public final int percent;

    public PercentValueSupplier(int i, int i2) {
        variant = i2;
        this.percent = i;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Only variant 0 clamps first, so 150 gives 1.0 here but 1.5 in variants 1 to 3.
                return RangesKt.coerceIn(this.percent, 0, 100) / 100.0F;
            case 1:
                return this.percent / 100.0F;
            case 2:
                return this.percent / 100.0F;
            case 3:
                return this.percent / 100.0F;
            default:
                // Each call builds a separate ScrollState.
                return new ScrollState(this.percent);
        }
    }
}
