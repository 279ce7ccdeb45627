/*
 * Coroutine body that prints one fixed line to standard output each time it runs and returns Unit.
 * It captures no state.
 */
package app.sales;

// Logs once when the screen appears.
public final class ScreenAppearedEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Arity comes from the caller here, while create always rebuilds with arity 2.
     */
    public ScreenAppearedEffect(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it directly. The body never
        // suspends, so the result of invokeSuspend is discarded and Unit is returned.
        ScreenAppearedEffect effect = (ScreenAppearedEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ScreenAppearedEffect(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        System.out.println((Object) "[ScreenDisplay] Screen appeared");
        return kotlin.Unit.INSTANCE;
    }
}
