/*
 * Invokes the refund manager's remote sync; a null manager means nothing happens.
 */
package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager

internal class RefundSyncAction(private val syncManager: RefundSyncManager?) {
    suspend operator fun invoke() {
        syncManager?.syncToRemote()
    }
}
