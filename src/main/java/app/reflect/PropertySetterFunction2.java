package app.reflect;

import O4.g_2;

import kotlin.jvm.functions.Function2;

/**
 * Setter for a one-receiver property. It takes the receiver first, then the value.
 */
public interface PropertySetterFunction2 extends g_2, Function2 {
}
