/*
 * Looks up one customer by id with selectCustomerByIdIncludeDeleted on the IO dispatcher, and
 * isDeleted is true only for 1L.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CustomerRepositoryImpl.getCustomerByIdIncludeDeletedBody(id: Long): CustomerProfile? {
    return withContext(Dispatchers.IO) {
        // When no row matches, this returns null instead of throwing.
        customerQueries.selectCustomerByIdIncludeDeleted(id) { customerId, name, phone, location, _, _, _, isDeleted ->
            CustomerProfile(customerId, name, phone, location, isDeleted == 1L)
        }
                .executeAsOneOrNull()
    }
}
