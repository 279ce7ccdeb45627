package com.solsavia.aizahboutiquekmm.data.sync

import com.solsavia.aizahboutiquekmm.data.repository.FirestoreUserRemote
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository

class UserSyncManager(
    private val localRepo: UserRepository,
    private val remote: FirestoreUserRemote
) {

    suspend fun syncFromRemote(
        username: String,
        onProgress: ((Int, Int, String) -> Unit)? = null
    ) {
        // Fetch from Firestore by username; a failed lookup reports no progress
        val remoteUser = try {
            remote.getUserByUsername(username)
        } catch (e: Exception) {
            // A lookup error and a missing user (below) both report 0/0 and end before any local
            // write.
            onProgress?.invoke(0, 0, "Users")
            return
        }

        if (remoteUser == null) {
            println("⚠️ User not found in Firestore: $username")
            onProgress?.invoke(0, 0, "Users")
            return
        }

        try {
            // Check if user exists in local DB
            val existingUser = localRepo.getUserByUsername(username)

            if (existingUser != null) {
                // User exists, update it
                localRepo.updateUser(remoteUser.copy(synced = true))
                println("✅ User synced from Firestore: $username")
            } else {
                // User doesn't exist, create it
                val newLocalId = localRepo.createUser(remoteUser.copy(synced = true))
                remoteUser.firestoreId?.let { localRepo.updateUserFirestoreId(newLocalId, it) }
                println("✅ User created from Firestore: $username")
            }

            // Fetch and sync shop if exists
            val shopFirestoreId = remoteUser.shopFirestoreId
            // A null or blank shop id skips the shop step entirely.
            if (shopFirestoreId != null && shopFirestoreId.isNotBlank()) {
                // Shop errors are caught here so the user already written locally stays and
                // progress is still reported.
                try {
                    // 1. Find shop in Firestore using the user's shopFirestoreId
                    val remoteShop = remote.getShopByFirestoreId(shopFirestoreId)
                    if (remoteShop != null) {
                        // 2. Create a local shop and get its new local ID
                        val localGeneratedId = localRepo.createShop(
                            shopId = shopFirestoreId,
                            shopName = remoteShop.name,
                            shopAddress = remoteShop.address ?: ""
                        )
                        println("✅ Shop synced from Firestore: ${remoteShop.name} (id=$localGeneratedId)")
                    } else {
                        println("⚠️ Shop not found in Firestore: ${remoteUser.shopFirestoreId}")
                    }
                } catch (e: Exception) {
                    println("❌ Failed to sync shop from Firestore: ${e.message}")
                }
            }

        } catch (e: Exception) {
            println("❌ Failed to sync user from Firestore: ${e.message}")
        }

        // Reached whenever the remote user was found, so 1/1 is reported even if the local write
        // or the shop sync failed and was only logged.
        onProgress?.invoke(1, 1, "Users")
    }
    suspend fun syncToRemote() {
        val unsynced = try {
            localRepo.getUnsyncedUsers()
        } catch (e: Exception) {
            // If the unsynced list cannot be read, nothing is pushed this run.
            return
        }

        if (unsynced.isEmpty()) {
            return
        }

        // Each user is tried on its own, so one failure does not stop the rest.
        for (item in unsynced) {
            try {
                // Push the user to Firestore, then mark it as synced locally
                remote.createUser(item)
                localRepo.updateUserSyncStatus(item.id, true)
            } catch (e: Exception) {
                // Failed users stay unsynced and are retried on the next run
            }
        }
    }

    /**
     * Pushes the user whatever its current sync flag; an unknown id does nothing.
     */
    suspend fun syncSingleUser(userId: Long) {
        val user = localRepo.getUserById(userId)
        if (user == null) {
            return
        }

        try {
            remote.createUser(user)
            localRepo.updateUserSyncStatus(userId, true)
        } catch (e: Exception) {
            // The user stays unsynced locally
        }
    }

    /**
     * Sync current user from Firestore to the local repository
     */
    suspend fun syncCurrentUserFromRemote(username: String) {
        // Same user step as syncFromRemote but with no shop sync or progress callback; every error
        // is logged and swallowed.
        try {
            // Fetch user from Firestore by username
            val remoteUser = remote.getUserByUsername(username)

            if (remoteUser == null) {
                println("⚠️ User not found in Firestore: $username")
                return
            }

            // Check if user exists in local DB
            val existingUser = localRepo.getUserByUsername(username)

            if (existingUser != null) {
                // User exists, update it
                localRepo.updateUser(remoteUser.copy(synced = true))
                println("✅ Current user synced from Firestore: $username")
            } else {
                // User doesn't exist, create it
                val newLocalId = localRepo.createUser(remoteUser.copy(synced = true))
                remoteUser.firestoreId?.let { localRepo.updateUserFirestoreId(newLocalId, it) }
                println("✅ Current user created from Firestore: $username")
            }

        } catch (e: Exception) {
            println("❌ Failed to sync current user from Firestore: ${e.message}")
        }
    }

    /** Pulls the named user (and shop) from Firestore; a null name pulls nothing. */
    suspend fun pullFromRemote(username: String?) {
        if (username != null) syncFromRemote(username)
    }

    /** Pulls every local user from Firestore and returns (records synced, records in total). */
    suspend fun sync(): SyncResult {
        var result: SyncResult = 0 to 0
        localRepo.getAllUsers().forEach { user ->
            syncFromRemote(user.username) { current, total, _ -> result = (result.first + current) to (result.second + total) }
        }
        return result
    }
}
