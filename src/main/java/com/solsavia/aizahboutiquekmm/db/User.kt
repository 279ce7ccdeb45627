/*
 * Holds one user row as plain values: isSuperUser, isActive and synced are typed Long rather than
 * Boolean, and the firestore, shop and subscription fields may be null.
 */
package com.solsavia.aizahboutiquekmm.db

public data class User(
  public val id: Long,
  public val firestoreId: String?,
  public val username: String,
  public val displayName: String?,
  public val phone: String,
  public val role: String,
  public val isSuperUser: Long,
  public val isActive: Long,
  public val createdAt: Long,
  public val lastActive: Long?,
  public val shopFirestoreId: String?,
  public val synced: Long,
  public val subscriptionId: Long?,
  public val subscriptionExpireAt: Long?,
  public val subscriptionPlanValue: Double?,
)
