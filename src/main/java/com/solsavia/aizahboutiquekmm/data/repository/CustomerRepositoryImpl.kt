package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.CustomerQueries
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class CustomerRepositoryImpl(private val database: AizahBoutiqueDB) {
    private val customerQueries: CustomerQueries = database.customerQueries

    /**
     * customer.id is not passed, so the stored id comes from the insert query, not the caller.
     */
    suspend fun addCustomer(customer: CustomerProfile) = withContext(Dispatchers.Default) {
        customerQueries.insertCustomer(
            name = customer.name,
            phone = customer.phone,
            location = customer.location,
            last_updated = Clock.System.now().toEpochMilliseconds()
        )
    }

    /**
     * Always stored as unsynced (is_synced = 0), and created_at equals updated_at.
     */
    suspend fun addCustomerWithId(customer: CustomerProfile) = withContext(Dispatchers.Default) {
        val now = Clock.System.now().toEpochMilliseconds()
        customerQueries.insertCustomerWithId(
            id = customer.id,
            name = customer.name,
            phone = customer.phone,
            location = customer.location,
            created_at = now,
            updated_at = now,
            is_synced = 0L,
            is_deleted = if (customer.isDeleted) 1 else 0
        )
    }

    suspend fun countAllCustomers(): Long = withContext(Dispatchers.Default) {
        customerQueries.countAllCustomers().executeAsOne()
    }

    /**
     * The generated query takes the filter once per placeholder, and all four must get the same
     * value so every matched column uses one filter.
     */
    suspend fun countCustomersFiltered(filter: String): Long = withContext(Dispatchers.Default) {
        customerQueries.countCustomersFiltered(
            query = filter,
            query_ = filter,
            query__ = filter,
            query___ = filter
        ).executeAsOne()
    }

    suspend fun deleteAllCustomers(): Unit = withContext(Dispatchers.Default) {
        customerQueries.deleteAllCustomers()
    }

    suspend fun deleteCustomer(id: Long) = withContext(Dispatchers.Default) {
        customerQueries.deleteCustomer(id = id)
    }

    suspend fun getActiveCustomerByPhoneNumber(phone: String) = withContext(Dispatchers.Default) {
        customerQueries.getActiveCustomerByPhone(phone).executeAsOneOrNull()
    }

    suspend fun getAllCustomers() = withContext(Dispatchers.Default) {
        customerQueries.getAllCustomers().executeAsList()
    }

    suspend fun getAllCustomersIncludeDeleted() = withContext(Dispatchers.Default) {
        customerQueries.getAllCustomersIncludeDeleted().executeAsList()
    }

    suspend fun getAllCustomersWithSyncedStatus() = withContext(Dispatchers.Default) {
        customerQueries.getAllCustomersWithSyncedStatus().executeAsList()
    }

    suspend fun getCustomerById(id: Long) = withContext(Dispatchers.Default) {
        customerQueries.getCustomerById(id = id).executeAsOneOrNull()
    }

    suspend fun getCustomerByIdIncludeDeleted(id: Long) = withContext(Dispatchers.Default) {
        customerQueries.getCustomerByIdIncludeDeleted(id).executeAsOneOrNull()
    }

    suspend fun getCustomerByPhone(phone: String) = withContext(Dispatchers.Default) {
        customerQueries.getCustomerByPhone(phone = phone).executeAsOneOrNull()
    }

    /**
     * offset and limit are widened to Long because the query parameters take Long.
     */
    suspend fun getCustomersPaged(offset: Int, limit: Int) = withContext(Dispatchers.Default) {
        customerQueries.getCustomersPaged(offset = offset.toLong(), limit = limit.toLong()).executeAsList()
    }

    suspend fun getCustomersPagedFiltered(offset: Int, limit: Int, filter: String) = withContext(Dispatchers.Default) {
        customerQueries.getCustomersPagedFiltered(
            query = filter,
            query_ = filter,
            query__ = filter,
            query___ = filter,
            limit = limit.toLong(),
            offset = offset.toLong()
        ).executeAsList()
    }

    suspend fun getUnsyncedCustomers() = withContext(Dispatchers.Default) {
        customerQueries.getUnsyncedCustomers().executeAsList()
    }

    suspend fun getUnsyncedCustomersIncludeDeleted() = withContext(Dispatchers.Default) {
        customerQueries.getUnsyncedCustomersIncludeDeleted().executeAsList()
    }

    suspend fun getUnsyncedDeletedCustomers() = withContext(Dispatchers.Default) {
        customerQueries.getUnsyncedDeletedCustomers().executeAsList()
    }

    suspend fun hardDeleteCustomer(id: Long) = withContext(Dispatchers.Default) {
        customerQueries.hardDeleteCustomer(id)
    }

    /**
     * Not wrapped in withContext itself; each addCustomer call switches to Dispatchers.Default.
     */
    suspend fun insertTemporaryRecords(
        enabled: Boolean = true,
        recordCount: Int = 100,
        onProgress: ((Int, Int) -> Unit)? = null
    ) {
        // Does nothing when disabled or when recordCount is zero or negative.
        if (!enabled || recordCount <= 0) return
        val firstNames = listOf("Aarav", "Vivaan", "Aditya", "Arjun", "Rohan", "Priya", "Ananya", "Diya", "Pooja", "Neha",
            "Rahul", "Arnav", "Haroon", "Mansoor", "Zainab", "Fatima", "Amira", "Saara", "Noor", "Layla")

        val lastNames = listOf("Khan", "Ahmed", "Hassan", "Ali", "Mohammed", "Singh", "Patel", "Sharma", "Gupta", "Verma",
            "Malik", "Hussein", "Ibrahim", "Rahman", "Abdullah")

        val cities = listOf("Delhi", "Mumbai", "Bangalore", "Hyderabad", "Chennai", "Kolkata", "Pune", "Jaipur", "Lucknow",
            "Chandigarh", "Ahmedabad", "Surat", "Vadodara", "Bhopal", "Indore")

        for (index in 1..recordCount) {
            // index starts at 1, so the first record takes element 1 of each list, not element 0.
            // Name and city combinations repeat every 60 records.
            val firstName = firstNames[index % firstNames.size]
            val lastName = lastNames[index % lastNames.size]
            val city = cities[index % cities.size]
            // The suffix is the last eight digits of 1000000000 + index. For example, index 7
            // gives "1000000007", then "00000007", then phone "9800000007". Phones stay distinct
            // while index is below 100,000,000.
            val phoneSuffix = (1000000000 + index).toString().takeLast(8)
            val customer = CustomerProfile(
                0L,
                "$firstName $lastName",
                "98$phoneSuffix",
                city,
                false
            )
            // A failed insert is logged and the loop moves on. The finally block reports progress
            // for every index, so progress always reaches recordCount even when some inserts fail.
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
     * Failures come back as Result.failure instead of being thrown, including a missing id and any
     * query exception.
     */
    suspend fun restoreCustomer(customerId: Long): Result<Unit> = withContext(Dispatchers.Default) {
        try {
            val customer = getCustomerByIdIncludeDeleted(customerId)
                ?: return@withContext Result.failure(Exception("Customer not found"))
            val customerPhone = customer.phone
            // A null or blank phone skips the duplicate check, and the record is restored
            // unconditionally.
            if (!customerPhone.isNullOrBlank()) {
                val existing = getActiveCustomerByPhoneNumber(customerPhone)
                // A match on the same id is not a conflict. Only a different active customer with
                // this phone blocks the restore.
                if (existing != null && existing.id != customerId) {
                    return@withContext Result.failure(
                        DuplicatePhoneNumberException(
                            message = "Cannot restore record as there is another customer '${existing.name}' already exist in your customer list.",
                            existingCustomerId = existing.id,
                            existingCustomerName = existing.name ?: "Unknown"
                        )
                    )
                }
            }

            customerQueries.restoreCustomerById(customerId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun searchCustomers(query: String) = withContext(Dispatchers.Default) {
        customerQueries.searchCustomers(
            query = query,
            query_ = query,
            query__ = query,
            query___ = query
        ).executeAsList()
    }

    suspend fun updateCustomer(customer: CustomerProfile) = withContext(Dispatchers.Default) {
        customerQueries.updateCustomer(
            name = customer.name,
            phone = customer.phone,
            location = customer.location,
            last_updated = Clock.System.now().toEpochMilliseconds(),
            id = customer.id
        )
    }

    suspend fun markCustomerSynced(id: Long) = withContext(Dispatchers.Default) {
        customerQueries.markCustomerSynced(id)
    }

    /**
     * Same insert as the single-argument overload, but the caller chooses the synced flag.
     */
    suspend fun addCustomerWithId(customer: CustomerProfile, synced: Boolean) = withContext(Dispatchers.Default) {
        val now = Clock.System.now().toEpochMilliseconds()
        customerQueries.insertCustomerWithId(
            id = customer.id,
            name = customer.name,
            phone = customer.phone,
            location = customer.location,
            created_at = now,
            updated_at = now,
            is_synced = if (synced) 1 else 0,
            is_deleted = if (customer.isDeleted) 1 else 0
        )
    }

    /**
     * Merges a remote record into the local one. A null remote name or location keeps the local
     * value, while phone is passed through without merging. updated_at is the local clock, not a
     * remote timestamp.
     */
    suspend fun upsertCustomerFromRemote(customer: CustomerProfile) = withContext(Dispatchers.Default) {
        val local = customerQueries.getCustomerById(customer.id).executeAsOneOrNull()
        val finalName = customer.name ?: local?.name
        val finalLocation = customer.location ?: local?.location
        val now = Clock.System.now().toEpochMilliseconds()
        customerQueries.upsertCustomerFromRemote(
            id = customer.id,
            name = finalName,
            phone = customer.phone,
            location = finalLocation,
            updated_at = now,
            is_deleted = if (customer.isDeleted) 1 else 0
        )
    }
}
