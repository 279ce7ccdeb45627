package app.reflect;

import O4.a_2;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KVisibility;

/**
 * Callable member view. call takes positional arguments and callBy takes a parameter map.
 */
public interface ReflectCallable extends a_2 {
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
