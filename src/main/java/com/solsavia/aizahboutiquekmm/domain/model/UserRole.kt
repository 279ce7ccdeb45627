package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

/**
 * A user's role, stored by name in User.role (the schema notes super, admin, staff). The shop's
 * owner is SUPER; users registered with a shop are STAFF.
 */
@Serializable
enum class UserRole {
    SUPER,
    ADMIN,
    STAFF
}
