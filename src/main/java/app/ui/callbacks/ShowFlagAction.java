/*
 * Runs as a coroutine body whose only effect is to set errorState to true and finish without
 * suspending. invoke builds a fresh instance through create, which reuses the captured state with
 * the new continuation, and runs it at once.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState errorState;

    public ShowFlagAction(MutableState $errorState, Continuation completion) {
        super(2, completion);
        this.errorState = $errorState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowFlagAction(this.errorState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a kotlinx.coroutines.CoroutineScope. It is cast but not kept.
        return ((ShowFlagAction) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, and errorState is then left untouched.
        ResultKt.throwOnFailure($result);
        // Sets true unconditionally; nothing in this class resets it to false.
        this.errorState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
