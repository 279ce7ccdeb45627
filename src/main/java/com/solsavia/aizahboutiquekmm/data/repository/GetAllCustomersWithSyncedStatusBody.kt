/*
 * Reads selectAllCustomersIncludeDeleted rows on the IO dispatcher and pairs each profile with its
 * stored synced flag as a Boolean.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CustomerRepositoryImpl.getAllCustomersWithSyncedStatusBody(): List<Pair<CustomerProfile, Boolean>> {
    return withContext(Dispatchers.IO) {
        // Both flags are true only when the stored value is 1L, so a synced value of 0L gives
        // false.
        customerQueries.selectAllCustomersIncludeDeleted { id, name, phone, location, _, _, synced, isDeleted ->
            Pair(CustomerProfile(id, name, phone, location, isDeleted == 1L), synced == 1L)
        }
                .executeAsList()
    }
}
