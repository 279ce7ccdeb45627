/*
 * Builds a row object from eight column values by casting them and calling a static factory picked
 * by the selector. Selectors 0 to 10 call CustomerQueries.customerFromColumns1 to
 * customerFromColumns11, whose suffix is the selector plus one, with the layout Long, three
 * Strings, four Longs. Every other selector calls RefundQueries.refundFromColumns11 with a
 * different layout. CustomerRowMapper uses the same numbering for its cursor readers.
 */
package com.solsavia.aizahboutiquekmm.db;

public final class ParamForwarder8 implements kotlin.jvm.functions.Function8 {
    /**
     * Set once at construction. invoke switches on it on every call.
     */
    public final int selector;

    public ParamForwarder8(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth) {
        int selector = this.selector;
        // Example: selector 10 casts the second argument to String for customerFromColumns11, but
        // selector 11 casts it to Long for refundFromColumns11. A customer row sent to the refund
        // branch throws ClassCastException at that second cast, unless the value is null.
        switch (selector) {
            case 0:
                return CustomerQueries.customerFromColumns1((Long) first, (String) second, (String) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Long) eighth);
            case 1:
                return CustomerQueries.customerFromColumns2((Long) first, (String) second, (String) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Long) eighth);
            case 2:
                return CustomerQueries.customerFromColumns3((Long) first, (String) second, (String) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Long) eighth);
            case 3:
                return CustomerQueries.customerFromColumns4((Long) first, (String) second, (String) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Long) eighth);
            case 4:
                return CustomerQueries.customerFromColumns5((Long) first, (String) second, (String) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Long) eighth);
            case 5:
                return CustomerQueries.customerFromColumns6((Long) first, (String) second, (String) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Long) eighth);
            case 6:
                return CustomerQueries.customerFromColumns7((Long) first, (String) second, (String) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Long) eighth);
            case 7:
                return CustomerQueries.customerFromColumns8((Long) first, (String) second, (String) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Long) eighth);
            case 8:
                return CustomerQueries.customerFromColumns9((Long) first, (String) second, (String) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Long) eighth);
            case 9:
                return CustomerQueries.customerFromColumns10((Long) first, (String) second, (String) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Long) eighth);
            case 10:
                return CustomerQueries.customerFromColumns11((Long) first, (String) second, (String) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (Long) eighth);
            default:
                // This refund layout is Long, Long, Long, String, String, Long, Double, Double,
                // which differs from the ten-column refund rows in ParamForwarder10. It is reached
                // only through the default, so negative and out-of-range selectors also build
                // refunds.
                return RefundQueries.refundFromColumns11((Long) first, (Long) second, (Long) third, (String) fourth, (String) fifth, (Long) sixth, (Double) seventh, (Double) eighth);
        }
    }
}
