/*
 * Each call builds a new FirestoreSubscriptionRepository behind the SubscriptionRepository
 * interface.
 */
package com.solsavia.aizahboutiquekmm.data.repository

fun provideSubscriptionRepository(): SubscriptionRepository = FirestoreSubscriptionRepository()
