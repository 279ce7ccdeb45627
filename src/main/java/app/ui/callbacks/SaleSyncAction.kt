/*
 * Invokes the sale manager's remote sync; a null manager means nothing happens.
 */
package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager

internal class SaleSyncAction(private val syncManager: SaleSyncManager?) {
    suspend operator fun invoke() {
        syncManager?.syncToRemote()
    }
}
