/*
 * Builds domain customer profiles from customer table rows, with parameters in column order so
 * these functions can serve as query row mappers.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

/**
 * Timestamps and the synced flag are dropped; only a deleted value of exactly 1 marks the profile
 * deleted.
 */
internal fun createCustomerProfile(
    id: Long,
    name: String,
    phone: String?,
    location: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
    deleted: Long,
): CustomerProfile = CustomerProfile(
    id = id,
    name = name,
    phone = phone,
    location = location,
    isDeleted = deleted == 1L,
)

/**
 * Keeps only the id, so a query can yield plain ids.
 */
internal fun extractCustomerId(
    id: Long,
    name: String,
    phone: String?,
    location: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
    deleted: Long,
): Long = id
