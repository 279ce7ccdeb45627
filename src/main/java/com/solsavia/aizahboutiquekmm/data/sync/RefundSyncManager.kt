package com.solsavia.aizahboutiquekmm.data.sync

import com.solsavia.aizahboutiquekmm.data.repository.FirestoreRefundRemote
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.domain.model.Refund

/**
 * Syncs refunds with Firebase Firestore.
 */
class RefundSyncManager(
    private val localRepo: RefundRepository,
    private val remote: FirestoreRefundRemote
) {
    /**
     * Push local refunds that haven't been uploaded yet to Firestore.
     */
    suspend fun syncToRemote() {
        val unsyncedRefunds = localRepo.getUnsyncedRefunds()
        // Skips the remote call when nothing is pending, or without a shop session (the push would
        // send nothing, and the refunds stay unsynced for a later run).
        if (unsyncedRefunds.isEmpty() || !SessionManager.hasShopSession()) return

        // Marking happens only after the push returns, so if it throws, these refunds stay
        // unsynced and are picked up on the next run.
        remote.pushRefunds(unsyncedRefunds)
        for (refund in unsyncedRefunds) {
            localRepo.updateRefundSyncStatus(refund.id, true)
        }
    }

    /**
     * Push a single refund to Firestore.
     */
    suspend fun syncSingleRefund(refundId: Long) {
        // An unknown id returns without pushing anything.
        val refund = localRepo.getRefundById(refundId) ?: return
        if (!SessionManager.hasShopSession()) return
        remote.pushRefunds(listOf(refund))
        localRepo.updateRefundSyncStatus(refundId, true)
    }

    /**
     * Pull all refunds from Firestore and save them locally.
     */
    suspend fun syncFromRemote(): Int {
        val remoteRefunds = remote.pullRefunds()
        for (refund in remoteRefunds) {
            // Pulled refunds are already on the remote, so store them as synced
            localRepo.processRefundWithId(refund.copy(synced = true))
        }
        return remoteRefunds.size
    }

    /** Pulls from Firestore under the name the app's callers use. */
    suspend fun pullFromRemote() = syncFromRemote()

    /** Pulls from Firestore and returns (records synced, records in total) for the login screen. */
    suspend fun sync(): SyncResult = syncFromRemote().let { it to it }
}
