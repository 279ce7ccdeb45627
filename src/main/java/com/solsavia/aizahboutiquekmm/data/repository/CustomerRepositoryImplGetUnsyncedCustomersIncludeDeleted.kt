/*
 * Uses the include-deleted variant of the unsynced read, so returned profiles may have isDeleted
 * set.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

internal fun CustomerRepositoryImpl.getUnsyncedCustomersIncludeDeletedRows():
    kotlin.collections.List<CustomerProfile> = customerQueries
    .selectUnsyncedCustomersIncludeDeleted(::createCustomerProfile)
    .executeAsList()
