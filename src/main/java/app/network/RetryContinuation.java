package app.network;

import w4.e_2;
import y4.c_2;

public final class RetryContinuation extends c_2 {
    public Object result;
    public int field;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on field before re-entering toOkHttpRequest with this object.
        this.field |= Integer.MIN_VALUE;
        return OkHttpRequestMapper.toOkHttpRequest(null, this);
    }

    public RetryContinuation(e_2 continuation) {
        super(continuation);
    }
}
