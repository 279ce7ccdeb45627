/*
 * Property with no receiver that can also be written, either directly through set or through its
 * setter function.
 */
package app.reflect;

public interface MutableProperty0 extends Property0, ReflectProperty {
    PropertySetterFunction getSetter();

    void set(Object obj);
}
