/*
 * Inserts one customer row on the IO dispatcher and returns the id that was written, whether given
 * or generated.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.device.TimestampGenerator

internal suspend fun CustomerRepositoryImpl.addCustomerBody(
    customer: CustomerProfile,
): Long = withContext(Dispatchers.IO) {
    val now = Clock.System.now().toEpochMilliseconds()
    // Profiles without a positive id get a generated one
    val id = if (customer.id > 0) customer.id else TimestampGenerator.nextTimestamp()
    // Null text fields are stored as empty strings, one timestamp fills both time arguments, and
    // the flags become 1L or 0L.
    customerQueries.insertCustomer(
        id,
        customer.name.orEmpty(),
        customer.phone.orEmpty(),
        customer.location.orEmpty(),
        now,
        now,
        if (customer.synced) 1L else 0L,
        if (customer.isDeleted) 1L else 0L,
    )
    id
}
