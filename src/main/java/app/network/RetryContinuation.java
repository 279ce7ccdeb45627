/*
 * Continuation that, when resumed, stores the value, sets the sign bit of field and re-enters
 * OkHttpRequestMapper.toOkHttpRequest with itself as the continuation.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int field;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.field |= Integer.MIN_VALUE;
        return OkHttpRequestMapper.toOkHttpRequest(null, this);
    }

    public RetryContinuation(Continuation continuation) {
        super(continuation);
    }
}
