package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.User

/**
 * Returns true only when the remote returns a user that is then saved locally; any exception gives
 * false.
 */
suspend fun UserRepositoryImplDB.updateUserFromRemote(user: User): Boolean {
    try {
        val userFirestoreId = user.firestoreId ?: return false
        val firestoreRemote = firestoreUserRemote ?: return false
        val updatedUser = firestoreRemote.updateUserFromRemote(user.id, userFirestoreId)
        if (updatedUser != null) {
            updateUser(updatedUser)
            return true
        }
        return false
    } catch (e: Exception) {
        println("Failed to update user from remote: ${e.message}")
        e.printStackTrace()
        return false
    }
}
