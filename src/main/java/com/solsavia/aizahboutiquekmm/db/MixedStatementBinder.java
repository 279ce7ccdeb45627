/*
 * Binds one set of captured values onto a prepared statement through a refund insert binder or the
 * sale insert binder, chosen by a selector fixed at construction. The two constructors take the
 * same fields in different parameter orders. Three fields are typed Object because their runtime
 * type depends on which constructor filled them. invoke passes the fields to the chosen binder and
 * returns Unit.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlPreparedStatement;

public final class MixedStatementBinder implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final Long id;
    public final long timestamp;
    public final double amount;
    public final String label;
    public final Long limit;
    // Holds a String for the refund binders and a Long for the sale binder
    public final Object firstValue;
    public final long offset;
    // Hold Strings for the refund binders and Doubles for the sale binder
    public final Object secondValue;
    /**
     * Same type rule as secondValue: a String from the refund constructor, a Double from the sale
     * constructor.
     */
    public final Object thirdValue;
    public final long count;

    // Always binds through the sale insert (selector 2)
    public MixedStatementBinder(Long id, long timestamp, double amount, String label, Long limit, Long firstValue, long offset, Double secondValue, Double thirdValue, long count) {
        this.selector = 2;
        this.id = id;
        this.timestamp = timestamp;
        this.amount = amount;
        this.label = label;
        this.limit = limit;
        this.firstValue = firstValue;
        this.offset = offset;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.count = count;
    }

    /**
     * Used for the refund binders: selector 0 picks the with-id insert and 1 the plain insert. Any
     * other selector reaches the sale branch, whose Long and Double casts fail on non-null String
     * values, so this constructor needs 0 or 1.
     */
    public MixedStatementBinder(Long id, long timestamp, String label, double amount, String firstValue, String secondValue, String thirdValue, Long limit, long offset, long count, int selector) {
        this.selector = selector;
        this.id = id;
        this.timestamp = timestamp;
        this.label = label;
        this.amount = amount;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.limit = limit;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        // The refund binders take label before amount, while the sale binder takes amount before
        // label and puts limit ahead of firstValue. Each call keeps the order its binder expects,
        // so reordering arguments here changes which parameter gets which value.
        switch (this.selector) {
            case 0:
                RefundQueries.bindRefundWithIdInsert(this.id, this.timestamp, this.label, this.amount, (String) this.firstValue, (String) this.secondValue, (String) this.thirdValue, this.limit, this.offset, this.count, (SqlPreparedStatement) obj); return kotlin.Unit.INSTANCE;
            case 1:
                RefundQueries.bindRefundInsert(this.id, this.timestamp, this.label, this.amount, (String) this.firstValue, (String) this.secondValue, (String) this.thirdValue, this.limit, this.offset, this.count, (SqlPreparedStatement) obj); return kotlin.Unit.INSTANCE;
            default:
                SaleQueries.insertSaleWithIdBinder(this.id, this.timestamp, this.amount, this.label, this.limit, (Long) this.firstValue, this.offset, (Double) this.secondValue, (Double) this.thirdValue, this.count, (SqlPreparedStatement) obj); return kotlin.Unit.INSTANCE;
        }
    }
}
