/*
 * Common surface for callable declarations. They can be invoked with positional arguments or with
 * a parameter map. They also expose their name, parameters, return type, type parameters,
 * visibility, and abstract, final, open and suspend flags.
 */
package app.reflect;

import kotlin.reflect.KAnnotatedElement;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KVisibility;

public interface ReflectCallable extends KAnnotatedElement {
    Object call(Object... objArr);

    Object callBy(Map map);

    String getName();

    List getParameters();

    ReflectType getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
