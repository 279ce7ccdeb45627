/*
 * Engine whose finalizer calls shutdown before the superclass finalizer; the finally block keeps
 * the latter running even when shutdown throws.
 */
package app.lifecycle;

import engine.Engine;

import java.util.concurrent.atomic.AtomicLong;

import shared.Handle;

public final class ResourceHolder implements Engine {
    private static final AtomicLong operationIdGenerator = new AtomicLong();

    @Override
    public final Handle getHandle() {
        return null;
    }

    @Override
    public final void shutdown() {
        // Takes the instance lock, so shutdown waits for any other thread that holds it.
        synchronized (this) {
        }
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            shutdown();
        } finally {
            super.finalize();
        }
    }
}
