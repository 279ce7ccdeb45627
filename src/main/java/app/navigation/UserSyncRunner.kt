/*
 * Delegates a user sync to UserSyncManager, passing the shop id fixed at construction.
 */
package app.navigation

import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager

class UserSyncRunner(
    private val syncManager: UserSyncManager,
    private val shopId: String
) {
    suspend fun run() {
        syncManager.syncFromRemote(shopId)
    }
}
