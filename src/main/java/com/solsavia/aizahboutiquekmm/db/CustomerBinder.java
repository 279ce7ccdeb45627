/*
 * Stores three strings and two numbers. When invoked with a SqlPreparedStatement, it passes them
 * with the statement to CustomerQueries.bindCustomer1 and returns kotlin.Unit.INSTANCE. It has no
 * selector, so it always targets that single bind method.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlPreparedStatement;

public final class CustomerBinder implements kotlin.jvm.functions.Function1 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final long firstNumber;
    public final long secondNumber;

    /**
     * firstNumber is the first constructor parameter, but invoke passes it fourth, after the three
     * texts. Constructor order and bind order differ.
     */
    public CustomerBinder(long firstNumber, String firstText, String secondText, String thirdText, long secondNumber) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    @Override
    public final Object invoke(Object argument) {
        long secondNumber = this.secondNumber;
        CustomerQueries.bindCustomer1(this.firstText, this.secondText, this.thirdText, this.firstNumber, secondNumber, (SqlPreparedStatement) argument); return kotlin.Unit.INSTANCE;
    }
}
