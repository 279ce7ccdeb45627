/*
 * Holds a nullable Long id, three strings and four longs. When invoked with a
 * SqlPreparedStatement, it passes them in field order with the statement to
 * CustomerQueries.bindCustomer2 for selector 0, or to bindCustomer3 for any other selector. It
 * returns kotlin.Unit.INSTANCE.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlPreparedStatement;

public final class CustomerStatementBinder implements kotlin.jvm.functions.Function1 {
    public final int selector;
    /**
     * A boxed Long, unlike the primitive numbers, so it may be null. It reaches the bind method
     * unchanged.
     */
    public final Long id;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final long firstNumber;
    public final long secondNumber;
    public final long thirdNumber;
    public final long fourthNumber;

    /**
     * The selector comes last. The four longs sit side by side, so swapping any two of them still
     * compiles and binds the wrong columns.
     */
    public CustomerStatementBinder(Long id, String firstText, String secondText, String thirdText, long firstNumber, long secondNumber, long thirdNumber, long fourthNumber, int selector) {
        this.selector = selector;
        this.id = id;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        long fourthNumber = this.fourthNumber;
        SqlPreparedStatement statement = (SqlPreparedStatement) argument;
        Long id = this.id;
        String firstText = this.firstText;
        String secondText = this.secondText;
        String thirdText = this.thirdText;
        long firstNumber = this.firstNumber;
        long secondNumber = this.secondNumber;
        long thirdNumber = this.thirdNumber;
        // Both branches pass identical arguments and only the bind target differs. Any nonzero
        // selector, including negatives, behaves like 1.
        switch (selector) {
            case 0:
                CustomerQueries.bindCustomer2(id, firstText, secondText, thirdText, firstNumber, secondNumber, thirdNumber, fourthNumber, statement); return kotlin.Unit.INSTANCE;
            default:
                CustomerQueries.bindCustomer3(id, firstText, secondText, thirdText, firstNumber, secondNumber, thirdNumber, fourthNumber, statement); return kotlin.Unit.INSTANCE;
        }
    }
}
