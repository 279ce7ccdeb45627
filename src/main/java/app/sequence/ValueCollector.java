/*
 * Abstract receiver of values, each emitted together with a Continuation.
 */
package app.sequence;

import kotlin.coroutines.Continuation;

public abstract class ValueCollector {
    public abstract void emit(Object value, Continuation continuation);
}
