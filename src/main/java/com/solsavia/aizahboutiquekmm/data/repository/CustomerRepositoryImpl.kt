/*
 * Customer data access over a generated database's customer queries, with the shared
 * customerQueries as the only state. Nearly every public suspend method moves onto
 * Dispatchers.Default, then either runs one query or hands off to a body or rows helper. Writes
 * stamp epoch milliseconds from Clock.System and store booleans as 1 or 0, and the synced flag
 * plus the unsynced readers track what still needs sending. restoreCustomer and
 * upsertCustomerFromRemote read before they write. insertTemporaryRecords builds sample customers
 * and feeds them through addCustomer.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.CustomerQueries
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * The opt-in is needed because kotlin.time.Clock is used to stamp timestamps.
 */
@OptIn(ExperimentalTime::class)
class CustomerRepositoryImpl(private val database: AizahBoutiqueDB) {
    internal val customerQueries: CustomerQueries = database.customerQueries

    suspend fun addCustomer(customer: CustomerProfile) = withContext(Dispatchers.Default) {
        addCustomerBody(customer)
    }

    /**
     * Inserts with the caller's id, sets createdAt and updatedAt to the same instant and marks the
     * row unsynced; null name, phone or location is stored as an empty string.
     */
    suspend fun addCustomerWithId(customer: CustomerProfile) = withContext(Dispatchers.Default) {
        val now = Clock.System.now().toEpochMilliseconds()
        customerQueries.insertCustomerWithId(
            id = customer.id,
            name = customer.name.orEmpty(),
            phone = customer.phone.orEmpty(),
            location = customer.location.orEmpty(),
            createdAt = now,
            updatedAt = now,
            synced = 0L,
            isDeleted = if (customer.isDeleted) 1 else 0
        )
    }

    /**
     * SQLDelight's executeAsOne throws unless the count query returns exactly one row.
     */
    suspend fun countAllCustomers(): Long = withContext(Dispatchers.Default) {
        customerQueries.countAllCustomers().executeAsOne()
    }

    suspend fun countCustomersFiltered(filter: String): Long = withContext(Dispatchers.Default) {
        countCustomersFilteredBody(filter)
    }

    suspend fun deleteAllCustomers(): Unit = withContext(Dispatchers.Default) {
        customerQueries.deleteAllCustomers()
    }

    suspend fun deleteCustomer(id: Long) = withContext(Dispatchers.Default) {
        customerQueries.deleteCustomer(id = id)
    }

    suspend fun getActiveCustomerByPhoneNumber(phone: String) = withContext(Dispatchers.Default) {
        getActiveCustomerByPhoneNumberBody(phone)
    }

    suspend fun getAllCustomers() = withContext(Dispatchers.Default) {
        getAllCustomersBody()
    }

    suspend fun getAllCustomersIncludeDeleted() = withContext(Dispatchers.Default) {
        getAllCustomersIncludeDeletedBody()
    }

    suspend fun getAllCustomersWithSyncedStatus() = withContext(Dispatchers.Default) {
        getAllCustomersWithSyncedStatusBody()
    }

    suspend fun getCustomerById(id: Long) = withContext(Dispatchers.Default) {
        getCustomerByIdBody(id)
    }

    suspend fun getCustomerByIdIncludeDeleted(id: Long) = withContext(Dispatchers.Default) {
        getCustomerByIdIncludeDeletedBody(id)
    }

    suspend fun getCustomerByPhone(phone: String) = withContext(Dispatchers.Default) {
        getCustomerByPhoneBody(phone)
    }

    suspend fun getCustomersPaged(limit: Int, offset: Int) = withContext(Dispatchers.Default) {
        getCustomersPagedRows(limit, offset)
    }

    /**
     * The public order is (limit, offset, filter), but the helper takes filter first, so the
     * arguments are reordered here.
     */
    suspend fun getCustomersPagedFiltered(limit: Int, offset: Int, filter: String) = withContext(Dispatchers.Default) {
        getCustomersPagedFilteredRows(filter, limit, offset)
    }

    suspend fun getUnsyncedCustomers() = withContext(Dispatchers.Default) {
        getUnsyncedCustomersRows()
    }

    suspend fun getUnsyncedCustomersIncludeDeleted() = withContext(Dispatchers.Default) {
        getUnsyncedCustomersIncludeDeletedRows()
    }

    suspend fun getUnsyncedDeletedCustomers() = withContext(Dispatchers.Default) {
        getUnsyncedDeletedCustomerIds()
    }

    suspend fun hardDeleteCustomer(id: Long) = withContext(Dispatchers.Default) {
        customerQueries.hardDeleteCustomer(id)
    }

