/*
 * Property read and written through one receiver; set takes the receiver first, then the new
 * value.
 */
package app.reflect;

public interface MutableProperty1 extends Property1, ReflectProperty {
    PropertySetterFunction2 getSetter();

    void set(Object obj, Object obj2);
}
