/*
 * Holds the saved state of a suspended NamePairCompanion.load call; on resumption it records the
 * value and calls load again with itself.
 */
package app.firebase.registry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for a suspended call to NamePairCompanion.load.
public final class CoroutineContinuation extends ContinuationImpl {
    public Object result;
    public final NamePairCompanion companion;
    public int label;
    public Object pending;

    public CoroutineContinuation(NamePairCompanion companion, ContinuationImpl completion) {
        super(completion);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps label's lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.companion.load(null, this);
    }
}
