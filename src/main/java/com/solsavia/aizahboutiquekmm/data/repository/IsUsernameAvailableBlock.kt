/*
 * Decides whether a username is free. A blank name is refused, then a local match, then a match in
 * the remote store when one is present.
 */
package com.solsavia.aizahboutiquekmm.data.repository

private class IsUsernameAvailableBlock(
    private val username: String,
    private val db: UserRepositoryImplDB,
) {
    suspend operator fun invoke(): Boolean {
        if (username.isBlank()) {
            return false
        }
        val localTaken = db.getUserByUsername(username) != null
        if (localTaken) {
            return false
        }

        // With no remote source, only the local lookup decides the result.
        val remote = db.firestoreUserRemote ?: return true
        val remoteTaken = remote.usernameExists(username)
        return !remoteTaken
    }
}
