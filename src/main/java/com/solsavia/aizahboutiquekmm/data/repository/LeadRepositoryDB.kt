package com.solsavia.aizahboutiquekmm.data.repository

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.device.TimestampGenerator
import com.solsavia.aizahboutiquekmm.db.LeadQueries
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Leads on the local Lead table; local writes are stored unsynced (0) and remote copies as synced (1).
 * Paging takes (limit, offset) as the app's fetchers pass them; filters match description or the
 * customer's name, phone or location as a substring.
 */
@OptIn(ExperimentalTime::class)
class LeadRepositoryDB(
    private val leadQueries: LeadQueries,
    private val remote: FirestoreLeadRemote
) : LeadRepository {

    private fun toLead(id: Long, customerId: Long, description: String, createdAt: Long, updatedAt: Long, synced: Long) =
        Lead(id, customerId, description, createdAt, updatedAt)

    private fun now() = Clock.System.now().toEpochMilliseconds()

    /** A lead without a positive id gets the next timestamp id; returns the stored id. */
    override suspend fun createLead(lead: Lead): Long = withContext(Dispatchers.IO) {
        val id = if (lead.id > 0) lead.id else TimestampGenerator.nextTimestamp()
        leadQueries.insertLead(id, lead.customerId, lead.description, lead.createdAt, lead.updatedAt, 0L)
        id
    }

    override suspend fun getLeadById(id: Long): Lead? = withContext(Dispatchers.IO) {
        leadQueries.selectLeadById(id, ::toLead).executeAsOneOrNull()
    }

    override suspend fun getAllLeads(): List<Lead> = withContext(Dispatchers.IO) {
        leadQueries.selectAllLeads(::toLead).executeAsList()
    }

    override fun getAllLeadsFlow(): Flow<List<Lead>> =
        leadQueries.selectAllLeads(::toLead).asFlow().mapToList(Dispatchers.IO)

    override suspend fun getLeadsPaged(limit: Int, offset: Int): List<Lead> = withContext(Dispatchers.IO) {
        leadQueries.selectLeadsPaged(limit.toLong(), offset.toLong(), ::toLead).executeAsList()
    }

    override suspend fun getLeadsPagedFiltered(limit: Int, offset: Int, query: String?): List<Lead> =
        withContext(Dispatchers.IO) {
            val q = "%${query.orEmpty().trim()}%"
            leadQueries.selectLeadsPagedFiltered(q, q, q, q, limit.toLong(), offset.toLong(), ::toLead).executeAsList()
        }

    override suspend fun countAllLeads(): Long = withContext(Dispatchers.IO) {
        leadQueries.countAllLeads().executeAsOne()
    }

    override suspend fun countLeadsFiltered(query: String?): Long = withContext(Dispatchers.IO) {
        val q = "%${query.orEmpty().trim()}%"
        leadQueries.countLeadsFiltered(q, q, q, q).executeAsOne()
    }

    /** Changes the description and stamps updatedAt; the row is marked unsynced (0). */
    override suspend fun updateLead(lead: Lead): Unit = withContext(Dispatchers.IO) {
        leadQueries.updateLead(lead.description, now(), lead.id)
        leadQueries.updateLeadSyncStatus(0L, lead.id)
    }

    /**
     * Deletes the local row and, without waiting for it (offline, the store holds the delete until
     * back online), the store's copy, so that a later pull doesn't bring the lead back.
     */
    override suspend fun deleteLead(id: Long): Unit = withContext(Dispatchers.IO) {
        leadQueries.deleteLead(id)
        CoroutineScope(Dispatchers.IO).launch { remote.deleteLeadRemote(id) }
    }

    override suspend fun deleteAllLeads(): Unit = withContext(Dispatchers.IO) {
        leadQueries.deleteAllLeads()
    }

    override suspend fun getLeadsForCustomer(customerId: Long): List<Lead> = withContext(Dispatchers.IO) {
        leadQueries.selectLeadsForCustomer(customerId, ::toLead).executeAsList()
    }

    override suspend fun getUnsyncedLeads(): List<Lead> = withContext(Dispatchers.IO) {
        leadQueries.selectUnsyncedLeads(::toLead).executeAsList()
    }

    override suspend fun updateLeadSyncStatus(id: Long, isSynced: Boolean): Unit = withContext(Dispatchers.IO) {
        leadQueries.updateLeadSyncStatus(if (isSynced) 1L else 0L, id)
    }

    /** Uploads the unsynced leads (marking each one that succeeds), then stores every remote lead. */
    override suspend fun syncLeadsWithRemote() {
        getUnsyncedLeads().forEach { lead -> if (remote.uploadLead(lead)) updateLeadSyncStatus(lead.id, true) }
        remote.downloadLeads().forEach { upsertLeadFromRemote(it) }
    }

    override suspend fun upsertLeadFromRemote(lead: Lead): Unit = withContext(Dispatchers.IO) {
        leadQueries.upsertLead(lead.id, lead.customerId, lead.description, lead.createdAt, lead.updatedAt, 1L)
    }
}
