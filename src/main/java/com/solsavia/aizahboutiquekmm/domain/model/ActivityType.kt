/*
 * The fixed set of action kinds an ActivityLog entry can carry, serialized by constant name.
 */
package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class ActivityType {
    CREATE,
    UPDATE,
    DELETE,
    LOGIN,
    LOGOUT,
    SALE,
    STOCK_ADJUSTMENT,
    USER_MANAGEMENT,
    REGISTER
}
