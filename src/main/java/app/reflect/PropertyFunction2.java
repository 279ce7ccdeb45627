/*
 * Property type that can also be called as a two-argument function; it adds no members.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface PropertyFunction2 extends ReflectProperty, Function2 {
}
