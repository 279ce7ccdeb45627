package com.solsavia.aizahboutiquekmm.data.repository

/**
 * Exception thrown when a phone number already belongs to another customer.
 */
class DuplicatePhoneNumberException(
    message: String,
    val conflictingCustomerId: Long,
    val conflictingCustomerName: String
) : Exception(message)
