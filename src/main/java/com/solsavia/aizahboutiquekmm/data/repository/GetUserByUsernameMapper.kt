/*
 * Maps one fifteen-column user row to a User by forwarding every column, in order, to the
 * repository's mapUser, which does all the conversion. The only state is the repository, so one
 * instance can map every row a query returns.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.User

private class GetUserByUsernameMapper(private val repository: UserRepositoryImplDB) {
    /**
     * This parameter order has to match the query's column order. The username, phone and roleStr
     * values are non-null here, and the three default* values are passed on as the
     * userSubscription arguments.
     */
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
        userId = id,
        userFirestoreId = firestoreId,
        userName = username,
        userDisplayName = displayName,
        userPhone = phone,
        userRole = roleStr,
        userIsSuperUser = isSuperUser,
        userIsActive = isActive,
        userCreatedAt = createdAt,
        userLastActive = lastActive,
        userShopFirestoreId = shopFirestoreId,
        userSynced = synced,
        userSubscriptionId = defaultSubscriptionId,
        userSubscriptionExpireAt = defaultSubscriptionExpireAt,
        userSubscriptionPlanValue = defaultSubscriptionPlanValue,
    )
}
