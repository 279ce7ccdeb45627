/*
 * Immutable ActivityLog row, where entityType, entityId and details may be null.
 */
package com.solsavia.aizahboutiquekmm.db

data class ActivityLog(
    val id: Long,
    val userId: Long,
    val type: String,
    val timestamp: Long,
    val entityType: String?,
    val entityId: Long?,
    val details: String?
)
