/*
 * Maps one cursor row to a value by passing the cursor and a six-argument delegate to a row mapper
 * chosen by a selector: one of nine LeadQueries mappers, or a SaleQueries mapper by default. The
 * selector and delegate are final, so each instance applies the same mapping to every row.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

public final class LeadCursorMapper implements kotlin.jvm.functions.Function1 {
    public final int selector;
    /**
     * Handed unchanged to the chosen mapper; this class never invokes it itself.
     */
    public final kotlin.jvm.functions.Function6 delegate;

    public LeadCursorMapper(kotlin.jvm.functions.Function6 delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 to 8 each pick a LeadQueries mapper; any other value, negatives included,
        // reaches selectItemsForSaleRowMapper. A non-null argument that is not a SqlCursor throws
        // ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                return LeadQueries.mapLeadById(this.delegate, (SqlCursor) obj);
            case 1:
                return LeadQueries.mapAllLeads(this.delegate, (SqlCursor) obj);
            case 2:
                return LeadQueries.mapLeadsSyncedStatus(this.delegate, (SqlCursor) obj);
            case 3:
                return LeadQueries.mapLeadsPagedFiltered(this.delegate, (SqlCursor) obj);
            case 4:
                return LeadQueries.mapLastInsertedLead(this.delegate, (SqlCursor) obj);
            case 5:
                return LeadQueries.mapLeadsForSync(this.delegate, (SqlCursor) obj);
            case 6:
                return LeadQueries.mapLeadsForCustomer(this.delegate, (SqlCursor) obj);
            case 7:
                return LeadQueries.mapLeadsPaged(this.delegate, (SqlCursor) obj);
            case 8:
                return LeadQueries.mapUnsyncedLeads(this.delegate, (SqlCursor) obj);
            default:
                return SaleQueries.selectItemsForSaleRowMapper(this.delegate, (SqlCursor) obj);
        }
    }
}
