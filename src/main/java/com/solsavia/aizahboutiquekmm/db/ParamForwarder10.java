/*
 * Turns the ten column values of one row into a typed object. It casts each argument and calls a
 * static factory in AppConfigQueries, RefundQueries or SaleQueries, chosen by the selector fixed
 * at construction. It has the Function10 shape that CursorMapperAdapter stores as its row mapper,
 * and both classes map selectors 0, 1 to 10, and 11 on to the same query families. Each cast lets
 * null through and throws ClassCastException when a value has a different boxed type.
 */
package com.solsavia.aizahboutiquekmm.db;

public final class ParamForwarder10 implements kotlin.jvm.functions.Function10 {
    /**
     * Set once at construction. invoke switches on it on every call.
     */
    public final int selector;

    public ParamForwarder10(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth) {
        int selector = this.selector;
        // Example: selector 7 casts the third argument to String and calls refundFromColumns7.
        // Selector 17 casts that same argument to Double for selectSaleByIdFactory. A refund row
        // handed to a sale selector therefore throws at the third cast, unless that value is null.
        switch (selector) {
            case 0:
                // The app config layout is Long, String, Long, String, four Longs, String, String.
                // It is the only layout here with no Double at all.
                return AppConfigQueries.appConfigFromColumns((Long) first, (String) second, (Long) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Long) eighth, (String) ninth, (String) tenth);
            case 1:
                // Refund cases 1 to 10 share one cast list: Long, Long, String, Double, three
                // Strings, three Longs. They differ only in the factory number, which equals the
                // selector.
                return RefundQueries.refundFromColumns1((Long) first, (Long) second, (String) third, (Double) fourth, (String) fifth, (String) sixth, (String) seventh, (Long) eighth, (Long) ninth, (Long) tenth);
            case 2:
                return RefundQueries.refundFromColumns2((Long) first, (Long) second, (String) third, (Double) fourth, (String) fifth, (String) sixth, (String) seventh, (Long) eighth, (Long) ninth, (Long) tenth);
            case 3:
                return RefundQueries.refundFromColumns3((Long) first, (Long) second, (String) third, (Double) fourth, (String) fifth, (String) sixth, (String) seventh, (Long) eighth, (Long) ninth, (Long) tenth);
            case 4:
                return RefundQueries.refundFromColumns4((Long) first, (Long) second, (String) third, (Double) fourth, (String) fifth, (String) sixth, (String) seventh, (Long) eighth, (Long) ninth, (Long) tenth);
            case 5:
                return RefundQueries.refundFromColumns5((Long) first, (Long) second, (String) third, (Double) fourth, (String) fifth, (String) sixth, (String) seventh, (Long) eighth, (Long) ninth, (Long) tenth);
            case 6:
                return RefundQueries.refundFromColumns6((Long) first, (Long) second, (String) third, (Double) fourth, (String) fifth, (String) sixth, (String) seventh, (Long) eighth, (Long) ninth, (Long) tenth);
            case 7:
                return RefundQueries.refundFromColumns7((Long) first, (Long) second, (String) third, (Double) fourth, (String) fifth, (String) sixth, (String) seventh, (Long) eighth, (Long) ninth, (Long) tenth);
            case 8:
                return RefundQueries.refundFromColumns8((Long) first, (Long) second, (String) third, (Double) fourth, (String) fifth, (String) sixth, (String) seventh, (Long) eighth, (Long) ninth, (Long) tenth);
            case 9:
                return RefundQueries.refundFromColumns9((Long) first, (Long) second, (String) third, (Double) fourth, (String) fifth, (String) sixth, (String) seventh, (Long) eighth, (Long) ninth, (Long) tenth);
            case 10:
                return RefundQueries.refundFromColumns10((Long) first, (Long) second, (String) third, (Double) fourth, (String) fifth, (String) sixth, (String) seventh, (Long) eighth, (Long) ninth, (Long) tenth);
            // Selectors 11 on call the sale selects' default mappers in the order SaleQueries
            // declares them. Sale rows carry Doubles at positions three, eight and nine.
            case 11:
                // Selectors 11 and 12 call saleFromColumns1 and saleFromColumns2, whose suffix is
                // the selector minus ten. Later sale cases are named after queries.
                return SaleQueries.saleFromColumns1((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 12:
                return SaleQueries.saleFromColumns2((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 13:
                // Cases 13 to 23 call factories named after select queries, all with identical
                // casts. A new sale case needs the same number as its reader case in
                // CursorMapperAdapter so that the two stay paired.
                return SaleQueries.selectAllSalesFactory((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 14:
                return SaleQueries.selectAllSalesIncludeDeletedFactory((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 15:
                return SaleQueries.selectDeletedSalesFactory((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 16:
                return SaleQueries.selectRecentSalesFactory((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 17:
                return SaleQueries.selectSaleByIdFactory((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 18:
                return SaleQueries.selectSaleByIdIncludeDeletedFactory((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 19:
                return SaleQueries.selectSalesByCustomerIdFactory((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 20:
                return SaleQueries.selectSalesForPeriodFactory((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 21:
                return SaleQueries.selectSalesInDateRangeFactory((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 22:
                return SaleQueries.selectSalesPagedFactory((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 23:
                return SaleQueries.selectSalesPagedFilteredFactory((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 24:
                // Cases 24 to 28 use create-named factories but receive the same ten casts as
                // every other sale case.
                return SaleQueries.createSalePagedFilteredWithTimeAndPayment((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 25:
                return SaleQueries.createSalePagedWithFilters((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 26:
                return SaleQueries.createSalePagedWithPaymentFilter((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 27:
                return SaleQueries.createSalePagedWithTimeFilter((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            case 28:
                return SaleQueries.createUnsyncedSale((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
            // Any value not listed above, including 29, negative numbers and large numbers, lands
            // here and calls createUnsyncedSaleIncludeDeleted. An out-of-range selector therefore never fails; it
            // quietly maps as a sale.
            default:
                return SaleQueries.createUnsyncedSaleIncludeDeleted((Long) first, (Long) second, (Double) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Double) eighth, (Double) ninth, (Long) tenth);
        }
    }
}
