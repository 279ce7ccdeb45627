/*
 * Holds one user account as an immutable value: identity, role, activity flags, timestamps, shop
 * link, sync state and optional subscription details, every field with a default.
 */
package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization decodes input that omits a field by
 * using that default instead of failing.
 */
@Serializable
data class User(
    val id: Long = 0,
    val firestoreId: String? = null,
    val username: String = "",
    val displayName: String = "",
    val phone: String = "",
    val role: UserRole = UserRole.STAFF,
    val isActive: Boolean = true,
    val isSuperUser: Boolean = false,
    val createdAt: Long = 0,
    val lastActive: Long? = null,
    val shopFirestoreId: String? = null,
    val synced: Boolean = false,
    val subscriptionId: Long? = null,
    val subscriptionExpireAt: Long? = null,
    val subscriptionPlanValue: Double? = null
)
