/*
 * A serializable record of one user action, optionally naming the affected entity's type and id.
 */
package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivityLog(
    val id: Long = 0,
    val userId: Long,
    val type: ActivityType,
    val timestamp: Long = 0,
    val entityType: String? = null,
    val entityId: Long? = null,
    val details: String? = null
)
