/*
 * Uses the same mapping as getAllCustomersBody, but reads selectAllCustomersIncludeDeleted on the
 * IO dispatcher.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CustomerRepositoryImpl.getAllCustomersIncludeDeletedBody(): List<CustomerProfile> =
    withContext(Dispatchers.IO) {
        // Any stored isDeleted value other than 1L maps to false.
        customerQueries.selectAllCustomersIncludeDeleted { id, name, phone, location, _, _, _, isDeleted ->
            CustomerProfile(id, name, phone, location, isDeleted == 1L)
        }.executeAsList()
    }
