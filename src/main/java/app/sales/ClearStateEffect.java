/*
 * Coroutine body that resets an integer state holder to 0 when launched. create builds a fresh
 * copy bound to the new continuation, invoke runs that copy's invokeSuspend once, and because the
 * body never suspends, invoke always returns Unit.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

public final class ClearStateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2
{

    /**
     * Holder written by invokeSuspend; it is the same object the creating code holds, so the reset
     * shows up wherever that state is read.
     */
    public final MutableState<Integer> state;

    public ClearStateEffect(MutableState<Integer> mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearStateEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ClearStateEffect effect = (ClearStateEffect) this.create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, before the state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        this.state.setValue(0);
        return kotlin.Unit.INSTANCE;
    }
}
