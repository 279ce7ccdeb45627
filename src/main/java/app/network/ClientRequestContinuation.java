package app.network;

import okhttp3.OkHttpClient;

import w4.e_2;
import y4.c_2;

public final class ClientRequestContinuation extends c_2 {
    public Object data;
    public int label;
    public OkHttpClient client;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label before re-entering execute, which receives this object in
        // place of real arguments.
        this.label |= Integer.MIN_VALUE;
        return CallFactoryNetworkClient.execute(null, null, null, this);
    }

    public ClientRequestContinuation(e_2 continuation) {
        super(continuation);
    }
}
