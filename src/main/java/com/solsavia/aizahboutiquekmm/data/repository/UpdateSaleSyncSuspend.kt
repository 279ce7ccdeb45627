/*
 * Syncs one sale by its id right away and discards any exception, so a failed attempt is not
 * reported here.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.Sale

internal class UpdateSaleSyncSuspend(private val manager: SaleSyncManager, private val sale: Sale) {

    suspend operator fun invoke() {
        try {
            manager.syncSingleSale(sale.id)
        } catch (e: Exception) {
            // Failure is ignored
        }
    }
}
