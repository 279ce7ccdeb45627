package app.reflect;

import O4.g_2;

import kotlin.jvm.functions.Function1;

/**
 * Setter for a receiver-less property. Its one argument is the new value.
 */
public interface PropertySetterFunction extends g_2, Function1 {
}
