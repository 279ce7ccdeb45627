package app.sales;

// Logs once when the screen appears.
public final class ScreenAppearedEffect extends y4.i_2 implements H4.p_2 {
    public ScreenAppearedEffect(int arity, w4.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it at once. The caller always gets the shared
        // value, whatever invokeSuspend returns.
        ScreenAppearedEffect effect = (ScreenAppearedEffect) create((T4.z_2) obj, (w4.e_2) obj2);
        s4.L_2 unit = s4.L_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final w4.e_2 create(Object obj, w4.e_2 continuation) {
        return new ScreenAppearedEffect(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x4.a_2 coroutineSingletons = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x(obj);
        // Runs straight through without suspending, so each run prints exactly once.
        System.out.println((Object) "[ScreenDisplay] Screen appeared");
        return s4.L_2.a;
    }
}
