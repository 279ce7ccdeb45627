/*
 * Holds one shared KTypeProjection.Companion instance, created when the class loads.
 */
package app.reflect;

import kotlin.reflect.KTypeProjection;

public abstract class ReflectionHolder {
    public static final KTypeProjection.Companion Companion = new KTypeProjection.Companion(null);
}
