package app.sequence;

import w4.e_2;

public abstract class ValueCollector {
    /**
     * Subclasses receive each value together with the caller's continuation argument.
     */
    public abstract void emit(Object value, e_2 continuation);
}
