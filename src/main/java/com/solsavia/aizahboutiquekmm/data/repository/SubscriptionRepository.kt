package com.solsavia.aizahboutiquekmm.data.repository

/**
 * Plans and payment details for the subscription screens; failures come back as an empty list or
 * null.
 */
interface SubscriptionRepository {
    suspend fun fetchSubscriptions(): List<SubscriptionPlan>
    suspend fun fetchPaymentDetails(): PaymentDetails?
    suspend fun fetchSubscriptionById(subscriptionId: String): SubscriptionPlan?
}
