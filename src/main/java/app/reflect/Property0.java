/*
 * Property read without a receiver, and also usable as a zero-argument function.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface Property0 extends ReflectProperty, Function0 {
    Object get();

    Object getDelegate();

    PropertyGetter0 getGetter();
}
