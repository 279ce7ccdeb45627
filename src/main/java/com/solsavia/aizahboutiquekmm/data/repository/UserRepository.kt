package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Store
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.domain.model.UserRole
import kotlinx.coroutines.flow.Flow

/**
 * Every result is typed Any, so callers must check and cast the runtime type themselves.
 */
interface UserRepository {
    /**
     * username, password and shopName are optional and default to null.
     */
    suspend fun registerUserOnline(
        user: User,
        username: String? = null,
        password: String? = null,
        shopName: String? = null
    ): Any
    suspend fun getSuperUserExistsLocal(): Any
    suspend fun getAllUsers(): Any
    suspend fun getAnyUserWithRemote(): Any
    suspend fun getUserByUsername(username: String): Any
    suspend fun getUserById(id: Long): Any
    suspend fun createUser(user: User): Any
    suspend fun updateUser(user: User): Any
    suspend fun updateUserFromRemote(user: User): Any
    suspend fun updateProfileAndShop(
        id: Long,
        fullName: String,
        email: String,
        phone: String,
        shopName: String,
        shopAddress: String,
        shopPhone: String
    ): Any
    suspend fun deleteAllUsers(): Any
    suspend fun deleteAllShops(): Any
    suspend fun setUserActive(id: Long, active: Boolean): Any
    suspend fun getUserByRole(role: UserRole): Any
    suspend fun syncUsersWithFirestore(): Any
    suspend fun getUnsyncedUsers(): Any
    suspend fun updateUserSyncStatus(userId: Long, synced: Boolean): Any
    suspend fun updateUserFirestoreId(userId: Long, firestoreId: String): Any
    suspend fun createStore(store: Store): Any
    suspend fun getStoreById(id: Long): Any
    suspend fun storeList(): Any
    suspend fun getUserByUsernameWithRemote(username: String): Any
    suspend fun resetPasswordByUsername(username: String, newPassword: String): Any
    suspend fun isUsernameAvailable(username: String): Any
    /**
     * This is the only member that does not suspend. Values arrive through the returned Flow.
     */
    fun getShopByFirestoreIdFlow(firestoreId: String): Flow<Any>
    suspend fun createShopOnline(firestoreId: String, shopName: String): Any
    suspend fun checkLoggedInUserStatus(firestoreId: String): Any
    suspend fun getSuperUserExistsOnline(): Any
    suspend fun anyUserExistsOnline(): Any
    suspend fun registerSuperUserOnline(user: User): Any
    suspend fun getShopByFirestoreId(firestoreId: String): Any
    suspend fun resolveSessionUser(uid: String): Any
    suspend fun createShop(name: String, address: String, phone: String): Any
}
