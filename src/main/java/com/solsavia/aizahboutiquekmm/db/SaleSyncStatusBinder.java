/*
 * Binds two long values into a prepared statement through one of five sync or active-status
 * helpers picked by caseId, spanning users, leads, refunds and sales, and returns Unit.INSTANCE.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlPreparedStatement;

public final class SaleSyncStatusBinder implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    /**
     * Passed as the first argument to every helper.
     */
    public final long first;
    /**
     * Passed as the second argument to every helper, after first.
     */
    public final long second;

    /**
     * The two longs come before the case number, in the same order the helpers receive them.
     */
    public SaleSyncStatusBinder(long j, long j2, int i) {
        this.caseId = i;
        this.first = j;
        this.second = j2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                SqlPreparedStatement sqlPreparedStatement = (SqlPreparedStatement) obj;
                _2_UserQueries.bindUserActive(this.first, this.second, sqlPreparedStatement); return kotlin.Unit.INSTANCE;
            case 1:
                SqlPreparedStatement sqlPreparedStatement2 = (SqlPreparedStatement) obj;
                _2_UserQueries.bindUserSyncStatus(this.first, this.second, sqlPreparedStatement2); return kotlin.Unit.INSTANCE;
            case 2:
                SqlPreparedStatement sqlPreparedStatement3 = (SqlPreparedStatement) obj;
                LeadQueries.bindLeadSyncStatus(this.first, this.second, sqlPreparedStatement3); return kotlin.Unit.INSTANCE;
            case 3:
                SqlPreparedStatement sqlPreparedStatement4 = (SqlPreparedStatement) obj;
                RefundQueries.bindRefundSyncStatus(this.first, this.second, sqlPreparedStatement4); return kotlin.Unit.INSTANCE;
            // Any caseId other than 0 through 3 binds through
            // SaleQueries.bindUpdateSaleSyncStatus.
            default:
                SqlPreparedStatement sqlPreparedStatement5 = (SqlPreparedStatement) obj;
                SaleQueries.bindUpdateSaleSyncStatus(this.first, this.second, sqlPreparedStatement5); return kotlin.Unit.INSTANCE;
        }
    }
}
