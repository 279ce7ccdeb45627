/*
 * Single-method callback that hands an InsertBinder to its implementation.
 */
package app.events;

import app.ui.support.InsertBinder;

public interface EventConsumer {
    void accept(InsertBinder binder);
}
