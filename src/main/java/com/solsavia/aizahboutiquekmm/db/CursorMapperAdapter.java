/*
 * Turns a SqlCursor into a mapped row by giving the stored Function10 row mapper and the cursor to
 * a static reader in AppConfigQueries, RefundQueries or SaleQueries. The selector passed at
 * construction fixes which reader is used, so one instance serves one query shape. invoke returns
 * whatever that reader returns. The adapter reads no columns itself.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

/**
 * Wraps a ten-value row mapper and applies it to a SqlCursor through the per-query reader picked
 * by selector. The numbering matches ParamForwarder10: 0 is app config, 1 to 10 are refunds
 * (refundFromCursor n), and 11 on are the sale selects in the order SaleQueries declares their row
 * mappers.
 */
public final class CursorMapperAdapter implements kotlin.jvm.functions.Function1 {
    /**
     * Set once at construction and read on every invoke. It must match the column layout that the
     * row mapper expects, because the pairing is not checked anywhere in this class.
     */
    public final int selector;
    /**
     * Never called here. It is only handed to the chosen reader along with the cursor.
     */
    public final kotlin.jvm.functions.Function10 rowMapper;

    /**
     * The constructor takes the mapper first and the selector second, the reverse of the field
     * order.
     */
    public CursorMapperAdapter(kotlin.jvm.functions.Function10 rowMapper, int selector) {
        this.selector = selector;
        this.rowMapper = rowMapper;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        kotlin.jvm.functions.Function10 rowMapper = this.rowMapper;
        // A non-cursor argument fails this cast with ClassCastException before any reader runs. A
        // null argument passes the cast and reaches the reader.
        SqlCursor cursor = (SqlCursor) argument;
        // Example: selector 4 reaches refundFromCursor4 and selector 12 reaches saleFromCursor2.
        // The refund suffix equals the selector, while the first two sale suffixes are the
        // selector minus ten. From 13 on, the methods are named after queries instead.
        switch (selector) {
            case 0:
                // Selector 0 is the only case that reads through AppConfigQueries.
                return AppConfigQueries.appConfigFromCursor(rowMapper, cursor);
            case 1:
                return RefundQueries.refundFromCursor1(rowMapper, cursor);
            case 2:
                return RefundQueries.refundFromCursor2(rowMapper, cursor);
            case 3:
                return RefundQueries.refundFromCursor3(rowMapper, cursor);
            case 4:
                return RefundQueries.refundFromCursor4(rowMapper, cursor);
            case 5:
                return RefundQueries.refundFromCursor5(rowMapper, cursor);
            case 6:
                return RefundQueries.refundFromCursor6(rowMapper, cursor);
            case 7:
                return RefundQueries.refundFromCursor7(rowMapper, cursor);
            case 8:
                return RefundQueries.refundFromCursor8(rowMapper, cursor);
            case 9:
                return RefundQueries.refundFromCursor9(rowMapper, cursor);
            case 10:
                return RefundQueries.refundFromCursor10(rowMapper, cursor);
            case 11:
                return SaleQueries.saleFromCursor1(rowMapper, cursor);
            case 12:
                return SaleQueries.saleFromCursor2(rowMapper, cursor);
            case 13:
                // Cases 13 to 23 use readers named after select queries, and cases 24 to 28 use
                // map-named readers. Every case passes the same pair of mapper and cursor.
                return SaleQueries.selectAllSalesRowMapper(rowMapper, cursor);
            case 14:
                return SaleQueries.selectAllSalesIncludeDeletedRowMapper(rowMapper, cursor);
            case 15:
                return SaleQueries.selectDeletedSalesRowMapper(rowMapper, cursor);
            case 16:
                return SaleQueries.selectRecentSalesRowMapper(rowMapper, cursor);
            case 17:
                return SaleQueries.selectSaleByIdRowMapper(rowMapper, cursor);
            case 18:
                return SaleQueries.selectSaleByIdIncludeDeletedRowMapper(rowMapper, cursor);
            case 19:
                return SaleQueries.selectSalesByCustomerIdRowMapper(rowMapper, cursor);
            case 20:
                return SaleQueries.selectSalesForPeriodRowMapper(rowMapper, cursor);
            case 21:
                return SaleQueries.selectSalesInDateRangeRowMapper(rowMapper, cursor);
            case 22:
                return SaleQueries.selectSalesPagedRowMapper(rowMapper, cursor);
            case 23:
                return SaleQueries.selectSalesPagedFilteredRowMapper(rowMapper, cursor);
            case 24:
                return SaleQueries.mapSalesPagedFilteredWithTimeAndPaymentRow(rowMapper, cursor);
            case 25:
                return SaleQueries.mapSalesPagedWithFiltersRow(rowMapper, cursor);
            case 26:
                return SaleQueries.mapSalesPagedWithPaymentFilterRow(rowMapper, cursor);
            case 27:
                return SaleQueries.mapSalesPagedWithTimeFilterRow(rowMapper, cursor);
            case 28:
                return SaleQueries.mapUnsyncedSalesRow(rowMapper, cursor);
            // Selectors 29 and above, and negative values, all read with mapUnsyncedSalesIncludeDeletedRow instead
            // of failing.
            default:
                return SaleQueries.mapUnsyncedSalesIncludeDeletedRow(rowMapper, cursor);
        }
    }
}
