/*
 * Returns only ids from the unsynced-deleted query, mapping rows through extractCustomerId.
 */
package com.solsavia.aizahboutiquekmm.data.repository

internal fun CustomerRepositoryImpl.getUnsyncedDeletedCustomerIds(): kotlin.collections.List<Long> =
    customerQueries
        .selectUnsyncedDeletedCustomers(::extractCustomerId)
        .executeAsList()
