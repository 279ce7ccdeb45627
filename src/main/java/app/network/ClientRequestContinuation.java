/*
 * Continuation for a suspending call in CallFactoryNetworkClient: on resumption it records the
 * value and goes back into execute, passing itself as the continuation.
 */
package app.network;

import okhttp3.OkHttpClient;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientRequestContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public OkHttpClient client;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the other bits, e.g. label 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return CallFactoryNetworkClient.execute(null, null, null, this);
    }

    public ClientRequestContinuation(Continuation continuation) {
        super(continuation);
    }
}
