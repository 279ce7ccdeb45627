/*
 * Declares the remote lead operations: download all leads, and upload, update or delete one, each
 * reporting a Boolean.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Lead

interface FirestoreLeadRemote {
    suspend fun downloadLeads(): List<Lead>
    suspend fun uploadLead(lead: Lead): Boolean
    suspend fun updateLeadRemote(lead: Lead): Boolean
    suspend fun deleteLeadRemote(leadId: Long): Boolean
}
