/*
 * Declares suspend operations for creating, reading and updating users and shops. Users are
 * addressed by a local Long id, a string remote id or a username, and shops by a string id.
 * Results come back as nullable values, Booleans or lists, and an optional email, profile image
 * URL or Google uid can be passed when a user is created.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Store
import com.solsavia.aizahboutiquekmm.domain.model.User

/**
 * Failures come back as null or false (checkUserStatus: Active), never as exceptions.
 */
interface FirestoreUserRemote {

    suspend fun createShop(name: String, address: String): String?

    suspend fun updateUserFromRemote(userId: Long, firestoreId: String): User?

    suspend fun createUser(
        user: User,
        email: String? = null,
        profileImageUrl: String? = null,
        googleUid: String? = null
    ): String?

    suspend fun getUserByUsername(username: String): User?

    suspend fun checkUserStatus(username: String): RemoteUserStatus

    /**
     * Under the interface's contract a false result can also mean the check failed, so false does
     * not prove that no super user exists.
     */
    suspend fun superUserExists(): Boolean

    suspend fun usernameExists(username: String): Boolean

    suspend fun anyUserExists(): Boolean

    /**
     * The profile is keyed by the remote string id, not the local Long user id.
     */
    suspend fun updateUserProfile(firestoreId: String, displayName: String, phone: String): Boolean

    suspend fun getAllUsers(): List<User>

    suspend fun getShopByFirestoreId(firestoreId: String): Store?

    suspend fun updateShop(shopId: String, name: String, address: String?): Boolean
}
