package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown;
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

public final class PaymentMethodLambda implements H4.q_2 {
    // Selects which payment section composable this lambda invokes.
    public final int $r8$classId;
    public final PaymentMethod $paymentMethod;
    public final PaymentBreakdown $breakdown;
    public final H4.l $onBreakdownChange;
    public final H4.l $onMethodChange;

    public PaymentMethodLambda(PaymentMethod paymentMethod, PaymentBreakdown breakdown, H4.l onBreakdownChange, H4.l onMethodChange, int classId) {
        this.$r8$classId = classId;
        this.$paymentMethod = paymentMethod;
        this.$breakdown = breakdown;
        this.$onBreakdownChange = onBreakdownChange;
        this.$onMethodChange = onMethodChange;
    }

    /**
     * Both branches get the same four captured values and the incoming changed int; only the
     * callee differs. The scope must be a G.D_2 for every classId because it is cast before the
     * switch.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        G.D_2 cardScope = (G.D_2) scopeArg;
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
