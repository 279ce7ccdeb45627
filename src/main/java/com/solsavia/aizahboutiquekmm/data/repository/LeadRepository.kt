package com.solsavia.aizahboutiquekmm.data.repository

import kotlinx.coroutines.flow.Flow

import com.solsavia.aizahboutiquekmm.domain.model.Lead

interface LeadRepository {
    suspend fun createLead(lead: Lead): Any
    suspend fun getLeadById(id: Long): Any
    suspend fun getAllLeads(): Any
    /**
     * Flow counterpart of getAllLeads, for callers that observe changes rather than read once.
     */
    fun getAllLeadsFlow(): Flow<Any>
    suspend fun getLeadsPaged(page: Int, pageSize: Int): Any
    /**
     * Pass the same query to countLeadsFiltered so the total agrees with the filtered pages.
     */
    suspend fun getLeadsPagedFiltered(page: Int, pageSize: Int, query: String?): Any
    suspend fun countAllLeads(): Any
    suspend fun countLeadsFiltered(query: String?): Any
    suspend fun updateLead(lead: Lead): Any
    suspend fun deleteLead(id: Long): Any
    suspend fun deleteAllLeads(): Any
    suspend fun getLeadsForCustomer(customerId: Long): Any

    // Synchronization operations
    suspend fun getUnsyncedLeads(): Any
    suspend fun updateLeadSyncStatus(id: Long, isSynced: Boolean): Any
    suspend fun syncLeadsWithRemote(): Any
    suspend fun upsertLeadFromRemote(lead: Lead): Any
}
