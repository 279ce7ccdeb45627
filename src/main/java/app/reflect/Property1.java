/*
 * Property read from one receiver object, and also usable as a one-argument function.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface Property1 extends ReflectProperty, Function1 {
    Object get(Object obj);

    Object getDelegate(Object obj);

    PropertyGetter1 getGetter();
}
