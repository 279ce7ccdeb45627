package app.sales;

import androidx.compose.runtime.MutableState;

/**
 * Suspend block that sets the count to zero. It has no suspension point, so invoke runs it to
 * completion in one call.
 */
public final class ResetCountSuspend extends y4.i_2 implements H4.p_2 {
    public final MutableState countState;

    public ResetCountSuspend(MutableState countState, w4.e_2 completion) {
        super(2, completion);
        this.countState = countState;
    }

    @Override
    public final w4.e_2 create(Object o, w4.e_2 completion) {
        return new ResetCountSuspend(countState, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // create makes a fresh instance for every call, so repeated invocations share no
        // continuation state.
        ResetCountSuspend resetCount = (ResetCountSuspend) create((T4.z_2) o, (w4.e_2) o1);
        s4.L_2 result = s4.L_2.a;
        resetCount.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        x4.a_2 suspended = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x(o);
        Integer zero = 0;
        countState.setValue(zero);
        return s4.L_2.a;
    }
}
