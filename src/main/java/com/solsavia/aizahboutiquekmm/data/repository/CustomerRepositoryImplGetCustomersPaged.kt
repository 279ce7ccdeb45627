/*
 * Reads one page of customers, turning each row into a profile through the shared row mapper.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

/**
 * Limit and offset are widened to Long before being passed to the query.
 */
internal fun CustomerRepositoryImpl.getCustomersPagedRows(
    limit: Int,
    offset: Int,
): kotlin.collections.List<CustomerProfile> = customerQueries
    .selectCustomersPaged(
        value_ = limit.toLong(),
        value__ = offset.toLong(),
        mapper = ::createCustomerProfile,
    )
    .executeAsList()
