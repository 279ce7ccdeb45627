/*
 * Setter function for a receiver-less property, called with the new value.
 */
package app.reflect;

import kotlin.reflect.KFunction;

import kotlin.jvm.functions.Function1;

public interface PropertySetterFunction extends KFunction, Function1 {
}
