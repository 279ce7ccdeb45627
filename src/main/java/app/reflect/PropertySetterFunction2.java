/*
 * Setter function called with a receiver and then the new value.
 */
package app.reflect;

import kotlin.reflect.KFunction;

import kotlin.jvm.functions.Function2;

public interface PropertySetterFunction2 extends KFunction, Function2 {
}
