/*
 * Binds a long id and a String value into a SQLDelight prepared statement through one of three
 * helpers chosen by caseId, then returns Unit.INSTANCE, as a Kotlin function returning Unit must.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlPreparedStatement;

public final class LongStringBinder implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    public final long id;
    public final String value;

    /**
     * Always sets caseId 2, which falls to the default branch and binds through
     * InventoryMovementQueries.bindUpdateMovementSynced.
     */
    public LongStringBinder(long j, String str) {
        this.caseId = 2;
        this.id = j;
        this.value = str;
    }

    /**
     * Takes the String before the long, the reverse of the other constructor.
     */
    public LongStringBinder(String str, long j, int i) {
        this.caseId = i;
        this.value = str;
        this.id = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each helper gets the id first and the value second.
        switch (this.caseId) {
            case 0:
                SqlPreparedStatement sqlPreparedStatement = (SqlPreparedStatement) obj;
                _2_UserQueries.bindUserFirestoreId(this.id, this.value, sqlPreparedStatement); return kotlin.Unit.INSTANCE;
            case 1:
                SqlPreparedStatement sqlPreparedStatement2 = (SqlPreparedStatement) obj;
                _2_UserQueries.bindUserDisplayName(this.id, this.value, sqlPreparedStatement2); return kotlin.Unit.INSTANCE;
            default:
                String str = this.value;
                InventoryMovementQueries.bindUpdateMovementSynced(this.id, str, (SqlPreparedStatement) obj); return kotlin.Unit.INSTANCE;
        }
    }
}
