/*
 * Lets a consumeUntilUp call that has suspended pick up again with the same pointer scope and the
 * value it was resumed with.
 */
package app.gesture;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;

/**
 * Resume frame for TapGestureDetectorKt.consumeUntilUp, holding the pointer scope and result across
 * a suspension.
 */
public final class AwaitPointerContinuation extends ContinuationImpl {
    public AwaitPointerEventScope scope;
    public Object result;
    /**
     * Holds the point to resume at; invokeSuspend sets the top bit as a resume flag.
     */
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells consumeUntilUp that it is being resumed with this frame
        // rather than called fresh, so it reuses this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return TapGestureDetectorKt.access$consumeUntilUp(null, this);
    }

    public AwaitPointerContinuation(Continuation continuation) {
        super(continuation);
    }
}
