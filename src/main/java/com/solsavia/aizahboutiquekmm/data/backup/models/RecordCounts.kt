/*
 * Serializable per-table record counts for a backup, each defaulting to zero, with a derived
 * total.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

import kotlinx.serialization.Serializable

/**
 * Model class to track record counts across different tables
 */
@Serializable
data class RecordCounts(
    val products: Int = 0,
    val sales: Int = 0,
    val saleItems: Int = 0,
    val customers: Int = 0,
    val refunds: Int = 0,
    val refundItems: Int = 0,
    val movements: Int = 0,
    val users: Int = 0,
    val activities: Int = 0
) {
    /**
     * Recomputed from the nine fields on every read and has no backing field, so it is not
     * serialized; for example, 10 products and 5 sales give 15.
     */
    val total: Int get() = products + sales + saleItems + customers + 
                           refunds + refundItems + movements + users + activities
}
