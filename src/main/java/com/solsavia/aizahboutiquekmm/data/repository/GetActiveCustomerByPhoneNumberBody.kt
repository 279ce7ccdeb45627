/*
 * Returns the first non-deleted customer whose phone digits match the given number, running on the
 * IO dispatcher.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CustomerRepositoryImpl.getActiveCustomerByPhoneNumberBody(
    phoneNumber: String,
): CustomerProfile? = withContext(Dispatchers.IO) {
    if (phoneNumber.isBlank()) return@withContext null
    getAllCustomers().firstOrNull {
        // "0300-123" matches "0300123", and a customer with a null phone never matches.
        !it.isDeleted && it.phone?.filter { ch -> ch.isDigit() } == phoneNumber.filter { ch -> ch.isDigit() }
    }
}
