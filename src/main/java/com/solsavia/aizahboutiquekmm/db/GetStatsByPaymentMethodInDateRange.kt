/*
 * Immutable value pairing one payment method with revenue total and sales count.
 */
package com.solsavia.aizahboutiquekmm.db

data class GetStatsByPaymentMethodInDateRange(
    val paymentMethod: String,
    val totalRevenue: Double,
    val salesCount: Long
)
