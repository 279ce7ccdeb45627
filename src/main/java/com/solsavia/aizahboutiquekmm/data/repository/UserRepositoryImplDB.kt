/*
 * Stores users and shops in the local SQLDelight database and, when a firestoreUserRemote is
 * given, also reads and writes them through that remote. With no remote, the "online" checks
 * answer from local queries and remote steps are skipped. Registration inserts the local row
 * first, then creates the remote user, and writes back the remote id and synced flag only when the
 * remote returns an id. Lookups that find nothing locally can pull a remote user, insert it as
 * synced and return it with its new local id. resolveSessionUser picks one row among local rows
 * sharing a username, then aligns its remote id with the remote copy.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import app.cash.sqldelight.coroutines.asFlow
import co.touchlab.kermit.Logger
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.Shop
import com.solsavia.aizahboutiquekmm.domain.model.Store
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.domain.model.UserRole
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * A null firestoreUserRemote puts the repository in local-only mode; each remote use is guarded by
 * a null check or a safe call.
 */
class UserRepositoryImplDB(
    private val database: AizahBoutiqueDB,
    internal val firestoreUserRemote: FirestoreUserRemote? = null
) : UserRepository {

    /**
     * A getter, not a stored value, so database.shopQueries is read again on each access.
     */
    private val shopQueries get() = database.shopQueries
    internal val userQueries get() = database.`2_UserQueries`

    /**
     * Copies a Shop row into the domain Store field by field, with no conversion.
     */
    internal fun mapShop(shop: Shop) = Store(
        id = shop.id,
        firestoreId = shop.firestoreId,
        name = shop.name,
        address = shop.address,
        createdAt = shop.createdAt
    )

    /**
     * The parameter order follows the user query columns, since this function is passed as
     * ::mapUser to every user select. Flags stored as Long count as true only when exactly 1L, so
     * 2L reads as false. A null displayName becomes "". A role string that matches no UserRole
     * name exactly, including case, becomes STAFF instead of throwing.
     */
    internal fun mapUser(
        userId: Long,
        userFirestoreId: String?,
        userName: String,
        userDisplayName: String?,
        userPhone: String,
        userRole: String,
        userIsSuperUser: Long,
        userIsActive: Long,
        userCreatedAt: Long,
        userLastActive: Long?,
        userShopFirestoreId: String?,
        userSynced: Long,
        userSubscriptionId: Long?,
        userSubscriptionExpireAt: Long?,
        userSubscriptionPlanValue: Double?
    ) = User(
        id = userId,
        firestoreId = userFirestoreId,
        username = userName,
        displayName = userDisplayName ?: "",
        phone = userPhone,
        role = try { UserRole.valueOf(userRole) } catch (e: Exception) { UserRole.STAFF },
        isActive = userIsActive == 1L,
        isSuperUser = userIsSuperUser == 1L,
        createdAt = userCreatedAt,
        lastActive = userLastActive,
        shopFirestoreId = userShopFirestoreId,
        synced = userSynced == 1L,
        subscriptionId = userSubscriptionId,
        subscriptionExpireAt = userSubscriptionExpireAt,
        subscriptionPlanValue = userSubscriptionPlanValue
    )

    /**
     * Without a remote, this returns the local super-user check rather than a count of all users.
     */
    override suspend fun anyUserExistsOnline(): Boolean {
        if (firestoreUserRemote == null) return getSuperUserExistsLocal()
        return firestoreUserRemote.anyUserExists()
    }

    /**
     * selectSuperUserExists yields a count, and any value above zero means true.
     */
    override suspend fun getSuperUserExistsLocal(): Boolean =
        withContext(Dispatchers.IO) { userQueries.selectSuperUserExists().executeAsOne() > 0L }

    override suspend fun getSuperUserExistsOnline(): Boolean {
        if (firestoreUserRemote == null) return getSuperUserExistsLocal()
        return firestoreUserRemote.superUserExists()
    }

    /**
     * The local insert comes first so its id can be copied into the user sent to the remote. If
     * the remote is absent or returns null, the row keeps the synced value it was created with,
     * and true is still returned. Any exception returns false, and a row already inserted stays in
     * place.
     */
    override suspend fun registerSuperUserOnline(user: User): Boolean = withContext(Dispatchers.IO) {
        try {
            val localId = createUser(user)
            val firestoreId = firestoreUserRemote?.createUser(user.copy(id = localId))
            if (firestoreId != null) {
                updateUserFirestoreId(localId, firestoreId)
                updateUserSyncStatus(localId, synced = true)
            }
            true
        } catch (e: Exception) {
            println("Failed to register super user: ${e.message}")
            e.printStackTrace()
            false
        }
    }

    /**
     * The duplicate-username check reads only the local table, and a match returns false before
     * anything is written. The email, profile image and googleUid go only to the remote; the local
     * row does not store them.
     */
    override suspend fun registerUserOnline(user: User, email: String, profileImageUrl: String?, googleUid: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val existing = getUserByUsername(user.username)
            if (existing != null) {
                println("Username already exists: ${user.username}")
                return@withContext false
            }

            val localId = createUser(user)
            val firestoreId = firestoreUserRemote?.createUser(user.copy(id = localId), email, profileImageUrl, googleUid)
            if (firestoreId != null) {
                updateUserFirestoreId(localId, firestoreId)
                updateUserSyncStatus(localId, synced = true)
            }
            true
        } catch (e: Exception) {
            println("Failed to register user: ${e.message}")
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns Active both when there is no remote and when the remote returns null for this
     * username.
     */
    override suspend fun checkLoggedInUserStatus(username: String): RemoteUserStatus {
        if (firestoreUserRemote == null) return RemoteUserStatus.Active
        return firestoreUserRemote.checkUserStatus(username) ?: RemoteUserStatus.Active
    }

    /**
     * The local row wins. Only on a local miss with a remote present is the remote asked; a remote
     * hit is inserted with synced = true. A remote error is logged and the method falls through to
     * localUser, which is null in that branch.
     */
    override suspend fun getUserByUsernameWithRemote(username: String): User? = withContext(Dispatchers.IO) {
        val localUser = getUserByUsername(username)

        if (localUser == null && firestoreUserRemote != null) {
            try {
                val remoteUser = firestoreUserRemote.getUserByUsername(username)

                if (remoteUser != null) {
                    val newLocalId = createUser(remoteUser.copy(synced = true))
                    // The remote id is written in a second step, after the insert has produced
                    // newLocalId.
                    remoteUser.firestoreId?.let { updateUserFirestoreId(newLocalId, it) }
                    return@withContext remoteUser.copy(id = newLocalId, synced = true)
                }
            } catch (e: Exception) {
                println("Error fetching user from Firestore: ${e.message}")
                e.printStackTrace()
            }
        }

        localUser
    }

    /**
     * The insert and the rowid read share one transaction, so the returned id is this insert's
     * row. createdAt is the user's own (a user pulled from the store keeps the time its trial
     * started), or the current time when it has none; firestoreId is always stored as null. Callers
     * set the remote id afterwards.
     */
    override suspend fun createUser(user: User): Long = withContext(Dispatchers.IO) {
        // transactionWithResult returns its last expression, so the method yields the rowid read
        // inside the same transaction.
        userQueries.transactionWithResult {
            userQueries.insertUser(
                firestoreId = null,
                displayName = user.displayName,
                phone = user.phone,
                username = user.username,
                role = user.role.name,
                isSuperUser = if (user.isSuperUser) 1L else 0L,
                isActive = if (user.isActive) 1L else 0L,
                createdAt = user.createdAt.takeIf { it > 0 } ?: Clock.System.now().toEpochMilliseconds(),
                lastActive = user.lastActive,
                shopFirestoreId = user.shopFirestoreId,
                synced = if (user.synced) 1L else 0L,
                subscriptionId = user.subscriptionId,
                subscriptionExpireAt = user.subscriptionExpireAt,
                subscriptionPlanValue = user.subscriptionPlanValue
            )
            userQueries.selectLastInsertRowId().executeAsOne()
        }
    }

    /**
     * Matches the row by user.id. The username and createdAt columns are not passed, so this call
     * cannot change them. The row count is not checked, so an id with no row still returns true.
     * Exceptions return false without a stack trace.
     */
    override suspend fun updateUser(user: User): Boolean = withContext(Dispatchers.IO) {
        try {
            userQueries.updateUser(
                firestoreId = user.firestoreId,
                displayName = user.displayName,
                phone = user.phone,
                role = user.role.name,
                isSuperUser = if (user.isSuperUser) 1L else 0L,
                isActive = if (user.isActive) 1L else 0L,
                lastActive = user.lastActive,
                shopFirestoreId = user.shopFirestoreId,
                synced = if (user.synced) 1L else 0L,
                subscriptionId = user.subscriptionId,
                subscriptionExpireAt = user.subscriptionExpireAt,
                subscriptionPlanValue = user.subscriptionPlanValue,
                id = user.id
            )
            true
        } catch (e: Exception) {
            println("Failed to update user: ${e.message}")
            false
        }
    }

    /**
     * executeAsOneOrNull gives null when no row has this id.
     */
    override suspend fun getUserById(id: Long): User? = withContext(Dispatchers.IO) {
        userQueries.selectUserById(
            id = id,
            mapper = ::mapUser
        ).executeAsOneOrNull()
    }

    /**
     * Null when no row has this username. Other methods in this class use this lookup as a
     * local-existence check.
     */
    override suspend fun getUserByUsername(username: String): User? = withContext(Dispatchers.IO) {
        userQueries.selectUserByUsername(
            username = username,
            mapper = ::mapUser
        ).executeAsOneOrNull()
    }

    /**
     * Returns rows in the order selectAllUsers produces. getAnyUserWithRemote and getUserByRole
     * both rely on that order.
     */
    override suspend fun getAllUsers(): List<User> = withContext(Dispatchers.IO) {
        userQueries.selectAllUsers(
            mapper = ::mapUser
        ).executeAsList()
    }

    /**
     * selectUnsyncedUsers decides which rows count as unsynced. mapUser turns the stored flag into
     * a Boolean.
     */
    override suspend fun getUnsyncedUsers(): List<User> = withContext(Dispatchers.IO) {
        userQueries.selectUnsyncedUsers(
            mapper = ::mapUser
        ).executeAsList()
    }

    /**
     * Loads every user and filters in memory. Among several users with the same role, the first in
     * selectAllUsers order is returned; null if none match.
     */
    override suspend fun getUserByRole(role: UserRole): User? = withContext(Dispatchers.IO) {
        userQueries.selectAllUsers(
            mapper = ::mapUser
        ).executeAsList().find { it.role == role }
    }

    /**
     * Errors are logged through Kermit and swallowed, so callers cannot tell whether the rows were
     * removed.
     */
    override suspend fun deleteAllUsers() {
        withContext(Dispatchers.IO) {
            try {
                userQueries.deleteAllUsers()
            } catch (e: Exception) {
                Logger.e(e) { "Error deleting all users: ${e.message}" }
            }
        }
    }

    /**
     * Same log-and-swallow handling as deleteAllUsers, applied to the shop table.
     */
    override suspend fun deleteAllShops() {
        withContext(Dispatchers.IO) {
            try {
                shopQueries.deleteAllShops()
            } catch (e: Exception) {
                Logger.e(e) { "Error deleting all shops: ${e.message}" }
            }
        }
    }

    // Local users first; falls back to the first remote user and stores it locally
    override suspend fun getAnyUserWithRemote(): User? = withContext(Dispatchers.IO) {
        val localUsers = getAllUsers()
        if (localUsers.isNotEmpty()) return@withContext localUsers.first()

        if (firestoreUserRemote == null) return@withContext null
        // Returns null when the remote returns null, and also when its list is empty.
        val remoteUsers = firestoreUserRemote.getAllUsers() ?: return@withContext null
        val remoteUser = remoteUsers.firstOrNull() ?: return@withContext null
        // The same insert-then-set-remote-id steps as getUserByUsernameWithRemote, so the result
        // carries a local id.
        val localId = createUser(remoteUser.copy(synced = true))
        remoteUser.firestoreId?.let { updateUserFirestoreId(localId, it) }
        remoteUser.copy(id = localId, synced = true)
    }


    override suspend fun storeList(): List<Store> = emptyList()
    /**
     * Returns null when no shop has this local id.
     */
    override suspend fun getStoreById(id: Long): Store? = withContext(Dispatchers.IO) {
        shopQueries.selectShopById(id).executeAsOneOrNull()?.let { mapShop(it) }
    }
    /**
     * A lookup by the shop's remote id, which createShop and updateProfileAndShop store in the
     * firestoreId column.
     */
    override suspend fun getShopByFirestoreId(firestoreId: String): Store? = withContext(Dispatchers.IO) {
        shopQueries.selectShopByFirestoreId(firestoreId).executeAsOneOrNull()?.let { mapShop(it) }
    }
    /**
     * asFlow runs the query again whenever the shop table changes. Each emission is the mapped
     * shop, or null while no row has this firestoreId.
     */
    override fun getShopByFirestoreIdFlow(firestoreId: String): Flow<Store?> =
        shopQueries.selectShopByFirestoreId(firestoreId).asFlow().map { query ->
            query.executeAsOneOrNull()?.let { mapShop(it) }
        }
    override suspend fun createStore(store: Store): Long = 0L
    override suspend fun syncUsersWithFirestore() {}
    /**
     * Both a firestoreId on the user and a remote are required; if either is missing, the method
     * returns false before any call. The remote is given the local id and remote id, and any user
     * it returns is written over the local row.
     */
    override suspend fun updateUserFromRemote(user: User): Boolean {
        try {
            val userFirestoreId = user.firestoreId ?: return false
            val firestoreRemote = firestoreUserRemote ?: return false
            val updatedUser = firestoreRemote.updateUserFromRemote(user.id, userFirestoreId)
            if (updatedUser != null) {
                updateUser(updatedUser)
                return true
            }
            return false
        } catch (e: Exception) {
            println("Failed to update user from remote: ${e.message}")
            e.printStackTrace()
            return false
        }
    }

    /**
     * Stores the signed-in user: updates the local row with its username, or inserts it keeping
     * the user's own createdAt and firestoreId.
     */
    override suspend fun saveCurrentUser(user: User): Unit = withContext(Dispatchers.IO) {
        val existing = userQueries.selectUserByUsername(user.username, mapper = ::mapUser).executeAsOneOrNull()
        if (existing != null) {
            // Copying existing.id makes updateUser target the row found by username. Every column
            // updateUser writes is overwritten with the incoming values.
            updateUser(user.copy(id = existing.id))
        } else {
            // Unlike createUser, createdAt is stored as given with no current-time fallback, so a
            // createdAt of 0 is stored as 0.
            userQueries.insertUser(
                firestoreId = user.firestoreId,
                username = user.username,
                displayName = user.displayName,
                phone = user.phone,
                role = user.role.name,
                isSuperUser = if (user.isSuperUser) 1L else 0L,
                isActive = if (user.isActive) 1L else 0L,
                createdAt = user.createdAt,
                lastActive = user.lastActive,
                shopFirestoreId = user.shopFirestoreId,
                synced = if (user.synced) 1L else 0L,
                subscriptionId = user.subscriptionId,
                subscriptionExpireAt = user.subscriptionExpireAt,
                subscriptionPlanValue = user.subscriptionPlanValue
            )
        }
    }
    /**
     * The mapper returns a single column whose value is never read. Only whether a row exists
     * decides the answer: no row means the username is available.
     */
    override suspend fun isUsernameAvailable(username: String): Boolean = withContext(Dispatchers.IO) {
        val existing = userQueries.selectUserByUsername(
            username = username,
            mapper = { _, _, _, _, _, un,_, _, _, _, _, _, _,_,_, -> un }
        ).executeAsOneOrNull()
        existing == null
    }

    /**
     * Writes the flag as 1L or 0L, the encoding mapUser reads back with == 1L.
     */
    override suspend fun updateUserSyncStatus(id: Long, synced: Boolean): Unit = withContext(Dispatchers.IO) {
        userQueries.updateUserSyncStatus(
            synced = if (synced) 1L else 0L,
            id = id
        )
    }

    /**
     * Links a local row to its remote document. The registration and pull paths call this after
     * the insert, because createUser stores firestoreId as null.
     */
    override suspend fun updateUserFirestoreId(id: Long, firestoreId: String): Unit = withContext(Dispatchers.IO) {
        userQueries.updateUserFirestoreId(
            firestoreId = firestoreId,
            id = id
        )
    }

    /**
     * Flips only the isActive column, encoded as 1L or 0L.
     */
    override suspend fun setUserActive(id: Long, active: Boolean): Unit = withContext(Dispatchers.IO) {
        userQueries.updateUserActive(
            isActive = if (active) 1L else 0L,
            id = id
        )
    }

    /**
     * Upserts by the remote shop id: it inserts with the current time when the id is missing,
     * otherwise it updates the name and address and keeps the original createdAt. The row is then
     * read again to return its local id, so calling twice with the same shopId returns the same id
     * both times. It returns 0L when the read finds nothing or any step throws.
     */
    override suspend fun createShop(shopId: String, shopName: String, shopAddress: String): Long =
        withContext(Dispatchers.IO) {
            try {
                val existingShop = shopQueries.selectShopByFirestoreId(shopId).executeAsOneOrNull()

                if (existingShop == null) {
                    shopQueries.insertShop(
                        firestoreId = shopId,
                        name = shopName,
                        address = shopAddress,
                        createdAt = Clock.System.now().toEpochMilliseconds()
                    )
                } else {
                    shopQueries.updateShopByFirestoreId(
                        name = shopName,
                        address = shopAddress,
                        firestoreId = shopId
                    )
                }

                val savedShop = shopQueries.selectShopByFirestoreId(shopId).executeAsOneOrNull()
                savedShop?.id ?: 0L
            } catch (e: Exception) {
                println("Failed to create shop locally: ${e.message}")
                0L
            }
        }

    // ==================== SHOP (Online-First via Firestore) ====================
    override suspend fun createShopOnline(shopName: String, shopAddress: String): String? = withContext(Dispatchers.IO) {
        // Returns the id the remote gives for the new shop; null when there is no remote or the
        // call throws. Nothing is written locally here.
        try {
            firestoreUserRemote?.createShop(shopName, shopAddress)
        } catch (e: Exception) {
            println("Error creating shop online: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * The local user is saved first, with synced = false; if that fails, nothing else runs. The
     * stored phone comes from phone2, with null becoming "". A non-blank shopId gets the same
     * upsert as createShop. The remote profile is pushed only when the user already has a
     * firestoreId, and the shop only when shopId is non-blank. synced is never set back to true
     * here. A remote exception returns false even though the local changes are already written.
     */
    override suspend fun updateProfileAndShop(userId : Long, displayName: String?, phone: String, shopId: String?, shopName: String, shopAddress: String, phone2: String?): Boolean = withContext(Dispatchers.IO) {
        try {
            val localUser = getUserById(userId) ?: return@withContext false
            val updated = localUser.copy(
                displayName = displayName.orEmpty(),
                phone = phone2.orEmpty(),
                synced = false
            )
            if (!updateUser(updated)) return@withContext false
            if (shopId != null && shopId.isNotBlank()) {
                val existing = shopQueries.selectShopByFirestoreId(shopId).executeAsOneOrNull()
                if (existing == null) {
                    shopQueries.insertShop(
                        firestoreId = shopId,
                        name = shopName,
                        address = shopAddress,
                        createdAt = Clock.System.now().toEpochMilliseconds()
                    )
                } else {
                    shopQueries.updateShopByFirestoreId(
                        name = shopName,
                        address = shopAddress,
                        firestoreId = shopId
                    )
                }
            }

            val remoteDocId = updated.firestoreId
            if (!remoteDocId.isNullOrBlank()) {
                firestoreUserRemote?.updateUserProfile(remoteDocId, displayName.orEmpty(), phone2.orEmpty())
            }
            if (!shopId.isNullOrBlank()) {
                firestoreUserRemote?.updateShop(shopId, shopName, shopAddress)
            }
            true
        } catch (e: Exception) {
            println("Failed to update profile/shop: ${e.message}")
            false
        }
    }


    override suspend fun resetPasswordByUsername(username: String, newPassword: String): Boolean = withContext(Dispatchers.IO) {
        false
    }


    override suspend fun resolveSessionUser(username: String): User? = withContext(Dispatchers.IO) {
            // Local rows are filtered in memory, so every row with this exact username is a
            // candidate.
            val localMatches = getAllUsers().filter { it.username == username }
            if (localMatches.isEmpty()) return@withContext null

            // The active shop is the firestoreId of the first row selectAllShops returns. It is
            // null when there are no shops.
            val activeShopId = shopQueries.selectAllShops().executeAsList().firstOrNull()?.firestoreId
            // Ranking, highest first: shopFirestoreId equal to activeShopId, then any non-blank
            // firestoreId, then synced, then latest lastActive (null counts as 0). For example, an
            // unsynced row with a firestoreId beats a synced row without one, even if the second
            // has the larger lastActive.
            var chosen = localMatches
                .sortedWith(
                    compareByDescending<User> { activeShopId != null && it.shopFirestoreId == activeShopId }
                        .thenByDescending { !it.firestoreId.isNullOrBlank() }
                        .thenByDescending { it.synced }
                        .thenByDescending { it.lastActive ?: 0L }
                )
                .first()

            // A chosen row with no shop is bound to the active shop, and that binding is saved
            // before any remote step, so it persists even if reconciliation fails.
            if ((chosen.shopFirestoreId.isNullOrBlank() || chosen.shopFirestoreId.isBlank())
                && !activeShopId.isNullOrBlank() && !activeShopId.isBlank()
            ) {
                chosen = chosen.copy(shopFirestoreId = activeShopId)
                updateUser(chosen)
            }

            // Without a remote, the locally ranked row is the result.
            if (firestoreUserRemote == null) return@withContext chosen

            try {
                val remote = firestoreUserRemote.getAllUsers()
                val shopScope = chosen.shopFirestoreId
                // Remote users must share the username and, when the chosen row has a shop, the
                // same shopFirestoreId. When the chosen row has no shop, the username alone
                // decides.
                val matches = remote.filter {
                    if (it.username != chosen.username) return@filter false
                    if (shopScope.isNullOrBlank()) true else it.shopFirestoreId == shopScope
                }
                // The remote id is adopted only when exactly one remote user matches. For example,
                // two remote users with the same username in the same shop leave the chosen row
                // unchanged.
                if (matches.size == 1) {
                    val canonical = matches.first()
                    val canonicalId = canonical.firestoreId
                    if (!canonicalId.isNullOrBlank() && canonical.firestoreId != chosen.firestoreId) {
                        chosen = chosen.copy(
                            firestoreId = canonical.firestoreId,
                            shopFirestoreId = chosen.shopFirestoreId ?: canonical.shopFirestoreId,
                            synced = true
                        )
                        updateUser(chosen)
                    }
                }
            } catch (e: Exception) {
                // A failed remote read is only logged. The locally chosen row, with any change
                // already saved, is still returned.
                println("⚠️ resolveSessionUser: remote reconciliation failed: ${e.message}")
            }

            chosen
        }




}
