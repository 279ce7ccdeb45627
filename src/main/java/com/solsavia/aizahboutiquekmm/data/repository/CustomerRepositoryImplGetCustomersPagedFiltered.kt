/*
 * Reads one page of customers whose name, phone or location matches a search term, sharing the row
 * mapper.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

internal fun CustomerRepositoryImpl.getCustomersPagedFilteredRows(
    query: String,
    limit: Int,
    offset: Int,
): kotlin.collections.List<CustomerProfile> {
    // The term is trimmed and wrapped in percent signs, so "  ali " becomes "%ali%", and the same
    // pattern is used for all three columns.
    val safe = "%${query.trim()}%"
    return customerQueries
        .selectCustomersPagedFiltered(
            name = safe,
            phone = safe,
            location = safe,
            value_ = limit.toLong(),
            value__ = offset.toLong(),
            mapper = ::createCustomerProfile,
        )
        .executeAsList()
}
