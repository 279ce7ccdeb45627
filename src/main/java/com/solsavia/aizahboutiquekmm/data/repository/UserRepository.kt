/*
 * Declares the user and shop operations the app depends on. They fall into three groups: plain
 * local calls, calls named Online or WithRemote, and sync bookkeeping. Local users and stores are
 * keyed by Long ids, while Firestore ids and shop ids are Strings. Every member is a suspend
 * function except getShopByFirestoreIdFlow, which returns a Flow so callers can observe a shop
 * rather than fetch it once.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Store
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.domain.model.UserRole
import kotlinx.coroutines.flow.Flow

/**
 * Users and shops: the local database, with Firestore for the online steps.
 */
interface UserRepository {
    /**
     * Needs the email, the Google uid and an optional profile image URL alongside the User.
     */
    suspend fun registerUserOnline(
        user: User,
        email: String,
        profileImageUrl: String?,
        googleUid: String
    ): Boolean
    suspend fun getSuperUserExistsLocal(): Boolean
    suspend fun getAllUsers(): List<User>
    suspend fun getAnyUserWithRemote(): User?
    suspend fun getUserByUsername(username: String): User?
    suspend fun getUserById(id: Long): User?
    suspend fun createUser(user: User): Long
    suspend fun updateUser(user: User): Boolean
    suspend fun updateUserFromRemote(user: User): Boolean
    suspend fun saveCurrentUser(user: User)
    /**
     * Changes profile and shop fields in one call. displayName, shopId and phone2 may be null, but
     * phone, shopName and shopAddress must be given.
     */
    suspend fun updateProfileAndShop(
        userId: Long,
        displayName: String?,
        phone: String,
        shopId: String?,
        shopName: String,
        shopAddress: String,
        phone2: String?
    ): Boolean
    suspend fun deleteAllUsers()
    suspend fun deleteAllShops()
    suspend fun setUserActive(id: Long, active: Boolean)
    suspend fun getUserByRole(role: UserRole): User?
    suspend fun syncUsersWithFirestore()
    /**
     * Sync state is tracked per local Long id, and the matching Firestore id is kept as a String.
     */
    suspend fun getUnsyncedUsers(): List<User>
    suspend fun updateUserSyncStatus(userId: Long, synced: Boolean)
    suspend fun updateUserFirestoreId(userId: Long, firestoreId: String)
    /**
     * Returns the new store's local Long id.
     */
    suspend fun createStore(store: Store): Long
    suspend fun getStoreById(id: Long): Store?
    suspend fun storeList(): List<Store>
    suspend fun getUserByUsernameWithRemote(username: String): User?
    suspend fun resetPasswordByUsername(username: String, newPassword: String): Boolean
    suspend fun isUsernameAvailable(username: String): Boolean
    /**
     * This is the observable form of getShopByFirestoreId, emitting null when there is no matching
     * shop.
     */
    fun getShopByFirestoreIdFlow(firestoreId: String): Flow<Store?>
    /**
     * Gives back the new shop's String id, or null when none is produced.
     */
    suspend fun createShopOnline(shopName: String, shopAddress: String): String?
    suspend fun checkLoggedInUserStatus(username: String): RemoteUserStatus
    suspend fun getSuperUserExistsOnline(): Boolean
    suspend fun anyUserExistsOnline(): Boolean
    suspend fun registerSuperUserOnline(user: User): Boolean
    suspend fun getShopByFirestoreId(firestoreId: String): Store?
    suspend fun resolveSessionUser(username: String): User?
    suspend fun createShop(shopId: String, shopName: String, shopAddress: String): Long
}
