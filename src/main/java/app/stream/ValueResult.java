/*
 * Represents a stream result that carries a value along with an integer flags field.
 */
package app.stream;

public final class ValueResult extends StreamResult {
    public final Object value;
    public final int flags;

    public ValueResult(Object value, int flags) {
        this.value = value;
        this.flags = flags;
    }
}
