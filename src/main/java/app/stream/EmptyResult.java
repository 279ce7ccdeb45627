/*
 * Represents a stream result with no content, shared as one instance so it can be compared by
 * identity.
 */
package app.stream;

public final class EmptyResult extends StreamResult {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
