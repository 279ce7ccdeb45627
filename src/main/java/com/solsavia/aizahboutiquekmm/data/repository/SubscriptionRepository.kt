package com.solsavia.aizahboutiquekmm.data.repository

/**
 * Every call returns Any, so callers must check the runtime type.
 */
interface SubscriptionRepository {
    suspend fun fetchSubscriptions(): Any
    suspend fun fetchPaymentDetails(): Any
    suspend fun fetchSubscriptionById(id: String): Any
}
