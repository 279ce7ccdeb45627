/*
 * Returns the first customer whose phone digits match the given phone's digits, without checking
 * isDeleted, or null when the input is blank.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CustomerRepositoryImpl.getCustomerByPhoneBody(phone: String): CustomerProfile? = withContext(Dispatchers.IO) {
    if (phone.isBlank()) return@withContext null
    getAllCustomers().firstOrNull { it.phone?.filter { ch -> ch.isDigit() } == phone.filter { ch -> ch.isDigit() } }
}
