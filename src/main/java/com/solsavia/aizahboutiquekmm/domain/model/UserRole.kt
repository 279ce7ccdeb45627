package com.solsavia.aizahboutiquekmm.domain.model

/**
 * Stored by name (users.role in Firestore and the local user table); SUPER is the shop owner's
 * account, STAFF every account registered afterwards.
 */
enum class UserRole {
    SUPER,
    STAFF
}
