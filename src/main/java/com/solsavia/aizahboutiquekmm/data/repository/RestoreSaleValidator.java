/*
 * Casts its single input to InsufficientStockProduct and returns whatever
 * formatInsufficientStockProduct gives back; any other input type throws ClassCastException.
 */
package com.solsavia.aizahboutiquekmm.data.repository;

import kotlin.jvm.functions.Function1;

/* Passes an InsufficientStockProduct to SaleRepositoryImplDB$validateRestoreSale$2 */
public final class RestoreSaleValidator implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return SaleRepositoryImplDB$validateRestoreSale$2.formatInsufficientStockProduct((InsufficientStockProduct) p0);
    }
}
