/*
 * Closeable whose finalizer always runs the superclass finalizer in a finally block and passes on
 * whatever is thrown, unwrapped.
 */
package app.lifecycle;

import java.io.Closeable;

public final class CloseableResource implements Closeable {
    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final void finalize() {
        try {
            try {
                throw null;
            } finally {
                super.finalize();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged even when it
        // is a checked exception.
        throw (T) thrown;
    }
}
