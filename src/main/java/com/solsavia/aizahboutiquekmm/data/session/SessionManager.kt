package com.solsavia.aizahboutiquekmm.data.session

import com.solsavia.aizahboutiquekmm.domain.model.User

/**
 * Both getters return null before login and after logout.
 */
object SessionManager {
    private var currentUser: User? = null

    fun login(user: User) {
        currentUser = user
    }

    fun logout() {
        currentUser = null
    }

    fun getShopFirestoreId(): String? = currentUser?.shopFirestoreId
    fun getUserId(): String? = currentUser?.firestoreId

    /** Whether the remotes can push: without a user and a shop id they send nothing. */
    fun hasShopSession(): Boolean = getUserId() != null && getShopFirestoreId() != null
}
