/*
 * Serializable enum of three payment methods: cash, UPI, or both combined.
 */
package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMethod {
    CASH,
    UPI,
    COMBINED
}
