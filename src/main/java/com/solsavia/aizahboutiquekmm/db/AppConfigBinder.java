/*
 * Captures ten values when the object is built and binds them to a SqlPreparedStatement later,
 * when invoke is called with that statement. The values and the statement go to
 * AppConfigQueries.bindAppConfig1 or bindAppConfig2, depending on the selector. Every path that
 * completes returns kotlin.Unit.INSTANCE.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlPreparedStatement;

public final class AppConfigBinder implements kotlin.jvm.functions.Function1 {
    /**
     * A selector of 0 picks bindAppConfig1. Every other value, including negatives, picks
     * bindAppConfig2.
     */
    public final int selector;
    public final String firstText;
    public final long firstNumber;
    public final String secondText;
    public final long secondNumber;
    public final long thirdNumber;
    public final long fourthNumber;
    public final long fifthNumber;
    public final String thirdText;
    public final String fourthText;

    /**
     * The constructor takes selector last and interleaves texts and numbers. Swapping two
     * arguments of the same type still compiles, and the wrong values then reach the bind call.
     */
    public AppConfigBinder(String firstText, long firstNumber, String secondText, long secondNumber, long thirdNumber, long fourthNumber, long fifthNumber, String thirdText, String fourthText, int selector) {
        this.selector = selector;
        this.firstText = firstText;
        this.firstNumber = firstNumber;
        this.secondText = secondText;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
        this.fifthNumber = fifthNumber;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        String fourthText = this.fourthText;
        // An argument that is not a SqlPreparedStatement throws ClassCastException here, before
        // any value is bound. A null argument passes the cast.
        SqlPreparedStatement statement = (SqlPreparedStatement) argument;
        String firstText = this.firstText;
        long firstNumber = this.firstNumber;
        String secondText = this.secondText;
        long secondNumber = this.secondNumber;
        long thirdNumber = this.thirdNumber;
        long fourthNumber = this.fourthNumber;
        long fifthNumber = this.fifthNumber;
        String thirdText = this.thirdText;
        // Both branches pass the same nine values in the same order and differ only in the bind
        // method they call.
        switch (selector) {
            case 0:
                AppConfigQueries.bindAppConfig1(firstText, firstNumber, secondText, secondNumber, thirdNumber, fourthNumber, fifthNumber, thirdText, fourthText, statement); return kotlin.Unit.INSTANCE;
            default:
                AppConfigQueries.bindAppConfig2(firstText, firstNumber, secondText, secondNumber, thirdNumber, fourthNumber, fifthNumber, thirdText, fourthText, statement); return kotlin.Unit.INSTANCE;
        }
    }
}
