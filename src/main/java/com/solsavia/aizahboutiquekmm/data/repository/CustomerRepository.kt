package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Customer repository (facade)
 * - Uses Koin property injection for the database and the optional sync manager
 * - Delegates to CustomerRepositoryImpl for actual implementation
 */
class CustomerRepository : KoinComponent {
    private val database by inject<AizahBoutiqueDB>()
    /**
     * Built on first use, so the database is not resolved until a repository call needs it.
     */
    private val impl by lazy { CustomerRepositoryImpl(database) }

    // Optional sync manager for real-time sync to Firestore
    private val syncManager: CustomerSyncManager? by lazy {
        // Koin's inject is lazy, so reading value forces resolution here. A missing definition
        // throws at this point, and the catch turns that into null.
        try {
            inject<CustomerSyncManager>().value
        } catch (e: Exception) {
            null // SyncManager not available, repository will work without real-time sync
        }
    }

    suspend fun addCustomer(profile: CustomerProfile, sync: Boolean = true): Long {
        // Delegate to impl for core CRUD
        val customerId = impl.addCustomer(profile)

        if (sync && syncManager != null) {
            // This is fire-and-forget on a new scope that is not tied to the caller. The id is
            // returned before the sync finishes, and sync failures are only printed, never
            // reported back.
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    // syncManager is a lazy val, so this is the same non-null instance checked
                    // above.
                    syncManager!!.syncSingleCustomer(customerId)
                } catch (e: Exception) {
                    println("Failed to sync customer immediately: ${e.message}")
                }
            }
        }

        return customerId
    }

    /**
     * This overload passes no sync flag, so impl's default applies.
     */
    suspend fun addCustomerWithId(profile: CustomerProfile) {
        impl.addCustomerWithId(profile)
    }

    suspend fun addCustomerWithId(profile: CustomerProfile, sync: Boolean) {
        // Delegate to impl with sync parameter
        impl.addCustomerWithId(profile, sync)
    }

    suspend fun deleteCustomer(id: Long) {
        impl.deleteCustomer(id)

        // Trigger Firestore sync if enabled
        if (syncManager != null) {
            // Deletion sync does not take a sync flag. It runs whenever a manager is available.
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    syncManager!!.syncDeletedCustomer(id)
                } catch (e: Exception) {
                    println("Failed to sync customer deletion: ${e.message}")
                }
            }
        }
    }

    suspend fun getAllCustomers() = impl.getAllCustomers()

    /** A page of the active customers, for the customers pager's (offset, limit). */
    suspend fun getAllCustomers(offset: Int, limit: Int) = impl.getCustomersPaged(limit, offset)

    /** A page of the active customers that match [query], for the customers pager's (offset, limit). */
    suspend fun searchCustomers(query: String, offset: Int, limit: Int) = impl.getCustomersPagedFiltered(limit, offset, query)

    /**
     * Get all customers including deleted ones
     */
    suspend fun getAllCustomersIncludeDeleted() = impl.getAllCustomersIncludeDeleted()

    suspend fun getCustomerById(id: Long) = impl.getCustomerById(id)

    /**
     * Get customer by ID including deleted customers
     */
    suspend fun getCustomerByIdIncludeDeleted(id: Long) =
        impl.getCustomerByIdIncludeDeleted(id)

    suspend fun getCustomerByPhone(phone: String) = impl.getCustomerByPhone(phone)

    // Paging support
    suspend fun countAllCustomers() = impl.countAllCustomers()
    suspend fun getCustomersPaged(limit: Int, offset: Int) = impl.getCustomersPaged(limit, offset)
    // Filtered paging support
    suspend fun countCustomersFiltered(query: String) = impl.countCustomersFiltered(query)
    suspend fun getCustomersPagedFiltered(limit: Int, offset: Int, query: String) =
        impl.getCustomersPagedFiltered(limit, offset, query)

    /**
     * Hard delete - permanently remove customer from database
     */
    suspend fun hardDeleteCustomer(id: Long) {
        impl.hardDeleteCustomer(id)

        // Trigger Firestore sync for hard deletion
        syncManager?.let { manager ->
            try {
                // Unlike the other syncs, this one is awaited inline, so the caller suspends until
                // it finishes. Its failures are still swallowed.
                manager.syncHardDeletedCustomer(id)

            } catch (manageException: Exception) {
                println("Failed to sync customer hard deletion to Firestore: ${manageException.message}")
            }
        }
    }

    /**
     * Restore a soft-deleted customer
     */
    suspend fun restoreCustomer(id: Long): Result<Unit> {
        // Exceptions thrown by impl are returned as Result.failure instead of propagating.
        return try {
            val result = impl.restoreCustomer(id)

            // Trigger Firestore sync for restored customer
            if (result.isSuccess && syncManager != null) {
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        syncManager!!.syncSingleCustomer(id)
                    } catch (e: Exception) {
                        println("Failed to sync restored customer immediately: ${e.message}")
                    }
                }
            }

            result
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun searchCustomers(query: String) = impl.searchCustomers(query)

    suspend fun updateCustomer(profile: CustomerProfile) {
        impl.updateCustomer(profile)

        // Trigger Firestore sync if enabled
        syncManager?.let { manager ->
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    // This uses the captured manager, so no non-null assertion is needed.
                    manager.syncSingleCustomer(profile.id)
                } catch (e: Exception) {
                    println("Failed to sync updated customer immediately: ${e.message}")
                }
            }
        }
    }

    // ========== Firebase Sync Support Methods ==========

    /**
     * Get customers not yet synced to Firebase.
     */
    suspend fun getUnsyncedCustomers() = impl.getUnsyncedCustomers()

    /**
     * Get customers not yet synced to Firebase including deleted ones.
     */
    suspend fun getUnsyncedCustomersIncludeDeleted() =
        impl.getUnsyncedCustomersIncludeDeleted()

    /**
     * Get all unsynced customers that are marked as deleted.
     */
    suspend fun getUnsyncedDeletedCustomers() = impl.getUnsyncedDeletedCustomers()

    /**
     * Mark a customer as synced to Firebase.
     */
    suspend fun markCustomerSynced(id: Long) = impl.markCustomerSynced(id)

    /**
     * Upsert customer from remote Firebase data.
     */
    suspend fun upsertCustomerFromRemote(profile: CustomerProfile) {
        impl.upsertCustomerFromRemote(profile)
    }

    /**
     * Get deleted customers.
     * Returns customers that are marked as deleted.
     */
    suspend fun getDeletedCustomers(): List<CustomerProfile> {
        // All customers are loaded and then filtered in memory, so the cost grows with the full
        // table.
        return impl.getAllCustomersIncludeDeleted().filter { it.isDeleted }
    }

    /**
     * Get all customers with synced status for Firebase sync.
     */
    suspend fun getAllCustomersWithSyncedStatus() =
        impl.getAllCustomersWithSyncedStatus()

    suspend fun deleteAllCustomers() = impl.deleteAllCustomers()

    suspend fun insertTemporaryRecords(
        clearExisting: Boolean = true,
        count: Int = 100,
        onProgress: ((Int, Int) -> Unit)? = null
    ) = impl.insertTemporaryRecords(clearExisting, count, onProgress)

    companion object {
        /** The repository's implementation (built on first use). */
        @JvmStatic
        fun resolveImpl(repository: CustomerRepository): CustomerRepositoryImpl = repository.impl

        /** The repository's sync manager, or null where none is defined (resolved on first use). */
        @JvmStatic
        fun resolveSyncManager(repository: CustomerRepository): CustomerSyncManager? = repository.syncManager
    }
}
