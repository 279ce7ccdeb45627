/*
 * Passes a stored nine-argument row mapper and a SqlCursor to one of five
 * InventoryMovementQueries.inventoryMovementFromCursor readers, chosen by the selector, and
 * returns that reader's result. Selectors 0 to 3 use suffixes 1 to 4. Any other value, not only 4,
 * uses inventoryMovementFromCursor5.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

public final class InventoryRowMapper implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final kotlin.jvm.functions.Function9 rowMapper;

    public InventoryRowMapper(kotlin.jvm.functions.Function9 rowMapper, int selector) {
        this.selector = selector;
        this.rowMapper = rowMapper;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        kotlin.jvm.functions.Function9 rowMapper = this.rowMapper;
        // A non-cursor argument throws ClassCastException here, before any reader is called.
        SqlCursor cursor = (SqlCursor) argument;
        switch (selector) {
            case 0:
                return InventoryMovementQueries.inventoryMovementFromCursor1(rowMapper, cursor);
            case 1:
                return InventoryMovementQueries.inventoryMovementFromCursor2(rowMapper, cursor);
            case 2:
                return InventoryMovementQueries.inventoryMovementFromCursor3(rowMapper, cursor);
            case 3:
                return InventoryMovementQueries.inventoryMovementFromCursor4(rowMapper, cursor);
            default:
                return InventoryMovementQueries.inventoryMovementFromCursor5(rowMapper, cursor);
        }
    }
}
