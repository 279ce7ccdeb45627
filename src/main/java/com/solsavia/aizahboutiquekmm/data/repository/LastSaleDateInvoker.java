/*
 * Adapts a two-argument Kotlin function to pairOf, casting both untyped values to Long before the
 * call.
 */
package com.solsavia.aizahboutiquekmm.data.repository;

import kotlin.jvm.functions.Function2;

/* Passes two values to SaleRepositoryImplDB$getLastSaleDatePerProduct$2 */
public final class LastSaleDateInvoker implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        return SaleRepositoryImplDB$getLastSaleDatePerProduct$2.pairOf((Long) p0, (Long) p1);
    }
}
