package com.solsavia.aizahboutiquekmm.data.repository

import kotlinx.coroutines.flow.Flow

import com.solsavia.aizahboutiquekmm.domain.model.Lead

interface LeadRepository {
    suspend fun createLead(lead: Lead): Long
    suspend fun getLeadById(id: Long): Lead?
    suspend fun getAllLeads(): List<Lead>
    /**
     * Flow counterpart of getAllLeads, for callers that observe changes rather than read once.
     */
    fun getAllLeadsFlow(): Flow<List<Lead>>
    suspend fun getLeadsPaged(limit: Int, offset: Int): List<Lead>
    /**
     * Pass the same query to countLeadsFiltered so the total agrees with the filtered pages.
     */
    suspend fun getLeadsPagedFiltered(limit: Int, offset: Int, query: String?): List<Lead>
    suspend fun countAllLeads(): Long
    suspend fun countLeadsFiltered(query: String?): Long
    suspend fun updateLead(lead: Lead)
    suspend fun deleteLead(id: Long)
    suspend fun deleteAllLeads()
    suspend fun getLeadsForCustomer(customerId: Long): List<Lead>

    /** A page of the leads, newest first, for the leads pager's (offset, limit). */
    suspend fun getAllLeads(offset: Int, limit: Int): List<Lead> = getLeadsPaged(limit, offset)

    /** A page of the leads that match [query], for the leads pager's (offset, limit). */
    suspend fun searchLeads(query: String, offset: Int, limit: Int): List<Lead> = getLeadsPagedFiltered(limit, offset, query)

    // Synchronization operations
    suspend fun getUnsyncedLeads(): List<Lead>
    suspend fun updateLeadSyncStatus(id: Long, isSynced: Boolean)
    suspend fun syncLeadsWithRemote()
    suspend fun upsertLeadFromRemote(lead: Lead)
}
