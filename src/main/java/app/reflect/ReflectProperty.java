/*
 * Callable property that adds const and lateinit flags.
 */
package app.reflect;

public interface ReflectProperty extends ReflectCallable {
    boolean isConst();

    boolean isLateinit();
}
