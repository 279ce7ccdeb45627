/*
 * Callback that stores an object under a string name.
 */
package app.store;

public interface AttributeSink {
    void putAttribute(Object obj, String str);
}
