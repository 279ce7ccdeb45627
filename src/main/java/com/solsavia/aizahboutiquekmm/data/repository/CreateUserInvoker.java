/*
 * Adapts a fifteen-argument Kotlin function call to CreateUserBlock.returnFirstLong, casting each
 * untyped argument to the type at its position and returning that method's result unchanged.
 */
package com.solsavia.aizahboutiquekmm.data.repository;

import kotlin.jvm.functions.Function15;

/* Passes fifteen values to UserRepositoryImplDB$createUser$2 */
public final class CreateUserInvoker implements Function15 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7,
                               Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14) {
        // A wrong argument type throws ClassCastException at its cast; null arguments pass the
        // casts untouched.
        return CreateUserBlock.returnFirstLong((Long) p0, (String) p1, (String) p2, (String) p3, (String) p4, (String) p5, (Long) p6, (Long) p7, (Long) p8, (Long) p9, (String) p10, (Long) p11, (Long) p12, (Long) p13, (Double) p14);
    }
}
