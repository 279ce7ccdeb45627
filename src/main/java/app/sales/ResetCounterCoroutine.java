/*
 * Resets a MutableState counter to 0 when run as a coroutine body; create binds the captured state
 * to a new continuation, and invoke runs that copy straight through without suspending.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

public final class ResetCounterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState counter;

    public ResetCounterCoroutine(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.counter = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ResetCounterCoroutine(this.counter, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResetCounterCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the counter is left unchanged in that case.
        kotlin.ResultKt.throwOnFailure(result);
        // Writing the snapshot state lets any composable reading the counter recompose.
        this.counter.setValue(0);
        return kotlin.Unit.INSTANCE;
    }
}
