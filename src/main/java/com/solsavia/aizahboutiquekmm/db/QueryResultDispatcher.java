/*
 * Routes one argument to a ProductQueries or RefundQueries helper chosen by a selector set at
 * construction, serving two kinds of call. In notify cases the argument is a Function1 handed to
 * the helper, and invoke returns Unit. In read and map cases the argument is a SqlCursor, and the
 * helper's result is returned. The caller must pair each selector with the matching argument kind,
 * because a mismatched argument fails at the cast.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

public final class QueryResultDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * The only state an instance holds; it never changes, so each instance always performs the
     * same routing.
     */
    public final int selector;

    public QueryResultDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 to 2 and 8 call product notifiers, and 3 to 7 call product cursor readers.
        // Selectors 9 to 28 call refund helpers, mixing notifiers and cursor mappers. Selector 29
        // and any other unlisted value, negatives included, run notifyRefundItemsByRefundIdDeleted
        // and so expect a Function1.
        switch (this.selector) {
            case 0:
                // Notify branches return kotlin.Unit so that every branch yields an Object, as
                // Function1 requires.
                ProductQueries.notifyProductUpserted((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 1:
                ProductQueries.notifyProductSynced((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 2:
                ProductQueries.notifyProductUpdated((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 3:
                return ProductQueries.readAllFiltersCount((SqlCursor) obj);
            case 4:
                return ProductQueries.readBelowMinStockCount((SqlCursor) obj);
            case 5:
                return ProductQueries.readAllCount((SqlCursor) obj);
            case 6:
                return ProductQueries.readLowStockCount((SqlCursor) obj);
            case 7:
                return ProductQueries.readOutOfStockCount((SqlCursor) obj);
            case 8:
                ProductQueries.notifyAllProductsDeleted((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 9:
                RefundQueries.notifyRefundItemInserted((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 10:
                // Cursor branches return the helper's value directly. For example, selector 10
                // given a cursor returns whatever mapSumAllRefunds produces from it, while
                // selector 9 given the same cursor throws ClassCastException.
                return RefundQueries.mapSumAllRefunds((SqlCursor) obj);
            case 11:
                return RefundQueries.mapCountRefundsByCashInDateRange((SqlCursor) obj);
            case 12:
                return RefundQueries.mapSumRefundsInDateRange((SqlCursor) obj);
            case 13:
                RefundQueries.notifyRefundItemsDeleted((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 14:
                return RefundQueries.mapSumRefundsByPaymentMethod((SqlCursor) obj);
            case 15:
                return RefundQueries.mapSumRefundsWithAllFilters((SqlCursor) obj);
            case 16:
                RefundQueries.notifyRefundSyncStatusUpdated((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 17:
                return RefundQueries.mapCountRefundsByUpiInDateRange((SqlCursor) obj);
            case 18:
                RefundQueries.notifyRefundUpdated((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 19:
                return RefundQueries.mapCountRefundsInDateRangeByPaymentMethod((SqlCursor) obj);
            case 20:
                return RefundQueries.mapCountRefundsByType((SqlCursor) obj);
            case 21:
                RefundQueries.notifyRefundSynced((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 22:
                return RefundQueries.mapCountRefundsWithAllFilters((SqlCursor) obj);
            case 23:
                return RefundQueries.mapCountRefundsInDateRange((SqlCursor) obj);
            case 24:
                RefundQueries.notifyRefundItemInsertedWithId((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 25:
                RefundQueries.notifyRefundWithIdInserted((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 26:
                return RefundQueries.mapSumRefundsInDateRangeByPaymentMethod((SqlCursor) obj);
            case 27:
                RefundQueries.notifyRefundInserted((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 28:
                return RefundQueries.mapCountRefundsByPaymentMethod((SqlCursor) obj);
            default:
                RefundQueries.notifyRefundItemsByRefundIdDeleted((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
        }
    }
}
