package app.navigation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine that resets a state holder to null and empties a list.
 */
public final class ClearListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // List emptied when this coroutine runs.
    public final SnapshotStateList items;

    // State reset to null when this coroutine runs.
    public final MutableState selectedState;

    /**
     * Constructs a ClearListCoroutine.
     *
     * @param items         snapshot state list to empty
     * @param selectedState state holder to reset to null
     * @param continuation  continuation for coroutine
     */
    public ClearListCoroutine(SnapshotStateList items, MutableState selectedState, Continuation continuation) {
        // Arity 2 matches Function2. The scope argument is never stored by this class.
        super(2, continuation);
        this.items = items;
        this.selectedState = selectedState;
    }

    /**
     * Creates a copy of this coroutine bound to the given continuation.
     *
     * @param value the coroutine scope (unused)
     * @param continuation the coroutine continuation to complete
     * @return a new coroutine instance
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy shares the same list and state holder, so clearing through any copy affects the
        // others.
        return new ClearListCoroutine(this.items, this.selectedState, continuation);
    }

    /**
     * Entry point invoked by the coroutine runner.
     *
     * @param value the coroutine scope (unused)
     * @param continuation the coroutine continuation
     * @return unit
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        // The scope argument reaches create and is dropped there. The value from invokeSuspend,
        // always Unit here, is returned as is.
        return ((ClearListCoroutine) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Resets the state holder to null and empties the list.
     *
     * @param result result from a previous suspension point
     * @return unit, indicating the coroutine body completed
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The selection is reset before the list is emptied, with no suspension point between the
        // two steps. Running again on an already empty list leaves it empty and the state null.
        this.selectedState.setValue(null);
        this.items.clear();
        return Unit.INSTANCE;
    }
}
