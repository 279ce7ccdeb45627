/*
 * Lets one Function9 class serve four InventoryMovementRepositoryDB row mappers. The selector
 * chosen at construction decides which createMovement receives the nine columns, cast as a String,
 * two Longs, a String, three Longs, a String and a Long.
 */
package com.solsavia.aizahboutiquekmm.data.repository;

import kotlin.jvm.functions.Function9;

/* Passes nine column values to the query-specific mapper chosen by selector */
public final class InventoryMovementQueryDispatcher implements Function9 {
    /**
     * Values 0 to 2 select a named case; every other value, including 3, uses the
     * getUnsyncedMovements mapper.
     */
    public final int selector;

    public InventoryMovementQueryDispatcher(int selector) { this.selector = selector; }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
        // Casting happens before the mapper call, so a column of the wrong type throws
        // ClassCastException here.
        switch (selector) {
            case 0: return InventoryMovementRepositoryDB$getAllMovements$2.createMovement((String) p0, (Long) p1, (Long) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (String) p7, (Long) p8);
            case 1: return InventoryMovementRepositoryDB$getLatestMovementPerProduct$2.createMovement((String) p0, (Long) p1, (Long) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (String) p7, (Long) p8);
            case 2: return InventoryMovementRepositoryDB$getMovementById$2.createMovement((String) p0, (Long) p1, (Long) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (String) p7, (Long) p8);
            default: return InventoryMovementRepositoryDB$getUnsyncedMovements$2.createMovement((String) p0, (Long) p1, (Long) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (String) p7, (Long) p8);
        }
    }
}
