/*
 * Builds an inventory movement value from nine column values. It casts them, in order, to String,
 * Long, Long, String, Long, Long, Long, String and Long, then calls one of five
 * InventoryMovementQueries.inventoryMovementFromColumns factories picked by the selector.
 * InventoryRowMapper uses the same selector range, 0 to 4, with the same suffixes for its cursor
 * readers.
 */
package com.solsavia.aizahboutiquekmm.db;

public final class InventoryParamForwarder9 implements kotlin.jvm.functions.Function9 {
    public final int selector;

    public InventoryParamForwarder9(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth) {
        int selector = this.selector;
        // Every case treats the first value as a String, so it is cast once before the switch. A
        // non-null value of another type throws ClassCastException here, before the selector
        // matters.
        String firstText = (String) first;
        // Selectors 0 to 3 call the factory whose suffix is the selector plus one. Selector 4, and
        // every other value, call inventoryMovementFromColumns5.
        switch (selector) {
            case 0:
                return InventoryMovementQueries.inventoryMovementFromColumns1(firstText, (Long) second, (Long) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (String) eighth, (Long) ninth);
            case 1:
                return InventoryMovementQueries.inventoryMovementFromColumns2(firstText, (Long) second, (Long) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (String) eighth, (Long) ninth);
            case 2:
                return InventoryMovementQueries.inventoryMovementFromColumns3(firstText, (Long) second, (Long) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (String) eighth, (Long) ninth);
            case 3:
                return InventoryMovementQueries.inventoryMovementFromColumns4(firstText, (Long) second, (Long) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (String) eighth, (Long) ninth);
            default:
                return InventoryMovementQueries.inventoryMovementFromColumns5(firstText, (Long) second, (Long) third, (String) fourth, (Long) fifth, (Long) sixth, (Long) seventh, (String) eighth, (Long) ninth);
        }
    }
}
