package app.clip;

import java.util.concurrent.CancellationException;

public abstract class ScopeCancellationException extends CancellationException {
    // Uses a shared stack trace instead of capturing one
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(StackTraces.ELEMENTS);
        return this;
    }

    public ScopeCancellationException(String message) {
        super(message);
    }
}
