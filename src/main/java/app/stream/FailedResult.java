/*
 * Wraps a stream result in an InsertBinder subtype.
 */
package app.stream;

public final class FailedResult extends InsertBinder {
    public final StreamResult result;

    public FailedResult(StreamResult result) {
        this.result = result;
    }
}
