/*
 * Fetches one customer by id through selectCustomerById on the IO dispatcher and maps the row to a
 * CustomerProfile.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CustomerRepositoryImpl.getCustomerByIdBody(id: Long): CustomerProfile? =
    withContext(Dispatchers.IO) {
        // executeAsOneOrNull yields null when no row matches the id.
        customerQueries.selectCustomerById(id) { customerId, name, phone, location, _, _, _, isDeleted ->
            CustomerProfile(customerId, name, phone, location, isDeleted == 1L)
        }.executeAsOneOrNull()
    }
