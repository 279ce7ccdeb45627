/*
 * Holds the state of a MappingCollector.emit call that has suspended; when resumed, it saves the
 * outcome, sets the top label bit and calls emit again with a null value and this frame.
 */
package app.stream;

import app.firebase.registry.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object value;
    public int label;

    public EmitContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
