/*
 * Declares suspend operations for syncing customer profiles remotely: bulk push and pull, listing
 * deleted ids, and single or complete deletion.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

interface FirestoreCustomerRemote {

    suspend fun pushCustomers(customers: List<CustomerProfile>)

    suspend fun pullCustomers(): List<CustomerProfile>

    suspend fun pullDeletedCustomerIds(): List<Long>

    suspend fun deleteCustomer(id: Long)

    suspend fun hardDeleteCustomer(id: Long)

    suspend fun deleteAllCustomers()
}
