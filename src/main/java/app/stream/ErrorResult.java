/*
 * Represents a stream result that carries the throwable that ended the stream.
 */
package app.stream;

public final class ErrorResult extends StreamResult {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        this.error = error;
    }
}
