/*
 * Callable function that adds external, infix, inline and operator flags and restates isSuspend
 * from ReflectCallable.
 */
package app.reflect;

import kotlin.Function;

public interface ReflectFunction extends ReflectCallable, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
