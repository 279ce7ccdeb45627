/*
 * Applies a stored three-argument row mapper to a SqlCursor through one of four readers chosen by
 * the selector. Selector 0 uses ConfigurationQueries.configurationFromCursor, and selectors 1 and
 * 2 use SaleQueries.saleFromCursor20 and saleFromCursor21. Any other value, negatives included,
 * uses saleFromCursor22. The reader's result is returned as is.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

public final class SaleRowMapper implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final kotlin.jvm.functions.Function3 rowMapper;

    public SaleRowMapper(kotlin.jvm.functions.Function3 rowMapper, int selector) {
        this.selector = selector;
        this.rowMapper = rowMapper;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        kotlin.jvm.functions.Function3 rowMapper = this.rowMapper;
        // A non-cursor argument throws ClassCastException here, before any reader runs.
        SqlCursor cursor = (SqlCursor) argument;
        // For selectors 1 and 2, the reader suffix is the selector plus 19. For example, selector
        // 2 calls saleFromCursor21.
        switch (selector) {
            case 0:
                return ConfigurationQueries.configurationFromCursor(rowMapper, cursor);
            case 1:
                return SaleQueries.saleFromCursor20(rowMapper, cursor);
            case 2:
                return SaleQueries.saleFromCursor21(rowMapper, cursor);
            default:
                return SaleQueries.saleFromCursor22(rowMapper, cursor);
        }
    }
}
