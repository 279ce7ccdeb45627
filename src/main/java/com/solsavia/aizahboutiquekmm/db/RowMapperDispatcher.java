package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

/**
 * Chooses by selector, and the selector also sets the expected argument type. Cases 5, 7, 10, 14,
 * 19, 23, 25, 26, 28 and the default cast to SqlCursor. All the others cast to kotlin.jvm.functions.Function1.
 */
public final class RowMapperDispatcher implements kotlin.jvm.functions.Function1 {
    public final int selector;

    public RowMapperDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        switch (selector) {
            case 0:
                return CustomerQueries.notifyCustomer1((kotlin.jvm.functions.Function1) argument);
            case 1:
                return CustomerQueries.notifyCustomer2((kotlin.jvm.functions.Function1) argument);
            case 2:
                return CustomerQueries.notifyCustomer3((kotlin.jvm.functions.Function1) argument);
            case 3:
                return CustomerQueries.notifyCustomer4((kotlin.jvm.functions.Function1) argument);
            case 4:
                return CustomerQueries.notifyCustomer5((kotlin.jvm.functions.Function1) argument);
            case 5:
                // The only customer case that reads a cursor; the customer cases around it all
                // take the other kind.
                return CustomerQueries.readCustomerCursor((SqlCursor) argument);
            case 6:
                return InventoryMovementQueries.notifyInventoryMovement1((kotlin.jvm.functions.Function1) argument);
            case 7:
                return InventoryMovementQueries.readInventoryMovementCursor1((SqlCursor) argument);
            case 8:
                return InventoryMovementQueries.notifyInventoryMovement2((kotlin.jvm.functions.Function1) argument);
            case 9:
                return InventoryMovementQueries.notifyInventoryMovement3((kotlin.jvm.functions.Function1) argument);
            case 10:
                return InventoryMovementQueries.readInventoryMovementCursor2((SqlCursor) argument);
            case 11:
                return InventoryMovementQueries.notifyInventoryMovement4((kotlin.jvm.functions.Function1) argument);
            case 12:
                return LeadQueries.notifyLead1((kotlin.jvm.functions.Function1) argument);
            case 13:
                return LeadQueries.notifyLead2((kotlin.jvm.functions.Function1) argument);
            case 14:
                return LeadQueries.readLeadCursor1((SqlCursor) argument);
            case 15:
                return LeadQueries.notifyLead3((kotlin.jvm.functions.Function1) argument);
            case 16:
                return LeadQueries.notifyLead4((kotlin.jvm.functions.Function1) argument);
            case 17:
                return LeadQueries.notifyLead5((kotlin.jvm.functions.Function1) argument);
            case 18:
                return LeadQueries.notifyLead6((kotlin.jvm.functions.Function1) argument);
            case 19:
                return LeadQueries.readLeadCursor2((SqlCursor) argument);
            case 20:
                return LeadQueries.notifyLead7((kotlin.jvm.functions.Function1) argument);
            case 21:
                return ProductQueries.notifyProduct1((kotlin.jvm.functions.Function1) argument);
            case 22:
                return ProductQueries.notifyProduct2((kotlin.jvm.functions.Function1) argument);
            case 23:
                return ProductQueries.readProductCursor1((SqlCursor) argument);
            case 24:
                return ProductQueries.notifyProduct3((kotlin.jvm.functions.Function1) argument);
            case 25:
                return ProductQueries.readProductCursor2((SqlCursor) argument);
            case 26:
                return ProductQueries.readProductCursor3((SqlCursor) argument);
            case 27:
                return ProductQueries.notifyProduct4((kotlin.jvm.functions.Function1) argument);
            case 28:
                return ProductQueries.readProductCursor4((SqlCursor) argument);
            // Selectors 30 and above, and negative values, all read a product cursor.
            default:
                return ProductQueries.readProductCursor5((SqlCursor) argument);
        }
    }
}
