/*
 * Maps every row from selectAllCustomers to a CustomerProfile on the IO dispatcher.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CustomerRepositoryImpl.getAllCustomersBody(): List<CustomerProfile> =
    withContext(Dispatchers.IO) {
        // The three middle columns are ignored, and isDeleted is true only when the stored value
        // is 1L.
        customerQueries.selectAllCustomers { id, name, phone, location, _, _, _, isDeleted ->
            CustomerProfile(id, name, phone, location, isDeleted == 1L)
        }.executeAsList()
    }
