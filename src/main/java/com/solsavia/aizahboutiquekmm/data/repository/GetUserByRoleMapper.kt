package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.User

/**
 * Passes each user-by-role row column by column to mapUser. The parameter order and types must
 * match what the query supplies, so any schema change has to reach this signature too.
 */
private class GetUserByRoleMapper(private val repository: UserRepositoryImplDB) {
    operator fun invoke(
        id: Long,
        firestoreId: String?,
        username: String,
        displayName: String?,
        phone: String,
        roleStr: String,
        isSuperUser: Long,
        isActive: Long,
        createdAt: Long,
        lastActive: Long?,
        shopFirestoreId: String?,
        synced: Long,
        defaultSubscriptionId: Long?,
        defaultSubscriptionExpireAt: Long?,
        defaultSubscriptionPlanValue: Double?,
    ): User = repository.mapUser(
        id = id,
        firestoreId = firestoreId,
        username = username,
        displayName = displayName,
        phone = phone,
        roleStr = roleStr,
        isSuperUser = isSuperUser,
        isActive = isActive,
        createdAt = createdAt,
        lastActive = lastActive,
        shopFirestoreId = shopFirestoreId,
        synced = synced,
        defaultSubscriptionId = defaultSubscriptionId,
        defaultSubscriptionExpireAt = defaultSubscriptionExpireAt,
        defaultSubscriptionPlanValue = defaultSubscriptionPlanValue,
    )
}
