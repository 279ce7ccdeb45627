/*
 * Invokes the lead manager's remote sync; a null manager means nothing happens.
 */
package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager

internal class LeadSyncAction(private val syncManager: LeadSyncManager?) {
    suspend operator fun invoke() {
        syncManager?.syncToRemote()
    }
}
