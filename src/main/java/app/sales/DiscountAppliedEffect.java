/*
 * Coroutine body that reports an applied discount through a toast state. It builds a message from
 * the discount's value and type and hands it to QuickSaleScreenKt.updateToastState with a short
 * duration. Like the other effects here, invoke copies the lambda through create, runs
 * invokeSuspend once, and returns Unit because nothing suspends.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import app.ui.ToastDuration;
import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo;
import com.solsavia.aizahboutiquekmm.domain.model.DiscountType;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

public final class DiscountAppliedEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{

    public final DiscountInfo info;
    /**
     * Toast state passed unchanged to updateToastState; this class never reads it.
     */
    public final MutableState state;

    public DiscountAppliedEffect(DiscountInfo discountInfo, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.info = discountInfo;
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DiscountAppliedEffect(this.info, this.state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DiscountAppliedEffect effect = (DiscountAppliedEffect) this.create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DiscountInfo info = this.info;
        // The suffix depends only on the type: PERCENTAGE appends "%", and every other type
        // appends the escaped symbol. The same value therefore reads either as a percentage or as
        // an amount.
        final String s = "Discount applied: " + info.getValue() + (info.getType() == DiscountType.PERCENTAGE ? "%" : "\u20b9");
        QuickSaleScreenKt.updateToastState(this.state, s, ToastDuration.Short);
        return kotlin.Unit.INSTANCE;
    }
}
