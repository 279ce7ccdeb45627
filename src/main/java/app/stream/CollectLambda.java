/*
 * Compares a stream result passed in at run time with one captured at construction. It returns
 * true only when both are the same object and the captured one is neither a ValueResult nor an
 * InProgressResult.
 */
package app.stream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StreamResult result;
    public Object value;

    public CollectLambda(StreamResult streamResult, Continuation continuation) {
        super(2, continuation);
        this.result = streamResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CollectLambda collectLambda = new CollectLambda(this.result, continuation);
        // Stores the incoming argument for invokeSuspend to read, so each run compares against its
        // own value.
        collectLambda.value = obj;
        return collectLambda;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        return ((CollectLambda) create((StreamResult) v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StreamResult p1 = (StreamResult) this.value;
        StreamResult streamResult = this.result;
        // ValueResult and InProgressResult always give false, even against themselves. Other kinds
        // compare by identity: EmptyResult.INSTANCE against itself gives true, but two separate
        // ErrorResult objects give false.
        return Boolean.valueOf((streamResult instanceof ValueResult) || (streamResult instanceof InProgressResult) ? false : p1 == streamResult);
    }
}
