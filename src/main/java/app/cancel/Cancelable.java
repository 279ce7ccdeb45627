/*
 * Contract for anything that can be cancelled, reporting the outcome as a boolean.
 */
package app.cancel;

public interface Cancelable {

    boolean cancel();
}
