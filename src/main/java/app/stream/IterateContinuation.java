/*
 * Keeps the source and iterator of a collectFlow call on the stream factory companion, so
 * iteration resumes at the same element. invokeSuspend saves the result, marks the frame as
 * resuming and calls collectFlow with null arguments and this frame.
 */
package app.stream;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IterateContinuation extends ContinuationImpl {
    public final StreamFactoryCompanion companion;
    public Serializable source;
    public Iterator iterator;
    public Object result;
    public int label;

    public IterateContinuation(StreamFactoryCompanion companion, ContinuationImpl completion) {
        super(completion);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StreamFactoryCompanion.collectFlow(this.companion, null, null, this);
    }
}
