/*
 * Routes one argument to a static helper in CustomerQueries, InventoryMovementQueries, LeadQueries
 * or ProductQueries, chosen by the selector. Notify-named helpers receive the argument as a
 * Function1, and invoke then returns kotlin.Unit.INSTANCE. Read-named helpers receive a SqlCursor,
 * and their result is returned. The selectors are grouped by query class: 0 to 5 customer, 6 to 11
 * inventory movement, 12 to 20 lead, and 21 and up product.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

/**
 * Chooses by selector, and the selector also sets the expected argument type. Cases 5, 7, 10, 14,
 * 19, 23, 25, 26, 28 and the default cast to SqlCursor. All the others cast to kotlin.jvm.functions.Function1.
 */
public final class RowMapperDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * The selector must match the argument type the caller passes. A notify-case instance handed a
     * SqlCursor, or a read-case instance handed a Function1, throws ClassCastException.
     */
    public final int selector;

    public RowMapperDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        // Example: selector 14 casts to SqlCursor and returns the result of readLeadCursor1.
        // Selector 15 casts to Function1, calls notifyLead3 and returns Unit. Within each query
        // class, notify and read suffixes count separately.
        switch (selector) {
            case 0:
                CustomerQueries.notifyCustomer1((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 1:
                CustomerQueries.notifyCustomer2((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 2:
                CustomerQueries.notifyCustomer3((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 3:
                CustomerQueries.notifyCustomer4((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 4:
                CustomerQueries.notifyCustomer5((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 5:
                // The only customer case that returns the helper's result rather than Unit.
                return CustomerQueries.readCustomerCursor((SqlCursor) argument);
            case 6:
                // Inventory movement cases interleave: selectors 6, 8, 9 and 11 notify, while 7
                // and 10 read cursors.
                InventoryMovementQueries.notifyInventoryMovement1((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 7:
                return InventoryMovementQueries.readInventoryMovementCursor1((SqlCursor) argument);
            case 8:
                InventoryMovementQueries.notifyInventoryMovement2((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 9:
                InventoryMovementQueries.notifyInventoryMovement3((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 10:
                return InventoryMovementQueries.readInventoryMovementCursor2((SqlCursor) argument);
            case 11:
                InventoryMovementQueries.notifyInventoryMovement4((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 12:
                // Lead cases run from 12 to 20 and read cursors only at 14 and 19.
                LeadQueries.notifyLead1((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 13:
                LeadQueries.notifyLead2((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 14:
                return LeadQueries.readLeadCursor1((SqlCursor) argument);
            case 15:
                LeadQueries.notifyLead3((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 16:
                LeadQueries.notifyLead4((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 17:
                LeadQueries.notifyLead5((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 18:
                LeadQueries.notifyLead6((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 19:
                return LeadQueries.readLeadCursor2((SqlCursor) argument);
            case 20:
                LeadQueries.notifyLead7((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 21:
                // Product cases start at 21 and notify at 21, 22, 24 and 27. All remaining product
                // selectors read cursors.
                ProductQueries.notifyProduct1((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 22:
                ProductQueries.notifyProduct2((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 23:
                return ProductQueries.readProductCursor1((SqlCursor) argument);
            case 24:
                ProductQueries.notifyProduct3((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 25:
                return ProductQueries.readProductCursor2((SqlCursor) argument);
            case 26:
                return ProductQueries.readProductCursor3((SqlCursor) argument);
            case 27:
                ProductQueries.notifyProduct4((kotlin.jvm.functions.Function1) argument); return kotlin.Unit.INSTANCE;
            case 28:
                return ProductQueries.readProductCursor4((SqlCursor) argument);
            default:
                // Selectors 29 and above, and every negative selector, end here as a product
                // cursor read.
                return ProductQueries.readProductCursor5((SqlCursor) argument);
        }
    }
}
