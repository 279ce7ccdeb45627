package com.solsavia.aizahboutiquekmm.data.sync

import com.solsavia.aizahboutiquekmm.data.repository.FirestoreLeadRemote
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository

/**
 * Syncs customer leads between the local repository and Firestore.
 */
class LeadSyncManager(
    private val localRepo: LeadRepository,
    private val remote: FirestoreLeadRemote
) {

    /** Download all leads from Firestore and insert/update in local DB. */
    suspend fun syncFromRemote(onProgress: ((current: Int, total: Int, label: String) -> Unit)? = null) {
        val remoteLeads = remote.downloadLeads()
        val total = remoteLeads.size
        remoteLeads.forEachIndexed { i, lead ->
            localRepo.upsertLeadFromRemote(lead)
            // Progress is one-based, so the third of ten leads reports 3 of 10.
            onProgress?.invoke(i + 1, total, "Leads")
        }
        // An empty download still reports 0 of 0 so the caller sees the step finish.
        if (total == 0) onProgress?.invoke(0, 0, "Leads")
    }

    /** Upload any local unsynced leads to Firestore. */
    suspend fun syncToRemote() {
        val unsynced = localRepo.getUnsyncedLeads()
        if (unsynced.isEmpty()) return
        unsynced.forEach { lead ->
            val success = remote.uploadLead(lead)
            // Failed uploads stay unsynced and are retried on the next call.
            if (success) localRepo.updateLeadSyncStatus(lead.id, true)
        }
    }

    /** Pulls from Firestore under the name the app's callers use. */
    suspend fun pullFromRemote() = syncFromRemote()

    /** Pulls from Firestore and returns (records synced, records in total) for the login screen. */
    suspend fun sync(): SyncResult {
        var result: SyncResult = 0 to 0
        syncFromRemote { current, total, _ -> result = current to total }
        return result
    }
}
