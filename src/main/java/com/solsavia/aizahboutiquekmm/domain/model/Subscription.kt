package com.solsavia.aizahboutiquekmm.domain.model

/**
 * The user's subscription plan as shown on the profile: plan id, name, price and type (e.g.
 * monthly or yearly).
 */
data class Subscription(
    val id: String,
    val name: String,
    val amount: Double,
    val type: String
)
