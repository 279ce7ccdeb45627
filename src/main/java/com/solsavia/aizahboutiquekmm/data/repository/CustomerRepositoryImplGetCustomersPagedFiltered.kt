package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

internal fun CustomerRepositoryImpl.getCustomersPagedFilteredRows(
    query: String,
    limit: Int,
    offset: Int,
): kotlin.collections.List<CustomerProfile> {
    // The query is trimmed before wrapping in %, and the same pattern fills all three query
    // parameters.
    val safe = "%${query.trim()}%"
    return customerQueries
        .selectCustomersPagedFiltered(
            query = safe,
            query_ = safe,
            query__ = safe,
            limit = limit.toLong(),
            offset = offset.toLong(),
            mapper = ::createCustomerProfile,
        )
        .executeAsList()
}
