/*
 * Runs a remote sale sync and reports true once syncToRemote returns.
 */
package app.sales

import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager

suspend fun saleSyncToRemote(manager: SaleSyncManager): Boolean {
    manager.syncToRemote()
    return true
}
