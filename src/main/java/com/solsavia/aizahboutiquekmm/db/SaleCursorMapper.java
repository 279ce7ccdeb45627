/*
 * Maps one cursor row through one of two SaleQueries row mappers, passing a two-argument delegate:
 * selector 0 picks selectLastPurchaseDateForAllCustomersRowMapper, and any other value picks
 * selectLastSaleDatePerProductRowMapper.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

public final class SaleCursorMapper implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final kotlin.jvm.functions.Function2 delegate;

    /**
     * Takes the selector first, unlike LeadCursorMapper and ProductCursorMapper, which take the
     * delegate first.
     */
    public SaleCursorMapper(int selector, kotlin.jvm.functions.Function2 delegate) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return SaleQueries.selectLastPurchaseDateForAllCustomersRowMapper(this.delegate, (SqlCursor) obj);
            default:
                return SaleQueries.selectLastSaleDatePerProductRowMapper(this.delegate, (SqlCursor) obj);
        }
    }
}
