package com.solsavia.aizahboutiquekmm.data.sync

import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.FirestoreCustomerRemote
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

/**
 * Pushes local customer changes, including deleted ones, to Firestore and pulls remote customers
 * into the local repository.
 */
class CustomerSyncManager(
    private val localRepo: CustomerRepository,
    private val remote: FirestoreCustomerRemote
) {
    suspend fun syncToRemote() {
        val unsynced = localRepo.getUnsyncedCustomersIncludeDeleted()

        // Skip the remote call when nothing is pending, or without a shop session (the push would
        // send nothing, and the records stay unsynced for a later run).
        if (unsynced.isEmpty() || !SessionManager.hasShopSession()) return

        remote.pushCustomers(unsynced)
        // Marked only after the push returns, so a failed push leaves every record unsynced for
        // the next run.
        unsynced.forEach { localRepo.markCustomerSynced(it.id) }
    }

    /**
     * Sync a single customer by ID to Firestore.
     * Deleted customers are included in the lookup.
     */
    suspend fun syncSingleCustomer(id: Long) {
        val customer = localRepo.getCustomerByIdIncludeDeleted(id)
        // An unknown id, or no shop session, is a no-op; nothing is pushed or marked.
        if (customer == null || !SessionManager.hasShopSession()) return

        remote.pushCustomers(listOf(customer))
        localRepo.markCustomerSynced(id)
    }

    /**
     * Sync a (possibly deleted) customer to Firestore.
     * Failures are logged and not propagated.
     */
    suspend fun syncDeletedCustomer(id: Long) {
        try {
            // Get the customer data, including deleted ones
            val customer = localRepo.getCustomerByIdIncludeDeleted(id) ?: return

            // Push to Firestore
            remote.pushCustomers(listOf(customer))

            // Mark as synced
            localRepo.markCustomerSynced(id)
        } catch (e: Exception) {
            // Log error but don't fail
            println("Failed to sync deleted customer: ${e.message}")
        }
    }

    /**
     * Hard delete a customer in Firestore.
     * Failures are logged and re-thrown.
     */
    suspend fun syncHardDeletedCustomer(id: Long) {
        try {
            println("DEBUG: Starting hard delete sync for customer ID: $id")
            remote.hardDeleteCustomer(id)
            println("DEBUG: Successfully hard deleted customer from Firestore: $id")
        } catch (e: Exception) {
            println("Failed to sync hard deleted customer to Firestore: ${e.message}")
            println("DEBUG: Exception details: ${e.stackTrace.joinToString("\n")}")
            throw e // Re-throw so the caller sees the failure
        }
    }

    suspend fun syncFromRemote(
        onProgress: ((current: Int, total: Int, entityName: String) -> Unit)? = null
    ) {
        // Fetch all customer records from Firestore
        val remoteCustomers = remote.pullCustomers()
        val totalCount = remoteCustomers.size
        
        remoteCustomers.forEachIndexed { index, c ->
            localRepo.upsertCustomerFromRemote(c)
            // Progress is one-based: three records report 1/3, 2/3, then 3/3.
            onProgress?.invoke(index + 1, totalCount, "Customers")
        }

        // If no customers to sync, show completion
        if (totalCount == 0) {
            // The loop reports nothing when the list is empty, so (0, 0) tells the caller this
            // step finished.
            onProgress?.invoke(0, 0, "Customers")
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