    /**
     * Unlike the other methods, this one is not wrapped in withContext; each addCustomer call
     * switches dispatcher on its own.
     */
    suspend fun insertTemporaryRecords(
        enabled: Boolean = true,
        recordCount: Int = 100,
        onProgress: ((Int, Int) -> Unit)? = null
    ) {
        // A disabled call, a zero count or a negative count inserts nothing and reports no
        // progress.
        if (!enabled || recordCount <= 0) return
        val firstNames = listOf("Aarav", "Vivaan", "Aditya", "Arjun", "Rohan", "Priya", "Ananya", "Diya", "Pooja", "Neha",
            "Rahul", "Arnav", "Haroon", "Mansoor", "Zainab", "Fatima", "Amira", "Saara", "Noor", "Layla")

        val lastNames = listOf("Khan", "Ahmed", "Hassan", "Ali", "Mohammed", "Singh", "Patel", "Sharma", "Gupta", "Verma",
            "Malik", "Hussein", "Ibrahim", "Rahman", "Abdullah")

        val cities = listOf("Delhi", "Mumbai", "Bangalore", "Hyderabad", "Chennai", "Kolkata", "Pune", "Jaipur", "Lucknow",
            "Chandigarh", "Ahmedabad", "Surat", "Vadodara", "Bhopal", "Indore")

        for (index in 1..recordCount) {
            // The index cycles through each list by modulo, so names repeat. For example, index 21
            // gives firstNames[1] "Vivaan", lastNames[6] "Patel" and cities[6] "Pune".
            val firstName = firstNames[index % firstNames.size]
            val lastName = lastNames[index % lastNames.size]
            val city = cities[index % cities.size]
            // Index 7 gives "1000000007", whose last eight digits make the phone "9800000007".
            // Suffixes repeat once the index passes 100,000,000.
            val phoneSuffix = (1000000000 + index).toString().takeLast(8)
            val customer = CustomerProfile(
                0L,
                "$firstName $lastName",
                "98$phoneSuffix",
                city,
                false
            )
            // A failed insert is logged and the loop continues. The finally block reports progress
            // for every index, failed or not, so the caller still sees index reach recordCount.
            try {
                addCustomer(customer)
                println("Customer inserted: $index")
            } catch (e: Exception) {
                println("Temp customer insert failed at $index: ${e.message}")
            } finally {
                onProgress?.invoke(index, recordCount)
            }
        }
    }

    /**
     * Any exception thrown inside, including from the lookups, comes back as Result.failure rather
     * than propagating.
     */
    suspend fun restoreCustomer(customerId: Long): Result<Unit> = withContext(Dispatchers.Default) {
        try {
            // Looks up the row including deleted ones, since the customer being restored is
            // expected to be deleted.
            val customer = getCustomerByIdIncludeDeleted(customerId)
                ?: return@withContext Result.failure(Exception("Customer not found"))
            val customerPhone = customer.phone
            // A null or blank phone skips the conflict check entirely.
            if (!customerPhone.isNullOrBlank()) {
                val existing = getActiveCustomerByPhoneNumber(customerPhone)
                // A match on the customer's own id is not a conflict. Another active customer with
                // the same phone blocks the restore.
                if (existing != null && existing.id != customerId) {
                    return@withContext Result.failure(
                        DuplicatePhoneNumberException(
                            message = "Cannot restore record as there is another customer '${existing.name}' already exist in your customer list.",
                            conflictingCustomerId = existing.id,
                            conflictingCustomerName = existing.name ?: "Unknown"
                        )
                    )
                }
            }

            // Reached only when the customer exists and no other active customer holds the phone.
            customerQueries.restoreCustomerById(customerId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun searchCustomers(query: String) = withContext(Dispatchers.Default) {
        searchCustomersRows(query)
    }

    /**
     * Only updatedAt is refreshed; createdAt is left unchanged. Null fields are written as empty
     * strings.
     */
    suspend fun updateCustomer(customer: CustomerProfile) = withContext(Dispatchers.Default) {
        customerQueries.updateCustomer(
            name = customer.name.orEmpty(),
            phone = customer.phone.orEmpty(),
            location = customer.location.orEmpty(),
            updatedAt = Clock.System.now().toEpochMilliseconds(),
            id = customer.id
        )
    }

    suspend fun markCustomerSynced(id: Long) = withContext(Dispatchers.Default) {
        customerQueries.markCustomerSynced(id)
    }

    /**
     * Same insert as the single-argument overload, except the synced column comes from the caller.
     */
    suspend fun addCustomerWithId(customer: CustomerProfile, synced: Boolean) = withContext(Dispatchers.Default) {
        val now = Clock.System.now().toEpochMilliseconds()
        customerQueries.insertCustomerWithId(
            id = customer.id,
            name = customer.name.orEmpty(),
            phone = customer.phone.orEmpty(),
            location = customer.location.orEmpty(),
            createdAt = now,
            updatedAt = now,
            synced = if (synced) 1 else 0,
            isDeleted = if (customer.isDeleted) 1 else 0
        )
    }

    suspend fun upsertCustomerFromRemote(customer: CustomerProfile) = withContext(Dispatchers.Default) {
        // Calls the body directly, since this block already runs on Dispatchers.Default.
        val local = getCustomerByIdBody(customer.id)
        // A null remote name or location falls back to the local value. For example, a remote null
        // name with local "Noor Khan" keeps "Noor Khan". With no local row, the value stays null,
        // and the phone is always taken from the remote copy.
        val finalName = customer.name ?: local?.name
        val finalLocation = customer.location ?: local?.location
        val now = Clock.System.now().toEpochMilliseconds()
        upsertCustomerFromRemoteRow(customer.copy(name = finalName, location = finalLocation))
    }
}
