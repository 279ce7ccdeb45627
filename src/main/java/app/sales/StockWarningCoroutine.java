/*
 * Shows a short toast stating the available quantity of a cart item's product, run as a coroutine
 * body. create binds the captured cart item and toast state to a new continuation, and invoke runs
 * that copy to completion without suspending.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import app.ui.ToastDuration;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

public final class StockWarningCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CartItem stockItem;
    public final MutableState toastState;

    public StockWarningCoroutine(CartItem cartItem, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.stockItem = cartItem;
        this.toastState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StockWarningCoroutine(this.stockItem, this.toastState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StockWarningCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The quantity is read when the coroutine runs, not when it was created; a product
        // quantity of 3 gives the text Only 3 items available.
        QuickSaleScreenKt.updateToastState(this.toastState, "Only " + this.stockItem.getProduct().getQuantity() + " items available", ToastDuration.Short);
        return kotlin.Unit.INSTANCE;
    }
}
