/*
 * A coroutine body that sets a shared integer count state to zero and finishes without suspending.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

public final class ResetCountSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState countState;

    public ResetCountSuspend(MutableState countState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.countState = countState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation completion) {
        // Each call builds a fresh instance that shares the same count state, bound to the given
        // completion.
        return new ResetCountSuspend(countState, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke creates a new instance per call and runs its body once. Because the body never
        // suspends, the reset is done before Unit is returned.
        ResetCountSuspend resetCount = (ResetCountSuspend) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o1);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        resetCount.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here and the count is left
        // unchanged.
        kotlin.ResultKt.throwOnFailure(o);
        Integer zero = 0;
        countState.setValue(zero);
        return kotlin.Unit.INSTANCE;
    }
}
