/*
 * Lists the customers returned by the unsynced-customers query, converted into profiles by the
 * shared row mapper.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

internal fun CustomerRepositoryImpl.getUnsyncedCustomersRows(): kotlin.collections.List<CustomerProfile> =
    customerQueries
        .selectUnsyncedCustomers(::createCustomerProfile)
        .executeAsList()
