/*
 * Searches customers without paging, matching one pattern against name, phone and location.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

internal fun CustomerRepositoryImpl.searchCustomersRows(
    query: String,
): kotlin.collections.List<CustomerProfile> {
    // Unlike the paged filter, the term is not trimmed, so " ali" becomes "% ali%".
    val safe = "%$query%"
    return customerQueries
        .searchCustomers(
            name = safe,
            phone = safe,
            location = safe,
            mapper = ::createCustomerProfile,
        )
        .executeAsList()
}
