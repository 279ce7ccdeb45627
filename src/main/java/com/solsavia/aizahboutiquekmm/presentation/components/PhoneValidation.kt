package com.solsavia.aizahboutiquekmm.presentation.components

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

/** An Indian mobile: 10 digits starting with 6-9, optionally after a 0 or 91 (as FieldValidators.validatePhone). */
fun isValidPhoneNumber(phone: String): Boolean =
    phone.all { it in '0'..'9' } && ((phone.length == 10 && phone.firstOrNull() in '6'..'9') ||
        (phone.length == 11 && phone.startsWith("0") && phone.getOrNull(1) in '6'..'9') ||
        (phone.length == 12 && phone.startsWith("91") && phone.getOrNull(2) in '6'..'9'))

/**
 * The message for a phone that another customer of [customers] already has (the customer being
 * edited, [excluded], aside), or "" when none has it. Numbers are compared by their last 10 digits,
 * so "09876543210" and "9876543210" are the same phone.
 */
fun findDuplicatePhoneMessage(customers: List<CustomerProfile>, excluded: CustomerProfile?, phone: String): String {
    val mobile = phone.filter { it.isDigit() }.takeLast(10)
    if (mobile.isEmpty()) return ""
    val owner = customers.firstOrNull { it.id != excluded?.id && it.phone.orEmpty().filter { c -> c.isDigit() }.takeLast(10) == mobile }
    return if (owner == null) "" else "Phone number already exists for customer '${owner.name ?: "Unknown"}'"
}
