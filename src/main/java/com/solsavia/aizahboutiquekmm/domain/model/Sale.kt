package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Sale record with its items, payment details, staff user and customer.
 */
@Serializable
data class Sale(
    val id: Long = 0,
    val products: List<SaleItem> = emptyList(),
    val totalAmount: Double = 0.0,
    val paymentMethod: PaymentMethod = PaymentMethod.CASH,
    val paymentBreakdown: PaymentBreakdown? = null,
    val createdAt: Long = 0,
    @Contextual val staffUser: User? = null,
    val customerId: Long? = null,
    @Contextual val customer: CustomerProfile? = null,
    val synced: Boolean = false,
    val isDeleted: Boolean = false
)
