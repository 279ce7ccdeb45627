/*
 * Applies a stored eight-argument row mapper to a SqlCursor through a reader chosen by the
 * selector. Selectors 0 to 10 go to CustomerQueries.customerFromCursor1 to customerFromCursor11,
 * and every other value goes to RefundQueries.refundFromCursor11. ParamForwarder8 uses the same
 * numbering, so both classes built with one selector target the same query.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

public final class CustomerRowMapper implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final kotlin.jvm.functions.Function8 rowMapper;

    public CustomerRowMapper(kotlin.jvm.functions.Function8 rowMapper, int selector) {
        this.selector = selector;
        this.rowMapper = rowMapper;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        // Only passed on to the reader. This class never calls it.
        kotlin.jvm.functions.Function8 rowMapper = this.rowMapper;
        SqlCursor cursor = (SqlCursor) argument;
        // Example: selector 4 calls customerFromCursor5, because the suffix is the selector plus
        // one. Selector 11, any negative value and anything larger fall to the default and read a
        // refund row. The refund reader is reachable only through that branch.
        switch (selector) {
            case 0:
                return CustomerQueries.customerFromCursor1(rowMapper, cursor);
            case 1:
                return CustomerQueries.customerFromCursor2(rowMapper, cursor);
            case 2:
                return CustomerQueries.customerFromCursor3(rowMapper, cursor);
            case 3:
                return CustomerQueries.customerFromCursor4(rowMapper, cursor);
            case 4:
                return CustomerQueries.customerFromCursor5(rowMapper, cursor);
            case 5:
                return CustomerQueries.customerFromCursor6(rowMapper, cursor);
            case 6:
                return CustomerQueries.customerFromCursor7(rowMapper, cursor);
            case 7:
                return CustomerQueries.customerFromCursor8(rowMapper, cursor);
            case 8:
                return CustomerQueries.customerFromCursor9(rowMapper, cursor);
            case 9:
                return CustomerQueries.customerFromCursor10(rowMapper, cursor);
            case 10:
                return CustomerQueries.customerFromCursor11(rowMapper, cursor);
            default:
                return RefundQueries.refundFromCursor11(rowMapper, cursor);
        }
    }
}
