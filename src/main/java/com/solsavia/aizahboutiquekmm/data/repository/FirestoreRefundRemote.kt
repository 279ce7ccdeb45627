/*
 * Suspend contract for pushing, pulling and deleting all refunds held in Firestore.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Refund

interface FirestoreRefundRemote {
    suspend fun pushRefunds(refunds: List<Refund>)
    suspend fun pullRefunds(): List<Refund>
    suspend fun deleteAllRefunds()
}
