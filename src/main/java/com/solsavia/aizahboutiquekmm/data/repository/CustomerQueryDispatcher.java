/*
 * Lets one Function8 class stand in for twelve row mappers. The selector fixed at construction
 * picks which CustomerRepositoryImpl helper receives the eight cast column values, and invoke
 * returns that helper's result as is. Every case casts in the same layout, a Long, three Strings,
 * then four Longs, so callers must supply columns in that order whatever the query.
 */
package com.solsavia.aizahboutiquekmm.data.repository;

import kotlin.jvm.functions.Function8;

/* Passes eight column values to the query-specific mapper chosen by selector */
public final class CustomerQueryDispatcher implements Function8 {
    /**
     * Set once; values 0 to 10 reach a named case, and any other value, negative ones included,
     * falls to the default branch.
     */
    public final int selector;

    public CustomerQueryDispatcher(int selector) { this.selector = selector; }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        // Casting happens before the chosen helper runs, so a wrong column type throws
        // ClassCastException here, while null values pass through.
        switch (selector) {
            case 0: return CustomerRepositoryImpl$getAllCustomers$2.toCustomerProfile((Long) p0, (String) p1, (String) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (Long) p7);
            case 1: return CustomerRepositoryImpl$getAllCustomersIncludeDeleted$2.toCustomerProfile((Long) p0, (String) p1, (String) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (Long) p7);
            case 2: return CustomerRepositoryImpl$getAllCustomersWithSyncedStatus$2.toSyncedCustomerProfile((Long) p0, (String) p1, (String) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (Long) p7);
            case 3: return CustomerRepositoryImpl$getCustomerById$2.toCustomerProfile((Long) p0, (String) p1, (String) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (Long) p7);
            case 4: return CustomerRepositoryImpl$getCustomerByIdIncludeDeleted$2.toCustomerProfile((Long) p0, (String) p1, (String) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (Long) p7);
            case 5: return CustomerRepositoryImpl$getCustomersPaged$2.createCustomerProfile((Long) p0, (String) p1, (String) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (Long) p7);
            case 6: return CustomerRepositoryImpl$getCustomersPagedFiltered$2.createCustomerProfile((Long) p0, (String) p1, (String) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (Long) p7);
            case 7: return CustomerRepositoryImpl$getUnsyncedCustomers$2.createCustomerProfile((Long) p0, (String) p1, (String) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (Long) p7);
            case 8: return CustomerRepositoryImpl$getUnsyncedCustomersIncludeDeleted$2.createCustomerProfile((Long) p0, (String) p1, (String) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (Long) p7);
            // The only case that calls extractCustomerId rather than a profile-building method,
            // yet it still takes the same eight-column layout.
            case 9: return CustomerRepositoryImpl$getUnsyncedDeletedCustomers$2.extractCustomerId((Long) p0, (String) p1, (String) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (Long) p7);
            case 10: return CustomerRepositoryImpl$searchCustomers$2.createCustomerProfile((Long) p0, (String) p1, (String) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (Long) p7);
            // Selector 11 lands here, and so does any out-of-range value, which is routed to the
            // upsert mapper rather than rejected.
            default: return CustomerRepositoryImpl$upsertCustomerFromRemote$2.createCustomerProfile((Long) p0, (String) p1, (String) p2, (String) p3, (Long) p4, (Long) p5, (Long) p6, (Long) p7);
        }
    }
}
