package app.navigation

import com.solsavia.aizahboutiquekmm.data.repository.UserRepository

/**
 * The profile update ProfileUpdateJob calls: the user's [username], [displayName] and [phone]
 * (each kept as it is when null) and [shopFirestoreId], saved through updateUser and marked
 * unsynced so that the sync sends them. The store keeps no password or PIN for a user, so
 * [password] and [pin] change nothing. False when the user is not found or the write fails.
 */
suspend fun UserRepository.updateProfileAndShop(
    userId: Long,
    username: String?,
    password: String?,
    shopFirestoreId: String?,
    displayName: String?,
    phone: String?,
    pin: String?
): Boolean {
    val user = getUserById(userId) ?: return false
    return updateUser(
        user.copy(
            username = username ?: user.username,
            displayName = displayName ?: user.displayName,
            phone = phone ?: user.phone,
            shopFirestoreId = shopFirestoreId,
            synced = false
        )
    )
}
