/*
 * Invokes the customer manager's remote sync; with a null manager the call does nothing.
 */
package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager

internal class CustomerSyncAction(private val syncManager: CustomerSyncManager?) {
    suspend operator fun invoke() {
        syncManager?.syncToRemote()
    }
}
