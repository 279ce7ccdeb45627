package com.solsavia.aizahboutiquekmm.data.sync

import com.solsavia.aizahboutiquekmm.data.repository.FirestoreProductRemote
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.domain.model.Product

class ProductSyncManager(
    private val local: ProductRepository,
    private val remote: FirestoreProductRemote
) {

    suspend fun fetchRemoteProductById(productId: Long): Product? {
        return remote.getProductById(productId)
    }

    suspend fun syncFromRemote(onProgress: ((Int, Int, String) -> Unit)? = null) {
        val remotes = remote.pullProducts()
        val total = remotes.size
        var current = 0
        for (product in remotes) {
            println("Syncing product: ${product.name} from firestore")
            // Every pulled product is written as synced, with no comparison against the local
            // copy.
            local.upsertProduct(product.copy(synced = true))
            current++
            onProgress?.invoke(current, total, "Products")
        }

        // If there were no remotes, ensure we still inform caller of completion
        if (total == 0) {
            // With no remote products the loop never reports, so this (0, 0) call still signals
            // completion.
            onProgress?.invoke(0, 0, "Products")
        }
    }

    suspend fun syncToRemote() {
        val unsynced = local.getUnsyncedProducts()
        // Without a shop session the push sends nothing, so the products stay unsynced for a later run.
        if (unsynced.isEmpty() || !SessionManager.hasShopSession()) return

        remote.pushProducts(unsynced)

        // Products are marked only after pushProducts returns. If it throws, they stay unsynced
        // for the next run.
        unsynced.forEach { product ->
            local.upsertProduct(product.copy(synced = true))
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
