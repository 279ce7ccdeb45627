/*
 * One subscription plan; amount is text, and months defaults to one.
 */
package com.solsavia.aizahboutiquekmm.data.repository

data class SubscriptionPlan(
    val id: Long = 0,
    val name: String,
    val amount: String,
    val type: String,
    val months: Int = 1
)
