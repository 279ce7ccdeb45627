/*
 * Immutable value pairing one payment method with revenue total and sales count.
 */
package com.solsavia.aizahboutiquekmm.db

data class GetStatsByPaymentMethodWithTimeFilter(
    val paymentMethod: String,
    val totalRevenue: Double,
    val salesCount: Long
)
