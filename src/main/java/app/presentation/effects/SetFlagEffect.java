/*
 * Coroutine body that sets a Boolean MutableState to true when run. invoke makes a new instance
 * through create with the same state and runs invokeSuspend, which completes at once without
 * suspending.
 */
package app.presentation.effects;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $flag$delegate;

    public SetFlagEffect(MutableState flag, Continuation continuation) {
        super(2, continuation);
        this.$flag$delegate = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetFlagEffect(this.$flag$delegate, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetFlagEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The write is unconditional and nothing here resets it to false, so running the body
        // twice has the same result as running it once.
        this.$flag$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
