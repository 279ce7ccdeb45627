/*
 * Holds two strings and, when invoked with a SqlPreparedStatement, forwards them with the
 * statement to ConfigurationQueries.bindConfiguration1 if the selector is 0, or to
 * bindConfiguration2 for any other selector, returning kotlin.Unit.INSTANCE.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlPreparedStatement;

public final class ConfigBinder implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final String firstText;
    public final String secondText;

    /**
     * Both texts have the same type, so swapping firstText and secondText compiles silently and
     * binds them in reverse.
     */
    public ConfigBinder(String firstText, String secondText, int selector) {
        this.selector = selector;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.selector) {
            case 0:
                {
                    String secondText = this.secondText;
                    SqlPreparedStatement statement = (SqlPreparedStatement) argument;
                    ConfigurationQueries.bindConfiguration1(this.firstText, secondText, statement); return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    String secondText = this.secondText;
                    SqlPreparedStatement statement = (SqlPreparedStatement) argument;
                    ConfigurationQueries.bindConfiguration2(this.firstText, secondText, statement); return kotlin.Unit.INSTANCE;
                }
        }
    }
}
