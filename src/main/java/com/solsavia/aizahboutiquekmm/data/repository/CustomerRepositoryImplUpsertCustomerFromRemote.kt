/*
 * Stores a customer received from the remote side, inserting it under its own id when absent and
 * updating it otherwise. Both paths set synced to 1, and null phone or location become empty
 * strings.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlin.time.Clock

internal fun CustomerRepositoryImpl.upsertCustomerFromRemoteRow(customer: CustomerProfile) {
    // The lookup includes deleted rows, so a soft-deleted local copy is updated instead of
    // inserted again under the same id.
    val existing = customerQueries
        .selectCustomerByIdIncludeDeleted(customer.id, ::createCustomerProfile)
        .executeAsOneOrNull()
    // On insert this one value fills both createdAt and updatedAt; the update call receives no
    // createdAt.
    val now = Clock.System.now().toEpochMilliseconds()
    if (existing == null) {
        customerQueries.insertCustomerWithId(
            id = customer.id,
            name = customer.name.orEmpty(),
            phone = customer.phone.orEmpty(),
            location = customer.location.orEmpty(),
            createdAt = now,
            updatedAt = now,
            synced = 1L,
            isDeleted = if (customer.isDeleted) 1L else 0L,
        )
    } else {
        customerQueries.updateCustomerFromRemote(
            name = customer.name.orEmpty(),
            phone = customer.phone.orEmpty(),
            location = customer.location.orEmpty(),
            updatedAt = now,
            synced = 1L,
            isDeleted = if (customer.isDeleted) 1L else 0L,
            id = customer.id,
        )
    }
}
