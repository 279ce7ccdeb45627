package app.sales;

import androidx.compose.runtime.MutableState;

import app.ui.ToastDuration;
import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo;
import com.solsavia.aizahboutiquekmm.domain.model.DiscountType;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

/**
 * Effect that shows a short toast confirming the discount that was applied.
 */
public final class DiscountAppliedEffect extends y4.i_2 implements H4.p_2
{

    public final DiscountInfo info;
    public final MutableState state;

    public DiscountAppliedEffect(DiscountInfo discountInfo, MutableState mutableState, w4.e_2 continuation) {
        super(2, continuation);
        this.info = discountInfo;
        this.state = mutableState;
    }

    @Override
    public final w4.e_2 create(Object obj, w4.e_2 continuation) {
        return new DiscountAppliedEffect(this.info, this.state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DiscountAppliedEffect effect = (DiscountAppliedEffect) this.create((T4.z_2) coroutineScope, (w4.e_2) continuation);
        s4.L_2 unit = s4.L_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x4.a_2 suspended = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x(obj);
        DiscountInfo info = this.info;
        // The value is concatenated as is and the symbol follows it. PERCENTAGE gets "%", and
        // every other type gets the currency sign.
        final String s = "Discount applied: " + info.getValue() + (info.getType() == DiscountType.PERCENTAGE ? "%" : "\u20b9");
        QuickSaleScreenKt.updateToastState(this.state, s, ToastDuration.Short);
        return s4.L_2.a;
    }
}
