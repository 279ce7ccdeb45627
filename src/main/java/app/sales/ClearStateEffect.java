package app.sales;

import androidx.compose.runtime.MutableState;

/**
 * Coroutine body that resets an integer state to 0 when the effect runs.
 */
public final class ClearStateEffect extends y4.i_2 implements H4.p_2
{

    public final MutableState<Integer> state;

    public ClearStateEffect(MutableState<Integer> mutableState, w4.e_2 continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final w4.e_2 create(Object obj, w4.e_2 continuation) {
        return new ClearStateEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each launch gets a new instance with its own continuation.
        ClearStateEffect effect = (ClearStateEffect) this.create((T4.z_2) coroutineScope, (w4.e_2) continuation);
        s4.L_2 unit = s4.L_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x4.a_2 suspended = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x(obj);
        // This step never suspends, so the reset happens on the first resume.
        this.state.setValue(0);
        return s4.L_2.a;
    }
}
