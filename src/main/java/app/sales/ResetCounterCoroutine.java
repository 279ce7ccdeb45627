package app.sales;

import androidx.compose.runtime.MutableState;

/**
 * Sets the counter back to zero from inside a coroutine.
 */
public final class ResetCounterCoroutine extends y4.i_2 implements H4.p_2 {
    public final MutableState counter;

    public ResetCounterCoroutine(MutableState mutableState, w4.e_2 continuation) {
        super(2, continuation);
        this.counter = mutableState;
    }

    @Override
    public final w4.e_2 create(Object value, w4.e_2 continuation) {
        return new ResetCounterCoroutine(this.counter, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResetCounterCoroutine) create(coroutineScope, (w4.e_2) continuation)).invokeSuspend(s4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x(result);
        // The body has no suspension point, so the reset and completion happen in the first run.
        this.counter.setValue(0);
        return s4.L_2.a;
    }
}
