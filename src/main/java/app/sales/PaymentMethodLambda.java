package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown;
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

public final class PaymentMethodLambda implements kotlin.jvm.functions.Function3 {
    // Selects which payment section composable this lambda invokes.
    public final int $r8$classId;
    public final PaymentMethod $paymentMethod;
    public final PaymentBreakdown $breakdown;
    public final kotlin.jvm.functions.Function1 $onBreakdownChange;
    public final kotlin.jvm.functions.Function1 $onMethodChange;

    public PaymentMethodLambda(PaymentMethod paymentMethod, PaymentBreakdown breakdown, kotlin.jvm.functions.Function1 onBreakdownChange, kotlin.jvm.functions.Function1 onMethodChange, int classId) {
        this.$r8$classId = classId;
        this.$paymentMethod = paymentMethod;
        this.$breakdown = breakdown;
        this.$onBreakdownChange = onBreakdownChange;
        this.$onMethodChange = onMethodChange;
    }

    /**
     * Both branches get the same four captured values and the incoming changed int; only the
     * callee differs. The scope must be a androidx.compose.foundation.layout.ColumnScope for every classId because it is cast before the
     * switch.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                // The callee's return value is returned as is.
                return NewSaleScreenKt.c(this.$paymentMethod, this.$breakdown, this.$onBreakdownChange, this.$onMethodChange, cardScope, composer, intValue);
            default:
                return NewSaleScreenKt.F(this.$paymentMethod, this.$breakdown, this.$onBreakdownChange, this.$onMethodChange, cardScope, composer, intValue);
        }
    }
}
