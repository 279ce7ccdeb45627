package com.solsavia.aizahboutiquekmm.data.sync

import com.solsavia.aizahboutiquekmm.data.repository.FirestoreSaleRemote
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.domain.model.Sale

class SaleSyncManager(
    private val localRepo: SaleRepository,
    private val remote: FirestoreSaleRemote
) {
    /** Pull all sales from Firestore into local. */
    suspend fun syncFromRemote(
        onProgress: ((current: Int, total: Int, label: String) -> Unit)? = null
    ) {
        val remoteSales = remote.pullSales()
        val total = remoteSales.size
        remoteSales.forEachIndexed { index, remoteSale ->
            val local = localRepo.getSaleByIdIncludeDeleted(remoteSale.id)
            when {
                local == null -> localRepo.insertSaleFromRemote(remoteSale.copy(synced = true))
                // Remote overwrites local when deletion, total or local sync state differ, so
                // unsynced local edits are replaced by the remote copy.
                local.isDeleted != remoteSale.isDeleted || !local.synced || local.totalAmount != remoteSale.totalAmount ->
                    localRepo.updateSale(remoteSale.copy(synced = true))
            }
            localRepo.updateSaleSyncStatus(remoteSale.id, synced = true)
            onProgress?.invoke(index + 1, total, "Sales")
        }
        // An empty pull still reports progress once, as 0 of 0.
        if (total == 0) onProgress?.invoke(0, 0, "Sales")
    }

    suspend fun syncSingleSale(id: Long) {
        // Unknown ids are ignored; deleted sales are still pushed.
        val sale = localRepo.getSaleByIdIncludeDeleted(id) ?: return
        if (!SessionManager.hasShopSession()) return
        remote.pushSales(listOf(sale))
        localRepo.updateSaleSyncStatus(id, synced = true)
    }

    /** Push all unsynced sales to Firestore. */
    suspend fun syncToRemote() {
        val unsynced = localRepo.getUnSyncedSalesIncludeDeleted()
        // Without a shop session the push sends nothing, so the sales stay unsynced for a later run.
        if (unsynced.isEmpty() || !SessionManager.hasShopSession()) return
        remote.pushSales(unsynced)
        // Marked only after pushSales returns; if it throws, nothing is marked and the next run
        // retries the whole batch.
        unsynced.forEach { localRepo.updateSaleSyncStatus(it.id, synced = true) }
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
