/*
 * Holds a nullable id, one text and four longs. When invoked with a SqlPreparedStatement, it
 * passes them in field order with the statement to LeadQueries.bindLead1, bindLead2 or bindLead3
 * and returns kotlin.Unit.INSTANCE. Selectors 0 and 1 pick the first two methods; every other
 * value, including negatives, picks bindLead3.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlPreparedStatement;

public final class LeadBinder implements kotlin.jvm.functions.Function1 {
    public final int selector;
    /**
     * May be null. It is forwarded unchanged as the first bind argument.
     */
    public final Long id;
    public final long firstNumber;
    public final String text;
    public final long secondNumber;
    public final long thirdNumber;
    public final long fourthNumber;

    /**
     * The single String sits between firstNumber and secondNumber, both here and in every bind
     * call. The two orders must be kept in step if either one changes.
     */
    public LeadBinder(Long id, long firstNumber, String text, long secondNumber, long thirdNumber, long fourthNumber, int selector) {
        this.selector = selector;
        this.id = id;
        this.firstNumber = firstNumber;
        this.text = text;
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
        long firstNumber = this.firstNumber;
        String text = this.text;
        long secondNumber = this.secondNumber;
        long thirdNumber = this.thirdNumber;
        switch (selector) {
            case 0:
                LeadQueries.bindLead1(id, firstNumber, text, secondNumber, thirdNumber, fourthNumber, statement); return kotlin.Unit.INSTANCE;
            case 1:
                LeadQueries.bindLead2(id, firstNumber, text, secondNumber, thirdNumber, fourthNumber, statement); return kotlin.Unit.INSTANCE;
            default:
                LeadQueries.bindLead3(id, firstNumber, text, secondNumber, thirdNumber, fourthNumber, statement); return kotlin.Unit.INSTANCE;
        }
    }
}
