/*
 * Asks the sync manager to sync one sale by id right away, printing the message of any exception
 * instead of rethrowing it.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager

internal class RecordSaleSyncSuspend(private val manager: SaleSyncManager, private val saleId: Long) {

    suspend operator fun invoke() {
        try {
            manager.syncSingleSale(saleId)
        } catch (e: Exception) {
            println("⚠️ Failed to sync sale immediately: ${e.message}")
        }
    }
}
