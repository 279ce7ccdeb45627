package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.User

/**
 * Writes report failure through Result, while lookups return nullable or plain values.
 */
interface FirestoreUserRemote {

    suspend fun createShop(shopName: String, ownerId: String): Result<String>

    suspend fun updateUserFromRemote(localUserId: Long, firestoreId: String): Result<Unit>

    suspend fun createUser(
        user: User,
        passwordHash: String? = null,
        plainPassword: String? = null,
        role: String? = null
    ): Result<String>

    suspend fun getUserByUsername(username: String): User?

    suspend fun checkUserStatus(username: String): String?

    suspend fun superUserExists(): Boolean

    suspend fun usernameExists(username: String): Boolean

    suspend fun anyUserExists(): Boolean

    suspend fun updateUserProfile(firestoreId: String, fullName: String, phone: String): Result<Unit>

    suspend fun getAllUsers(): List<User>

    /**
     * The nullable pair inside Result lets a missing shop be told apart from a failed read.
     */
    suspend fun getShopByFirestoreId(shopFirestoreId: String): Result<Pair<String, String>?>

    suspend fun updateShop(shopFirestoreId: String, shopName: String, updatedBy: String): Result<Unit>
}
