package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Sale

/**
 * Firestore sync work for sales.
 */
interface FirestoreSaleRemote {
    /** Delete all remote sales. */
    suspend fun deleteAllSales()

    /** Download remote sales. */
    suspend fun pullSales(): List<Sale>

    /** Upload the given sales. */
    suspend fun pushSales(sales: List<Sale>)
}
