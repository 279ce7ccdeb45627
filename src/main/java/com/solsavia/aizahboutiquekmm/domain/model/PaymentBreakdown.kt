/*
 * Holds a payment split into cash and UPI amounts, with its sum and two text summaries.
 */
package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentBreakdown(
    val cash: Double = 0.0,
    val upi: Double = 0.0
) {
    fun total(): Double = cash + upi

    val breakdownDetails: String get() {
        // Only positive amounts appear: cash 200.0 and upi 0.0 gives "CASH: ₹200.0", while both
        // zero gives an empty string.
        val sb = StringBuilder()
        if (cash > 0) sb.append("CASH: ₹$cash")
        if (cash > 0 && upi > 0) sb.append(" + ")
        if (upi > 0) sb.append("UPI: ₹$upi")
        return sb.toString()
    }

    val displayText: String get() = when {
        cash > 0 && upi > 0 -> "CASH + UPI"
        cash > 0 -> "CASH"
        upi > 0 -> "UPI"
        else -> "None"
    }
}
