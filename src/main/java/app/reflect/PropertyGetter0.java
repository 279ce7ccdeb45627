/*
 * Getter of a receiver-less property, callable with no arguments; it adds no members.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface PropertyGetter0 extends ReflectFunctionMarker, Function0 {
}
