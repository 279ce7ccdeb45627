/*
 * Getter of a one-receiver property, callable with that receiver as its one argument.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface PropertyGetter1 extends ReflectFunctionMarker, Function1 {
}
