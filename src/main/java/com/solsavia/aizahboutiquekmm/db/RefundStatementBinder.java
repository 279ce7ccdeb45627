/*
 * Carries eight captured values and binds them to a prepared statement through one of two
 * RefundQueries item-insert binders, chosen by a selector fixed at construction; invoke returns
 * Unit.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlPreparedStatement;

public final class RefundStatementBinder implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final Long saleId;
    public final long fromDate;
    public final long toDate;
    public final String paymentMethod;
    public final String refundType;
    public final long offset;
    public final double minAmount;
    public final double maxAmount;

    public RefundStatementBinder(Long saleId, long fromDate, long toDate, String paymentMethod, String refundType, long offset, double minAmount, double maxAmount, int selector) {
        this.selector = selector;
        this.saleId = saleId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.paymentMethod = paymentMethod;
        this.refundType = refundType;
        this.offset = offset;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 uses bindRefundItemInsert; any other value uses the with-id variant. Both
        // receive the eight values in the same positional order, so the two doubles or the three
        // longs can be swapped without a compile error.
        switch (this.selector) {
            case 0:
                RefundQueries.bindRefundItemInsert(this.saleId, this.fromDate, this.toDate, this.paymentMethod, this.refundType, this.offset, this.minAmount, this.maxAmount, (SqlPreparedStatement) obj); return kotlin.Unit.INSTANCE;
            default:
                RefundQueries.bindRefundItemWithIdInsert(this.saleId, this.fromDate, this.toDate, this.paymentMethod, this.refundType, this.offset, this.minAmount, this.maxAmount, (SqlPreparedStatement) obj); return kotlin.Unit.INSTANCE;
        }
    }
}
