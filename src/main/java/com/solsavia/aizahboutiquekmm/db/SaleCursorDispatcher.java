/*
 * Routes one argument to a SaleQueries helper chosen by a fixed selector, and accepts three
 * argument kinds. Notify and emitter cases take a Function1 and return Unit. Count and sum cases
 * take a SqlCursor and return the helper's result. Selector 4 alone takes a Long and returns what
 * selectLastPurchaseDateByCustomerFactory builds from it. The caller must pass the argument kind
 * its selector expects, or the cast fails.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

public final class SaleCursorDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Set once and never changed, so an instance performs the same routing on every call.
     */
    public final int selector;

    public SaleCursorDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any selector not listed, including 30 and above or a negative value, falls to
        // countAllSales2 and so needs a cursor.
        switch (this.selector) {
            case 0:
                // Branches that take a Function1 return kotlin.Unit so that every branch yields an
                // Object, as Function1 requires.
                SaleQueries.markSaleSyncedEmitter((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 1:
                SaleQueries.notifyAllSaleItemsDelete((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 2:
                SaleQueries.notifySaleDelete((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 3:
                return SaleQueries.countSalesInDateRange2((SqlCursor) obj);
            case 4:
                // A null Long passes this cast and is handed on as null; a non-null argument of
                // another type, such as a cursor, throws ClassCastException.
                return SaleQueries.selectLastPurchaseDateByCustomerFactory((Long) obj);
            case 5:
                return SaleQueries.readSumTotalItemsSold((SqlCursor) obj);
            case 6:
                return SaleQueries.countSalesWithPaymentFilter2((SqlCursor) obj);
            case 7:
                return SaleQueries.countSalesWithFilters2((SqlCursor) obj);
            case 8:
                return SaleQueries.readSumTotalDiscount((SqlCursor) obj);
            case 9:
                // Selector 9 must be given a Function1; given a cursor, it throws at this cast
                // before the helper runs.
                SaleQueries.insertSaleWithIdEmitter((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 10:
                return SaleQueries.countSalesFilteredWithTimeAndPayment2((SqlCursor) obj);
            case 11:
                return SaleQueries.readSumTotalItemsSoldInDateRange((SqlCursor) obj);
            case 12:
                SaleQueries.restoreSaleEmitter((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 13:
                return SaleQueries.readSumRevenueWithTimeAndPaymentFilter((SqlCursor) obj);
            case 14:
                return SaleQueries.readSumRevenueInDateRange((SqlCursor) obj);
            case 15:
                return SaleQueries.readSumRevenueWithTimeFilter((SqlCursor) obj);
            case 16:
                SaleQueries.notifyUpdatePaymentBreakdown((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 17:
                return SaleQueries.countSalesWithTimeFilter2((SqlCursor) obj);
            case 18:
                SaleQueries.notifySaleItemWithIdInsert((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 19:
                return SaleQueries.countSalesWithTimeFilterAllPayments2((SqlCursor) obj);
            case 20:
                return SaleQueries.countSalesWithDiscount2((SqlCursor) obj);
            case 21:
                return SaleQueries.countSalesByCustomerId2((SqlCursor) obj);
            case 22:
                return SaleQueries.countSalesWithDiscountInDateRange2((SqlCursor) obj);
            case 23:
                SaleQueries.notifyAllSalesDelete((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 24:
                SaleQueries.notifySaleItemsDelete((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 25:
                return SaleQueries.countSalesFiltered2((SqlCursor) obj);
            case 26:
                return SaleQueries.countSalesWithTimeAndPaymentFilter2((SqlCursor) obj);
            case 27:
                SaleQueries.notifySaleItemInsert((kotlin.jvm.functions.Function1) obj); return kotlin.Unit.INSTANCE;
            case 28:
                return SaleQueries.countSalesByPaymentMethodInDateRange2((SqlCursor) obj);
            default:
                return SaleQueries.countAllSales2((SqlCursor) obj);
        }
    }
}
