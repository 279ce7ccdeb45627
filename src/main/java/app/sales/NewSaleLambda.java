/*
 * Bundles two composable callbacks in one Function3 and routes invoke by $r8$classId, which each
 * constructor fixes. The PaymentBreakdown constructor sets 0 and calls NewSaleScreenKt.I. The
 * three-MutableState constructor sets 1 and calls SaleDetailScreenKt.U. The three Object fields
 * hold different types per variant, so invoke casts them back according to classId.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class NewSaleLambda implements kotlin.jvm.functions.Function3 {
    public final double $total;
    // 0: payment breakdown with two callbacks, 1: three mutable states.
    public final int $r8$classId;
    /**
     * Typed Object so the same slots can hold either variant's values; in variant 0 these two hold
     * Function1 callbacks and $onChange holds the breakdown.
     */
    public final Object $onMethodChange;
    public final Object $onDownFling;
    public final Object $onChange;

    /**
     * Here the first MutableState goes to $onChange, then $onMethodChange, then $onDownFling, and
     * U receives them in that same sequence after $total.
     */
    public NewSaleLambda(double total, MutableState onChange, MutableState onMethodChange, MutableState onDownFling) {
        this.$r8$classId = 1;
        this.$total = total;
        this.$onChange = onChange;
        this.$onMethodChange = onMethodChange;
        this.$onDownFling = onDownFling;
    }

    public NewSaleLambda(double total, kotlin.jvm.functions.Function1 onMethodChange, kotlin.jvm.functions.Function1 onDownFling, PaymentBreakdown paymentBreakdown) {
        this.$r8$classId = 0;
        this.$onChange = paymentBreakdown;
        this.$onMethodChange = onMethodChange;
        this.$onDownFling = onDownFling;
        this.$total = total;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) composerArg;
        // Unboxed before the switch, so both branches need an Integer and pass it on unchanged.
        int intValue = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                // Case 0 passes $total after the callbacks and needs a androidx.compose.foundation.layout.ColumnScope scope. The default
                // branch passes it first and needs a androidx.compose.animation.AnimatedVisibilityScope scope. A field holding the other
                // variant's type throws ClassCastException.
                return NewSaleScreenKt.I((PaymentBreakdown) this.$onChange, (kotlin.jvm.functions.Function1) this.$onMethodChange, (kotlin.jvm.functions.Function1) this.$onDownFling, this.$total, (androidx.compose.foundation.layout.ColumnScope) scopeArg, composer, intValue);
            default:
                return SaleDetailScreenKt.U(this.$total, (MutableState) this.$onChange, (MutableState) this.$onMethodChange, (MutableState) this.$onDownFling, (androidx.compose.animation.AnimatedVisibilityScope) scopeArg, composer, intValue);
        }
    }
}
