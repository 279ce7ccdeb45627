package app.sales;

import androidx.camera.camera2.internal.F_2;
import androidx.compose.runtime.MutableState;

import app.ui.ToastDuration;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

/**
 * Shows a short toast that tells the user how many units of a product are in stock.
 */
public final class StockWarningCoroutine extends y4.i_2 implements H4.p_2 {
    public final CartItem stockItem;
    public final MutableState toastState;

    public StockWarningCoroutine(CartItem cartItem, MutableState mutableState, w4.e_2 continuation) {
        super(2, continuation);
        this.stockItem = cartItem;
        this.toastState = mutableState;
    }

    @Override
    public final w4.e_2 create(Object value, w4.e_2 continuation) {
        return new StockWarningCoroutine(this.stockItem, this.toastState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StockWarningCoroutine) create(coroutineScope, (w4.e_2) continuation)).invokeSuspend(s4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x(result);
        // The quantity is read when this body runs, not when the coroutine was created. There is
        // no suspension, so the toast is set in a single step.
        QuickSaleScreenKt.updateToastState(this.toastState, F_2.l(this.stockItem.getProduct().getQuantity(), "Only ", " items available"), ToastDuration.Short);
        return s4.L_2.a;
    }
}
