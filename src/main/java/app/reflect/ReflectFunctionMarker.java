/*
 * Function type with no members of its own; both property getter interfaces extend it.
 */
package app.reflect;

public interface ReflectFunctionMarker extends ReflectFunction {
}
