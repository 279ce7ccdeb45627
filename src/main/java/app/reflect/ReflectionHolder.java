package app.reflect;

import O4.t_2;

/**
 * Holds only the shared Companion instance and declares no other members.
 */
public abstract class ReflectionHolder {
    public static final t_2 Companion = new t_2();
}
