/*
 * Inserts one User into the local user table and returns a row id for it. Booleans are stored as
 * 1L or 0L and the role as its enum constant name. The id is then found by listing every user
 * through returnFirstLong and taking the largest value.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.User

private class CreateUserBlock(
    private val db: UserRepositoryImplDB,
    private val user: User,
) {
    suspend operator fun invoke(): Long {
        // Readers of this table have to decode the same forms: each Boolean field as 1L for true
        // and 0L for false, and role as the enum name string.
        db.userQueries.insertUser(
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
            subscriptionPlanValue = user.subscriptionPlanValue,
        )
        // This is the largest id selectAllUsers yields, which SQLite gives the row just inserted, or 0 when the table is empty.
        return db.userQueries.selectAllUsers(::returnFirstLong)
            .executeAsList()
            .maxOrNull() ?: 0L
    }

    companion object {
        /**
         * This row mapper is passed to selectAllUsers. It keeps only the id column and ignores the
         * other fourteen, so the query yields a plain list of ids. For example, rows with ids 3, 7
         * and 5 give [3, 7, 5], and invoke returns 7.
         */
        @JvmStatic fun returnFirstLong(
            id: Long,
            firestoreId: String?,
            username: String?,
            displayName: String?,
            phone: String?,
            roleStr: String?,
            isSuperUser: Long,
            isActive: Long,
            createdAt: Long,
            lastActive: Long?,
            shopFirestoreId: String?,
            synced: Long,
            subscriptionId: Long?,
            subscriptionExpireAt: Long?,
            subscriptionPlanValue: Double?,
        ): Long = id
    }
}
