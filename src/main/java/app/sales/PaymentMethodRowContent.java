/*
 * Stores the arguments of one payment-method row so ReportsScreenKt.PaymentMethodRow_qFjXxE8 can
 * be called again later with a fresh composer.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

public final class PaymentMethodRowContent implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final long $amount;
    public final ImageVector $icon;
    public final String $label;
    public final int $tint;
    public final double $total;

    public PaymentMethodRowContent(ImageVector imageVector, String str, int i, double d, long j, int i2) {
        this.$icon = imageVector;
        this.$label = str;
        this.$tint = i;
        this.$total = d;
        this.$amount = j;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming Integer is unboxed only so a null throws, and the row gets the stored flags
        // instead; OR with 1 sets their lowest bit before RecomposeScopeImplKt.updateChangedFlags
        // runs, so stored flags of 6 go in as 7.
        ReportsScreenKt.PaymentMethodRow_qFjXxE8(this.$icon, this.$label, this.$tint, this.$total, this.$amount, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
